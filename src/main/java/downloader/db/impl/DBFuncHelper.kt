package downloader.db.impl

import androidx.lifecycle.LiveData
import model.DownloadInfo
import model.DownloadState
import model.DownloadTask
import request.TaskRequest

/** Database operations of the download engine (DownloadManager and TaskManager). */
interface DBFuncHelper {
    suspend fun getDownloadInfoByUrl(url: String): DownloadInfo?
    suspend fun saveDownloadInfo(downloadInfo: DownloadInfo)
    suspend fun getDownloadInfoListByState(state: DownloadState): List<DownloadInfo>
    suspend fun getDownloadInfoListByStates(states: List<DownloadState>): List<DownloadInfo>
    suspend fun updateDownloadInfoList(downloadItemList: List<DownloadInfo>)
    suspend fun getDownloadingCount(): Int
    suspend fun getNextPendingDownloadInfo(): DownloadInfo?
    suspend fun refreshQueuedItems(): Int
    fun getAllDownloadInfoLive(): LiveData<List<DownloadInfo>>
    suspend fun getDownloadInfo(id: Long): DownloadInfo?
    suspend fun markDeleted(id: Long)
    suspend fun removeDownloadInfo(downloadInfoId: Long)
    suspend fun cleanupTempState()
    suspend fun getTasksById(downloadInfoId: Long): List<DownloadTask>
    suspend fun deleteById(id: Long)
    suspend fun updateTasks(downloadTasks: List<TaskRequest>)
    suspend fun insertTask(taskRequest: TaskRequest)
    suspend fun deleteDownloadTask(downloadTaskId: Long)
}
