package app.download;

import androidx.lifecycle.LiveData;

import model.DownloadInfo;
import model.DownloadRequest;

import java.util.List;

/**
 * Downloads are addressed by downloadId. download takes a request and the folder its file goes to.
 */
public interface DownloadService2 {
    Object getDownloadInfo(long downloadId, hh.d_2<? super DownloadInfo> continuation);

    ai.d_2<DownloadInfo> getCompleteFlows();

    void download(DownloadRequest resource, String folder);

    LiveData<List<DownloadInfo>> getDownloadList();

    void delete(long downloadId);

    Object pauseOrResume(long downloadId, hh.d_2<? super eh.k_2> continuation);
}
