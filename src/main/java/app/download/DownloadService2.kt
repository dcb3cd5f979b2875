/*
 * Download operations by id: start a request into a folder, look one up, delete, pause or resume
 * it, and follow the list and completions.
 */
package app.download

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import model.DownloadInfo
import model.DownloadRequest

interface DownloadService2 {
    suspend fun getDownloadInfo(downloadId: Long): DownloadInfo?

    val completeFlows: Flow<DownloadInfo>

    fun download(resource: DownloadRequest, folder: String)

    val downloadList: LiveData<List<DownloadInfo>>

    fun delete(downloadId: Long)

    suspend fun pauseOrResume(downloadId: Long)
}
