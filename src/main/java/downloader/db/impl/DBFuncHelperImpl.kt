/*
 * Converts download records between the app's model types and the database: each method calls
 * DatabaseHelper.get() when it runs, makes one call on downloadInfoDao or downloadTaskDao, and
 * maps the rows through EntityMappers, or inline for task states. Downloads are parent rows, and
 * tasks are their part rows, linked by downloadInfoId. Several methods pass raw integer state
 * codes instead of DownloadState values, so those literals must match DownloadState.code. The
 * class holds no state of its own, and every method except getAllDownloadInfoLive is suspend.
 */
package downloader.db.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.garterix.social.downloader.database.DatabaseHelper
import model.DownloadInfo
import model.DownloadState
import model.DownloadTask
import request.TaskRequest
import downloader.util.EntityMappers

class DBFuncHelperImpl : DBFuncHelper {
    override suspend fun getDownloadInfoListByStates(states: List<DownloadState>): List<DownloadInfo> {
        val downloadInfoList = mutableListOf<DownloadInfo>()
        // Each state becomes its code, so a single query returns the rows in any of the given
        // states.
        DatabaseHelper.get().downloadInfoDao.findByStates(states.map { it.code }).forEach { it ->
            downloadInfoList.add(EntityMappers.toDownloadInfo(it))
        }
        return downloadInfoList
    }

    override suspend fun updateDownloadInfoList(downloadItemList: List<DownloadInfo>) {
        val downloadInfoEntities = downloadItemList.map { EntityMappers.toDownloadInfoEntity(it) }
        DatabaseHelper.get().downloadInfoDao.saveAll(downloadInfoEntities)
    }

    override suspend fun getTasksById(downloadInfoId: Long): List<DownloadTask> {
        val downloadTaskList = mutableListOf<DownloadTask>()
        // Rows here are mapped inline, not through EntityMappers; the id!! throws a
        // NullPointerException if a returned row has no id.
        DatabaseHelper.get().downloadTaskDao.findByDownloadInfoId(downloadInfoId)
            .forEach {
                downloadTaskList.add(
                    DownloadTask(
                        id = it.id!!,
                        downloadInfoId = it.downloadInfoId,
                        index = it.index,
                        progress = it.progress,
                        url = it.url,
                        // Stored state codes: 0 queued, 1 running, 2 paused, 3 completed
                        state = when (it.state) {
                            0 -> DownloadState.QUEUED
                            1 -> DownloadState.RUNNING
                            2 -> DownloadState.PAUSED
                            3 -> DownloadState.COMPLETED
                            else -> {
                                DownloadState.FAILED
                            }
                        },
                        path = it.filePath
                    )
                )
            }
        return downloadTaskList
    }

    override fun getAllDownloadInfoLive(): LiveData<List<DownloadInfo>> {
        // Transformations.map runs the conversion again on the main thread for each emission of
        // the DAO LiveData, so observers get a new list after each change.
        return Transformations.map(
            DatabaseHelper.get().downloadInfoDao.getDownloadInfoList()
        ) { downloadInfoEntities ->
            val downloadInfoList = ArrayList<DownloadInfo>()
            downloadInfoEntities.forEach {
                downloadInfoList.add(EntityMappers.toDownloadInfo(it))
            }
            downloadInfoList
        }
    }

    /**
     * Code 1 is running, so this counts active downloads.
     */
    override suspend fun getDownloadingCount() = DatabaseHelper.get().downloadInfoDao.countByState(1)

    override suspend fun getDownloadInfoListByState(state: DownloadState): List<DownloadInfo> {
        val downloadInfoList = mutableListOf<DownloadInfo>()
        DatabaseHelper.get().downloadInfoDao.findByState(state.code).forEach {
            downloadInfoList.add(EntityMappers.toDownloadInfo(it))
        }
        return downloadInfoList
    }

    /**
     * Null when no row has this url.
     */
    override suspend fun getDownloadInfoByUrl(url: String) =
        DatabaseHelper.get().downloadInfoDao.findByUrl(url)?.let { EntityMappers.toDownloadInfo(it) }

    /**
     * After this call, rows that were running stay paused and need a later resume to start again.
     */
    override suspend fun cleanupTempState() {
        // Running downloads (1) are moved back to paused (2)
        DatabaseHelper.get().downloadInfoDao.updateStates(1, 2)
    }

    override suspend fun updateTasks(downloadTasks: List<TaskRequest>) {
        DatabaseHelper.get().downloadTaskDao.saveAll(downloadTasks.map {
            EntityMappers.toDownloadTaskEntity(it)
        })
    }

    /**
     * Returns a single queued (code 0) row or null; which row is chosen depends on the DAO query.
     */
    override suspend fun getNextPendingDownloadInfo() =
        DatabaseHelper.get().downloadInfoDao
            .findFirstByState(0)
            ?.let { EntityMappers.toDownloadInfo(it) }

    override suspend fun getDownloadInfo(id: Long) =
        DatabaseHelper.get()
            .downloadInfoDao.findById(id)
            ?.let { downloadInfoEntity ->
                EntityMappers.toDownloadInfo(
                    downloadInfoEntity
                )
            }

    override suspend fun insertTask(taskRequest: TaskRequest) {
        val downloadTaskEntity = EntityMappers.toDownloadTaskEntity(taskRequest)
        // The id returned by insert is written back into taskRequest, so a caller holding that
        // object sees the new row id.
        DatabaseHelper.get().downloadTaskDao.insert(downloadTaskEntity)
            .let { taskId -> taskRequest.id = taskId }
    }

    override suspend fun saveDownloadInfo(downloadInfo: DownloadInfo) {
        DatabaseHelper.get().downloadInfoDao.update(EntityMappers.toDownloadInfoEntity(downloadInfo))
    }

    /**
     * Only the download row is removed; its task rows are removed separately through markDeleted
     * or deleteById.
     */
    override suspend fun removeDownloadInfo(downloadInfoId: Long) {
        DatabaseHelper.get().downloadInfoDao.deleteById(downloadInfoId)
    }

    override suspend fun deleteDownloadTask(downloadTaskId: Long) {
        DatabaseHelper.get().downloadTaskDao.deleteById(downloadTaskId)
    }

    /**
     * Only counts rows with code 0 (queued) and changes no data.
     */
    override suspend fun refreshQueuedItems() = DatabaseHelper.get().downloadInfoDao.countByState(0)

    /** Drops the part rows of a download that is being deleted, so none outlives it. */
    override suspend fun markDeleted(id: Long) {
        // Runs the same query as deleteById, so only task rows are removed and the parent download
        // row stays.
        DatabaseHelper.get().downloadTaskDao.deleteByDownloadInfoId(id)
    }

    /** Deletes the part rows of download [id]; the download's own row stays. */
    override suspend fun deleteById(id: Long) {
        DatabaseHelper.get().downloadTaskDao.deleteByDownloadInfoId(id)
    }
}
