package display;

import adcontent.Creative;

import adutil.AdLog;

import android.os.Handler;
import android.os.Looper;

/**
 * Receives a creative's downloaded bytes: keeps them on the creative and binds them on the main
 * thread.
 */
public class DownloadListener {
    public final Creative creative;
    public final ImageBinder binder;

    public DownloadListener(Creative creative, ImageBinder binder) {
        this.creative = creative;
        this.binder = binder;
    }

    public void onDownloaded(final byte[] bytes) {
        creative.assetData = bytes;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                binder.bind(bytes);
            }
        });
    }

    public void onFailed(Exception e) {
        AdLog.log("asset download failed: " + e);
    }
}
