/*
 * Queues download requests, turns them into database records, and starts TaskManager instances for
 * pending records while the database's running count is below config.maxDownloadingItem. Running
 * tasks are kept in currentTaskMap by record id. download() appends to an in-memory list, and a
 * single background job drains it into QUEUED records. After each drained request,
 * chooseNextDownloadingItem moves the next pending record to RUNNING through processItem. While
 * the map holds tasks, a repeating job writes changed task records back every second. On
 * construction, restore() checks completed files, cleans temp state and rebuilds tasks for RUNNING
 * or PAUSED records, and finished tasks report through onTaskComplete to completeFlows.
 */
package com.garterix.social.downloader

import android.os.Build
import android.os.Environment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import app.download.DownloadGlobals
import app.download.DownloadManagerConfig
import app.download.DownloadResource
import app.download.DownloadService2
import download.processDownloadFilePaths
import model.DownloadInfo
import model.DownloadProgress
import model.DownloadRequest
import model.DownloadState
import model.MediaFileInfo
import com.garterix.social.downloader.task.TaskManager
import logging.AppLogger
import storage.scanDownloadFolder
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Registered as a LifecycleObserver so that ON_DESTROY reaches onTaskManagerDestroy; all
 * background work is launched in downloadManagerScope on Dispatchers.IO.
 */
class DownloadManager(val config: DownloadManagerConfig) : DownloadService2, LifecycleObserver {
    /**
     * Set on the first restore() call so later calls return at once.
     */
    private var initialized = false
    private val downloadManagerScope = CoroutineScope(Dispatchers.IO)
    /**
     * Keyed by DownloadInfo id; entries come in through addTaskManager and leave through delete or
     * the ON_DESTROY cleanup.
     */
    private val currentTaskMap = ConcurrentHashMap<Long, TaskManager>()

    private val dbFuncHelper = DownloadGlobals.dbFuncHelper
    /**
     * Requests not yet written as records; download() appends and checkAndProcessDownloadQueue
     * removes from the front, both holding this list's lock.
     */
    private val pendingDownloadList: MutableList<DownloadResource> = mutableListOf()

    /**
     * Adding a task makes the map non-empty, so the periodic sync job is started here if it isn't
     * already running.
     */
    private suspend fun addTaskManager(id:Long, taskManager:TaskManager) {
        editTaskMap {
            it[id] = taskManager
        }
        startSyncDBJobIfNotRead()
    }

    /**
     * Takes one request per call and recurses until the list is empty. It then clears
     * checkDownloadQueueJob under the list's lock, so that the next download() launches a fresh
     * drain job; a request added after the emptiness check is taken by recursing once more.
     */
    private suspend fun checkAndProcessDownloadQueue() {
        if (pendingDownloadList.size > 0) {
            val downloadingResource: DownloadResource
            synchronized(pendingDownloadList) {
                downloadingResource = pendingDownloadList.removeAt(0)
            }
            AppLogger.log("DownloadManager->checkAndProcessDownloadQueue downloadResourceId ${downloadingResource.resource.url}")

            val downloadResource = downloadingResource.resource
            // The lookup is by URL, so a repeat request never creates a second record. If the
            // existing record is COMPLETED with its file present, RUNNING or PAUSED, nothing is
            // written; any other record is reset to QUEUED.
            val savedDownloadInfo = dbFuncHelper.getDownloadInfoByUrl(downloadResource.url)
            // A COMPLETED record only counts if its file still exists on disk, and a RUNNING or
            // PAUSED one is left to its task. Otherwise the request is reset to QUEUED and
            // downloaded again.
            if (!isDownloadCompleted(savedDownloadInfo) && savedDownloadInfo?.state != DownloadState.RUNNING
                && savedDownloadInfo?.state != DownloadState.PAUSED) {
                //if is not completed, clean existed downloadInfo

                if (savedDownloadInfo != null) {
                    AppLogger.log("DownloadManager->checkAndProcessDownloadQueue downloadResourceId ${downloadingResource.resource.url} clean")
                    TaskManager.deleteDownloadInfo(savedDownloadInfo)
                    //restore to download
                    savedDownloadInfo.state = DownloadState.QUEUED
                    dbFuncHelper.saveDownloadInfo(
                        savedDownloadInfo,
                    )
                } else {
                    //create fake savedDownloadInfo to front display
                    dbFuncHelper.saveDownloadInfo(
                        DownloadInfo(
                            id = -1, request = downloadResource,
                            state = DownloadState.QUEUED,
                            progress = DownloadProgress(0),
                            mediaFileInfo = MediaFileInfo(
                                filePath = "", duration = 0,
                                folderPath = downloadingResource.destFolder,
                            ),
                            date = System.currentTimeMillis(),
                            extra = downloadResource.extra,
                        )
                    )
                }
            }
            // Called after every drained request, whether or not a record was written, so free
            // running slots are checked once per request.
            chooseNextDownloadingItem()
            checkAndProcessDownloadQueue()
        } else {
            val emptied = synchronized(pendingDownloadList) {
                pendingDownloadList.isEmpty().also { if (it) checkDownloadQueueJob = null }
            }
            if (!emptied) checkAndProcessDownloadQueue()
        }
    }

    /**
     * Deletes zero-length files found by scanDownloadFolder, then marks each COMPLETED record
     * whose file path no longer exists as FAILED. The folder is the public Downloads folder on API
     * 29 and above, and the external storage root below that.
     */
    private suspend fun checkIntegrityOfAllDownloadInfoCompleted() {
        val completedList = dbFuncHelper.getDownloadInfoListByState(DownloadState.COMPLETED)
        val appFolder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ).absolutePath else Environment.getExternalStorageDirectory().absolutePath

        val folderFile = File(appFolder)
        // mkdirs makes sure the folder exists before it is scanned.
        folderFile.mkdirs()
        val targetFolderFile = File(folderFile.getAbsolutePath())
        val allPossibleDownloadedFiles = scanDownloadFolder(targetFolderFile)
        for (file in allPossibleDownloadedFiles) {
            // Any zero-length file is deleted, whether or not a record points to it.
            if (file.length() == 0L) {
                file.delete()
            }
        }
        val needUpdateDownloadInfoList = mutableListOf<DownloadInfo>()
        for (item in completedList) {
            val filePath = item.mediaFileInfo.filePath
            val file = File(filePath)
            if (!file.exists()) {
                // The FAILED state is only set in memory here; it reaches the database through the
                // single batch update after the loop.
                item.updateState(DownloadState.FAILED)
                TaskManager.deleteDownloadInfo(item)
                needUpdateDownloadInfoList.add(item)
            }
        }
        if (needUpdateDownloadInfoList.size > 0) {
            dbFuncHelper.updateDownloadInfoList(needUpdateDownloadInfoList)
        }
    }

    /**
     * Held for one counting-and-choosing pass, so a second caller (the queue drain or the
     * ON_DESTROY handler) returns instead of choosing in parallel.
     */
    private val isChoosingDownloadInfo = AtomicBoolean(false)

    /**
     * Returns when another call is already choosing, or when the running count is already at the
     * limit; one call at a time counts and chooses, and the flag is cleared even if processing
     * fails. refreshQueuedItems() returning more than zero triggers another attempt.
     */
    private suspend fun chooseNextDownloadingItem() {
        if (!isChoosingDownloadInfo.compareAndSet(false, true)) {
            return
        }
        try {
            // Example: with maxDownloadingItem 2 and two records counted as downloading, this
            // returns and nothing starts; the early return also skips refreshQueuedItems below.
            if (dbFuncHelper.getDownloadingCount() >= config.maxDownloadingItem) {
                return
            }
            dbFuncHelper.getNextPendingDownloadInfo()?.let {
                processItem(it)
            }
        } finally {
            isChoosingDownloadInfo.set(false)
        }
        // Reached only when the slot check passed; the flag is already cleared, so the recursive
        // call can claim it again.
        val result = dbFuncHelper.refreshQueuedItems()
        if (result > 0) {
            chooseNextDownloadingItem()
        }
    }

    /**
     * Shared by editTaskMap and queryTaskMap. Each waits in 100 ms steps while the other's mode is
     * set, then sets its own mode and goes back to IDLE; volatile so the waiting loops see writes
     * from other IO threads.
     */
    @Volatile
    private var currentTaskMapMode: TaskMapMode = TaskMapMode.IDLE

    /**
     * CONFLATED keeps only the newest unreceived completion, so trySend never suspends, and a slow
     * collector sees only the latest DownloadInfo.
     */
    private val completeChannel = Channel<DownloadInfo>(Channel.CONFLATED)

    /**
     * Non-null while a drain job exists; set in download() and set back to null by
     * checkAndProcessDownloadQueue, both under the pendingDownloadList lock.
     */
    private var checkDownloadQueueJob: Job? = null


    /**
     * The repeating sync loop; cancelled when startSyncDBJobIfNotRead finds the task map empty.
     */
    private var syncDBJob: Job? = null

    /**
     * Waits while the mode is WRITING, then marks READING while the block adds or removes entries.
     */
    private suspend fun editTaskMap(block: suspend (ConcurrentHashMap<Long, TaskManager>) -> Unit) {
        while (currentTaskMapMode == TaskMapMode.WRITING) {
            delay(100)
        }
        currentTaskMapMode = TaskMapMode.READING
        block(currentTaskMap)
        currentTaskMapMode = TaskMapMode.IDLE
    }

    /**
     * Read straight from the database, so observers see the QUEUED placeholder records and every
     * saved state change.
     */
    override val downloadList: LiveData<List<DownloadInfo>> =
        dbFuncHelper.getAllDownloadInfoLive()

    /**
     * restore() runs asynchronously, so calls made right after construction can run before the old
     * RUNNING or PAUSED tasks are back in the map.
     */
    init {
        downloadManagerScope.launch {
            restore()
        }
    }

    private fun findTaskManager(id: Long): TaskManager? {
        return if (currentTaskMap.containsKey(id)) currentTaskMap[id] else null
    }

    /**
     * True only for a COMPLETED record whose file still exists; null and every other state give
     * false.
     */
    private fun isDownloadCompleted(downloadInfo: DownloadInfo?): Boolean {
        if (downloadInfo != null && downloadInfo.state == DownloadState.COMPLETED) {
            val filePath = (downloadInfo.mediaFileInfo.filePath)
            val file = File(filePath)
            return file.exists()
        }
        return false
    }

    /**
     * Drops map entries whose task reports isDestroyed, then tries to fill freed slots and starts
     * or stops the sync job depending on what is left.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onTaskManagerDestroy() {
        downloadManagerScope.launch {
            val removedManagerId = hashSetOf<Long>()
            queryTaskMap {
                removedManagerId.addAll(it.filter {
                    (_, taskManager) -> taskManager.isDestroyed
                }.keys)
            }

            if (removedManagerId.isNotEmpty()) {
                editTaskMap {
                    for (id in removedManagerId) {
                        it.remove(id)
                    }
                }
            }
            chooseNextDownloadingItem()
            startSyncDBJobIfNotRead()
        }
    }

    /**
     * The record is saved as RUNNING before the task enters the map and starts, so
     * getDownloadingCount includes it on the next choosing pass.
     */
    private suspend fun processItem(downloadInfo: DownloadInfo) {
        AppLogger.log("DownloadManager->processItem downloadInfo id ${downloadInfo.id}}")
        val taskManager = TaskManager.build(downloadInfo, this)
        downloadInfo.updateState(DownloadState.RUNNING)
        dbFuncHelper.saveDownloadInfo(downloadInfo)
        addTaskManager(downloadInfo.id, taskManager)
        taskManager.start()
    }

    /**
     * Waits while the mode is READING, then marks WRITING for the block.
     */
    private suspend fun queryTaskMap(block: suspend (ConcurrentHashMap<Long, TaskManager>) -> Unit) {
        while (currentTaskMapMode == TaskMapMode.READING) {
            delay(100)
        }
        currentTaskMapMode = TaskMapMode.WRITING
        block(currentTaskMap)
        currentTaskMapMode = TaskMapMode.IDLE
    }

    /**
     * Builds a TaskManager for every PAUSED or RUNNING record without starting it, and gathers
     * each task's downloadFilePath entries. processDownloadFilePaths then receives the whole set
     * on the main thread.
     */
    private suspend fun restoreAllDownloadInfoInRunningOrPausedState() {
        val allRunningOrPausedDownloadInfos = dbFuncHelper.getDownloadInfoListByStates(
            listOf(
                DownloadState.PAUSED,
                DownloadState.RUNNING,
            )
        )
        val allTempDownloadFilePaths = hashSetOf<String>()
        allRunningOrPausedDownloadInfos.forEach {
            val task = TaskManager.build(it, this)
            addTaskManager(it.id, task)
            allTempDownloadFilePaths.addAll(task.downloadFilePath)
        }
        withContext(Dispatchers.Main) {
            processDownloadFilePaths(allTempDownloadFilePaths)
        }
    }

    /**
     * Syncs straight after pausing, so any change the task reports through shouldUpdateDB is
     * written without waiting for the one-second loop; an id with no task is ignored.
     */
    private fun pauseDownload(id: Long) {
        downloadManagerScope.launch {
            queryTaskMap { taskMap ->
                val taskManager = findTaskManager(id)
                if (taskManager != null) {
                    taskManager.pause()
                    syncDB()
                }
            }
        }
    }

    /**
     * Looks the task up without queryTaskMap, then syncs at once; an id with no task is ignored.
     */
    private fun resumeDownload(id: Long) {
        downloadManagerScope.launch {
            val taskManager = findTaskManager(id)
            if (taskManager != null) {
                taskManager.resume()
                syncDB()
            }
        }
    }

    /**
     * With an empty map, any sync job is cancelled. Otherwise a new loop starts only when none is
     * active, syncing at once and then every 1000 ms until cancelled.
     */
    private fun startSyncDBJobIfNotRead() {
        if (currentTaskMap.size == 0) {
            syncDBJob?.cancel()
            return
        }
        if (syncDBJob?.isActive == true) {
            return
        } else {
            syncDBJob?.cancel()
            syncDBJob = downloadManagerScope.launch {
                syncDB()
                while (true) {
                    delay(1000)
                    syncDB()
                }
            }
        }
    }

    /**
     * Collects tasks whose shouldUpdateDB() is true, writes their downloadInfo in one batch, then
     * calls onDBChanged on each; when nothing changed, no database call is made.
     */
    private suspend fun syncDB() {
        queryTaskMap {
            var needUpdatedTaskManagers = mutableListOf<TaskManager>()
            currentTaskMap.values.forEach{ taskManager ->
                if (taskManager.shouldUpdateDB()) {
                    needUpdatedTaskManagers.add(taskManager)
                }
            }
            if (needUpdatedTaskManagers.size > 0) {
                val needUpdatedDownloadInfoList = needUpdatedTaskManagers.map { needUpdatedTaskManager -> needUpdatedTaskManager.downloadInfo }
                dbFuncHelper.updateDownloadInfoList(needUpdatedDownloadInfoList)
                needUpdatedTaskManagers.forEach { needUpdatedTaskManager -> needUpdatedTaskManager.onDBChanged() }
            }
        }
    }

    /**
     * The task is removed from the map and stopped before the record is touched.
     * deleteDownloadInfo, markDeleted and removeDownloadInfo then run in that order; an id with no
     * record still has its task removed and stopped.
     */
    override fun delete(id: Long) {
        downloadManagerScope.launch {
            var removedTaskManager: TaskManager? = null
            queryTaskMap {
                removedTaskManager = findTaskManager(id)
            }
            editTaskMap {
                it.remove(id)
            }

            removedTaskManager?.stop()
            val downloadInfo = dbFuncHelper.getDownloadInfo(id)
            if (downloadInfo != null) {
                TaskManager.deleteDownloadInfo(downloadInfo)
                dbFuncHelper.markDeleted(id)
                dbFuncHelper.removeDownloadInfo(downloadInfo.id)
            }
        }
    }

    /**
     * A new drain job is launched only when the previous one is absent or inactive. The check and
     * the launch hold the same lock the drain job takes to clear the reference, so a request is
     * never left without a job.
     */
    override fun download(resource: DownloadRequest, destFolder: String) {
        synchronized(pendingDownloadList) {
            pendingDownloadList.add(DownloadResource(resource, destFolder))
            if (checkDownloadQueueJob?.isActive != true) {
                checkDownloadQueueJob = downloadManagerScope.launch {
                    checkAndProcessDownloadQueue()
                }
            }
        }
    }

    /**
     * Every collector receives from the same channel, so with several collectors each completion
     * goes to only one of them.
     */
    override val completeFlows: Flow<DownloadInfo>
        get() = completeChannel.receiveAsFlow()

    override suspend fun getDownloadInfo(id: Long): DownloadInfo? {
        return dbFuncHelper.getDownloadInfo(id)
    }

    /**
     * The trySend result is ignored; with a conflated channel an unread older completion is
     * replaced.
     */
    fun onTaskComplete(downloadInfo: DownloadInfo) {
        completeChannel.trySend(downloadInfo)
    }

    /**
     * RUNNING pauses and PAUSED resumes, each in a launched coroutine, so this returns before they
     * finish. FAILED queues the same request again with an empty destFolder, while other states
     * and unknown ids do nothing.
     */
    override suspend fun pauseOrResume(id: Long) {
        val downloadInfo = dbFuncHelper.getDownloadInfo(id)
        if (downloadInfo != null) {
            if (setOf(
                    DownloadState.RUNNING,
                    DownloadState.PAUSED,
                ).contains(downloadInfo.state)
            ) {
                if (downloadInfo.state == DownloadState.RUNNING) {
                    pauseDownload(id)
                } else {  // State.PAUSED
                    resumeDownload(id)
                }
            }

            if (downloadInfo.state == DownloadState.FAILED) {
                download(downloadInfo.request, "")
            }
        }
    }

    /**
     * Completed records are checked against disk before temp state is cleaned and the RUNNING or
     * PAUSED tasks are rebuilt.
     */
    suspend fun restore() {
        if (initialized) {
            return
        }
        initialized = true
        checkIntegrityOfAllDownloadInfoCompleted()
        dbFuncHelper.cleanupTempState()
        restoreAllDownloadInfoInRunningOrPausedState()
    }

}
