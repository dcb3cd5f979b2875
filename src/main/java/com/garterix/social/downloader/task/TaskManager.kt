/*
 * Runs one download made of one or more part requests, one per resource URL, and turns their
 * changes into a single state and progress for a DownloadInfo. The companion's build either
 * restores the stored parts of a paused download or wipes old files and creates fresh empty part
 * files and records. Each part reports through onTaskInfoChanged, which signals a conflated
 * channel; a loop in the default scope then recomputes progress and state and saves the parts.
 * When every part is done, the loop either moves the single file into place or hands the manager
 * to MergeTaskManager, whose results come back through onMergingResultChanged. A
 * LifecycleRegistry, advanced by setup, onDBChanged and release, carries the state to the
 * observing DownloadManager, and its ON_DESTROY cancels the scope.
 */
package com.garterix.social.downloader.task

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import app.download.DownloadFiles
import app.download.DownloadGlobals
import com.garterix.social.downloader.DownloadManager
import com.garterix.social.downloader.MergeTaskManager
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.Channel
import model.DownloadInfo
import model.DownloadState
import model.DownloadTask
import model.TaskState
import request.TaskRequest
import request.TaskRequestImpl
import merge.MediaProbe
import merge.MergeResult
import merge.MergeState
import logging.AppLogger
import java.io.File
import java.net.URL

/**
 * Manages the lifecycle and execution of a single download task.
 *
 * This class handles the logic for starting, pausing, resuming, and stopping
 * a download. It manages the individual [TaskRequest]s (partial downloads)
 * and, if necessary, orchestrates the merging of video and audio files.
 *
 * @property downloadInfo The information about the download this manager is responsible for.
 * @property downloadManager Callback to notify when the task is complete.
 */
internal class TaskManager constructor(
    val downloadInfo: DownloadInfo,
    val downloadManager: DownloadManager
) : TaskRequest.Listener, LifecycleOwner {

    /**
     * Starts in INITIALIZED; setup moves it to STARTED on the main thread, and release drives it
     * to DESTROYED, which also cancels the scope.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Holds one request per distinct resource URL, filled by cleanAndPrepareForDownloading or
     * restoreListDownloadTask; its order follows the map or URL iteration that built it.
     */
    private val listDownloadTask = arrayListOf<TaskRequest>()

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    // A new coroutine scope tied to the lifecycle of this TaskManager.
    // When onDestroy is called, this scope is cancelled, stopping all coroutines.
    private val taskManagerDefaultScope = CoroutineScope(Dispatchers.Default)

    /**
     * Exposes the same default scope, so anything launched through it is cancelled by ON_DESTROY
     * like the manager's own loop.
     */
    val lifecycleScope: CoroutineScope
        get() = taskManagerDefaultScope

    /**
     * The overall state of the download task.
     */
    internal var taskState = TaskState.QUEUED
        /**
         * Only changeTaskState writes this; updateTaskState and onMergingResultChanged route their
         * outcome through it.
         */
        private set

    companion object {
        /**
         * Distinct bits, so updateTaskState can OR the states of all parts into one code and test
         * each one separately.
         */
        const val RUNNING_STATE_CODE = 1
        const val FAILED_STATE_CODE = 4
        const val COMPLETED_STATE_CODE = 8
        const val PAUSED_STATE_CODE = 16
        /**
         * Share of the progress bar given to downloading when a merge follows; the remaining 20
         * points are filled by merge progress.
         */
        private const val MERING_ON_DOWNLOAD_RATIO = 0.8

        suspend fun build(
            info: DownloadInfo,
            downloadManager: DownloadManager
        ): TaskManager {
            // The constructor's init already launches setup and the update loop, so the manager is
            // live before its parts are prepared.
            val taskManager = TaskManager(info, downloadManager)
            val listTasks = DownloadGlobals.dbFuncHelper.getTasksById(info.id)
            // Stored parts are reused only for a paused download; any other state, or no stored
            // rows, starts over from clean files.
            if (listTasks.isNotEmpty() && info.state == DownloadState.PAUSED) {
                taskManager.restoreListDownloadTask(listTasks)
                taskManager.changeTaskState(TaskState.PAUSED)
            } else {
                taskManager.cleanAndPrepareForDownloading()
            }
            return taskManager
        }

        /**
         * Removes the files before the database rows for the same id.
         */
        suspend fun deleteDownloadInfo(downloadInfo: DownloadInfo) {
            DownloadFiles.instance.deleteDownload(downloadInfo)
            DownloadGlobals.dbFuncHelper.deleteById(downloadInfo.id)
        }
    }

    // Channel for notifying the taskManagerDefaultScope when a download task has changed.


    // When buffer is full replaces the last added element with the new one.
    // A CONFLATED channel stores only the latest element. Consecutive events are dropped, keeping only the most recent update.
    private val onTaskChangedChannel: Channel<Any> = Channel(Channel.CONFLATED)

    /**
     * Sends on a fresh coroutine so callers never suspend; once the scope is cancelled, signals
     * are dropped.
     */
    private fun notifyOnTaskChangedChannel() {
        if (taskManagerDefaultScope.isActive)
            taskManagerDefaultScope.launch {
                onTaskChangedChannel.send(true)
            }
    }

    /**
     * Runs setup first, then processes one recompute per received signal until the scope is
     * cancelled.
     */
    init {
        taskManagerDefaultScope.launch {
            setup()
            while (isActive) {
                // The conflated channel collapses a burst of part updates into a single wake-up,
                // so only the latest state is processed.
                onTaskChangedChannel.receive()
                // If the manager is neither completed nor merging, process download updates.
                if (taskState != TaskState.COMPLETED && taskState != TaskState.MERING) {
                    // Progress is computed before the state because updateTaskState may overwrite
                    // the percent with 100 on completion.
                    updateProgressDownloadInfo()
                    updateTaskState()
                    DownloadGlobals.dbFuncHelper.updateTasks(listDownloadTask)

                    // If the task completes from an individual update and needs merging, start it.
                    if (taskState == TaskState.MERING )
                        // Reached only when this pass turned the state into MERING; later part
                        // signals are then skipped by the check above and by onTaskInfoChanged.
                        MergeTaskManager.startMerging(this@TaskManager, taskManagerDefaultScope)
                }
            }
        }
    }

    /**
     * LifecycleRegistry must be driven from the main thread, hence the switch to Dispatchers.Main.
     */
    private suspend fun setup() {
        withContext(Dispatchers.Main) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            // Add DownloadManager as an observer to this TaskManager's lifecycle.
            lifecycle.addObserver(downloadManager)
            // Observe the lifecycle to know when it's destroyed and cancel the scope.
            @Suppress("UNUSED")
            lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    // Cancelling the scope ends the receive loop and makes
                    // notifyOnTaskChangedChannel a no-op.
                    taskManagerDefaultScope.cancel()
                }
            })
        }
    }

    /**
     * A part counts only if it reports COMPLETED and its file is still on disk, so a deleted part
     * file makes resume re-download instead of merge.
     */
    private fun allFileDownloaded(): Boolean {
        return listDownloadTask.all { downloadRequest ->
            downloadRequest.state == DownloadState.COMPLETED && File(downloadRequest.task().path).exists()
        }
    }

    /**
     * Every state change passes here so that DownloadInfo's state always mirrors taskState.
     */
    private fun changeTaskState(taskState: TaskState) {
        this.taskState = taskState
        // When COMPLETED, the percent is forced to 100 before DownloadManager is told, because the
        // progress paths cap it at 99.
        downloadInfo.updateState(taskState.toDownloadState())
        // Make sure that the progress is 100 when the task is completed.
        if (downloadInfo.state == DownloadState.COMPLETED) {
            downloadInfo.progress.percent = 100
            downloadManager.onTaskComplete(downloadInfo)
        }
    }

    /**
     * Identity is the download id, so two managers for the same download match in collections such
     * as MergeTaskManager.mergingManagers.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is TaskManager) downloadInfo.id == other.downloadInfo.id
        else super.equals(other)
    }

    override fun hashCode(): Int {
        // Consistent with equals: hashes the same id that equality compares.
        return downloadInfo.id.hashCode()
    }
    /**
     * Cleans up all old download files for this task and prepares new ones for downloading.
     */
    private suspend fun cleanAndPrepareForDownloading() {
        // Drops in-memory parts and their stored rows first so no stale request survives the
        // rebuild.
        listDownloadTask.clear()
        DownloadGlobals.dbFuncHelper.deleteById(id = downloadInfo.id)

        val fileOperations = DownloadFiles.instance
        fileOperations.deleteDownloadFolder(downloadInfo)

        // Keyed by URL, so a URL listed twice yields one part; the later file replaces the earlier
        // in the map.
        val downloadResourceUrlAndFileName = hashMapOf<String, File>()
        fileOperations.deleteDownload(downloadInfo)
        val parentDirPath = fileOperations.getDownloadFolder()
        File(parentDirPath).exists()


        // On Q and above, parts are written to the cache folder; otherwise they go to the output
        // subfolder under the download folder. Completed output is moved into
        // downloadInfo.mediaFileInfo.folderPath later.
        var downloadDirPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            fileOperations.getCacheFolder()
        } else {
            fileOperations.getDownloadFolder() + File.separator + downloadInfo.mediaFileInfo.folderPath
        }

        // Ensure the final destination directory exists.
        if (!File(downloadDirPath).exists() && !File(downloadDirPath).mkdirs())
            // If the folder can neither be found nor created, the path is reset and the existence
            // check below decides whether any part is prepared.
            downloadDirPath = ""

        if (File(downloadDirPath).exists()) {
            downloadInfo.request.urls().forEach { urlString ->
                //get file prefix
                val path = URL(urlString).path
                // The last path segment becomes the name prefix; a URL path of /v/clip.mp4 gives
                // clip.mp4, and a path ending in a slash falls back to new_file.
                var prefix = path.substring(path.lastIndexOf('/') + 1)
                if (prefix.isEmpty()) prefix = "new_file"

                // Create an empty file with a unique name in the download folder.
                val newFileName = fileOperations.getUniqueFileName(downloadDirPath, prefix)
                // Creating the file reserves the unique name on disk; a failure is only logged and
                // the URL is still mapped to that path.
                try {
                    File("$downloadDirPath${File.separator}$newFileName").run {
                        @Suppress("BlockingMethodInNonBlockingContext")
                        createNewFile()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.error("prepare $e")
                }

                AppLogger.log("clearCacheFolder prepare: downloadInfo id ${downloadInfo.id} newFileName $newFileName")

                downloadResourceUrlAndFileName[urlString] =
                    File("${downloadDirPath}${File.separator}$newFileName")
            }
        }

        // Each part is saved to the database and wired to this manager as listener, so its updates
        // reach onTaskInfoChanged.
        downloadResourceUrlAndFileName.forEach { (url, file) ->
            TaskRequestImpl(
                downloadInfo.id, url, file.absolutePath
            ).also {
                it.listener = this
                DownloadGlobals.dbFuncHelper.insertTask(it)
                listDownloadTask.add(it)
            }
        }
    }

    /**
     * Deletes only the part files listed in listDownloadTask, not a moved or merged output.
     */
    private fun deleteAllFileDownloaded() {
        listDownloadTask.forEach {
            val filePath = it.task().path
            File(filePath).delete()
        }
    }

    /**
     * Returns true when no row exists yet, or when state, percent, file path or duration differ
     * from the stored copy.
     */
    suspend fun shouldUpdateDB(): Boolean {
        // Compares against a copy, taking one snapshot of the live info for all four checks.
        val dupDownloadInfo = downloadInfo.copy()
        val oldDownloadInfo = DownloadGlobals.dbFuncHelper.getDownloadInfo(downloadInfo.id)
            ?: return true

        return oldDownloadInfo.state != dupDownloadInfo.state ||
                oldDownloadInfo.progress.percent != dupDownloadInfo.progress.percent ||
                oldDownloadInfo.mediaFileInfo.filePath != dupDownloadInfo.mediaFileInfo.filePath ||
                oldDownloadInfo.mediaFileInfo.duration != dupDownloadInfo.mediaFileInfo.duration
    }

    internal val downloadFilePath: List<String>
        get() = listDownloadTask.map { it.task().path }
    /**
     * Only a completed part whose URL equals the request's main URL counts; otherwise null, as for
     * audioFilePath with audioUrl.
     */
    internal val videoFilePath: String?
        get() = listDownloadTask.find {
            it.task().url == downloadInfo.request.url
                    && it.state == DownloadState.COMPLETED
        }?.task()?.path

    internal val audioFilePath: String?
        get() = listDownloadTask.find {
            it.task().url == downloadInfo.request.audioUrl
                    && it.state == DownloadState.COMPLETED
        }?.task()?.path

    /**
     * Rebuilds requests from stored DownloadTask rows, or starts over when the stored URLs no
     * longer match the request.
     */
    private suspend fun restoreListDownloadTask(it: List<DownloadTask>) {
        listDownloadTask.clear()

        val downloadResourceUrlAndFileName = downloadInfo.request.urls()
        val taskUrlToDownloadTask = hashMapOf<String, DownloadTask>()

        it.forEach {
            taskUrlToDownloadTask[it.url] = it
        }

        // Cleaning is needed when the counts differ or some request URL has no stored row; for
        // request URLs [a, b] and stored [a, c], the kept set is {a}, size 1 against 2.
        val needsCleaning =
            downloadResourceUrlAndFileName.size != it.size || (HashSet(taskUrlToDownloadTask.keys).apply {
                retainAll(
                    downloadResourceUrlAndFileName
                )
            }.size) != downloadResourceUrlAndFileName.size

        // Clean and prepare for new download if the resource URLs have changed.
        if (needsCleaning) {
            cleanAndPrepareForDownloading()
        } else {
            // Parts are recreated in the order of the request's URLs; a URL without a row is
            // skipped.
            downloadResourceUrlAndFileName.forEach {
                val downloadTask = taskUrlToDownloadTask.get(it)
                    ?: return@forEach
                TaskRequestImpl(downloadTask).also { req ->
                    req.listener = this@TaskManager
                    listDownloadTask.add(req)
                }
            }
        }
    }

    fun pause() {
        // Only a running or merging task can pause; other states leave parts and state untouched.
        if (taskState == TaskState.RUNNING || taskState == TaskState.MERING) {
            AppLogger.log("TaskManager->pause id  ${downloadInfo.id} taskState ${taskState}")
            listDownloadTask.forEach {
                it.pause()
            }
            if (taskState == TaskState.MERING) {
                // The merger is paused asynchronously with its listener cleared, while PAUSED is
                // set right away below.
                taskManagerDefaultScope.launch {
                    if (MergeTaskManager.isMerging(this@TaskManager)) {
                        MergeTaskManager.merger?.setListener(null)
                        MergeTaskManager.merger?.pause()
                    }
                }
            }

            changeTaskState(TaskState.PAUSED)
        }
    }

    fun start() {
        AppLogger.log("Task->start id ${downloadInfo.id}")
        // With no parts there is nothing to run, so the task fails; the state change is done
        // inside the scope.
        if (listDownloadTask.isEmpty()) {
            taskManagerDefaultScope.launch {changeTaskState(TaskState.FAILED)}
        } else {
            listDownloadTask.forEach {
                // Each part is driven by its own state: queued ones start, paused ones resume,
                // failed ones retry, and running or completed ones are left alone. taskState
                // itself then follows through the listener and the update loop.
                when (it.state) {
                    DownloadState.QUEUED -> {
                        it.start()
                    }
                    DownloadState.PAUSED -> {
                        it.resume()
                    }
                    DownloadState.FAILED -> {
                        it.retry()
                    }
                    else -> {}
                }
            }
        }
    }

    fun resume() {
        // Only a paused task resumes.
        if (taskState == TaskState.PAUSED) {
            AppLogger.log("TaskManager->resume id  ${downloadInfo.id}")
            // If every part is already on disk, downloading is skipped and the task goes straight
            // to merging.
            if (allFileDownloaded()) {
                changeTaskState(TaskState.MERING)
                taskManagerDefaultScope.launch {
                    // If this manager's merge was paused, the merger is given MergeTaskManager as
                    // listener again and resumed; if another manager is merging, nothing starts;
                    // otherwise a new merge begins.
                    if (MergeTaskManager.isMerging(this@TaskManager)) {
                        AppLogger.log("MergeTask->resumeMerging id resourceId ${this@TaskManager.downloadInfo.request.id} ${this@TaskManager.downloadInfo.id}")
                        MergeTaskManager.merger?.setListener(MergeTaskManager)
                        MergeTaskManager.merger?.resume()
                    } else {
                        MergeTaskManager.currentMerging?.apply {
                            // Another merge is currently running; nothing to start here.
                        } ?: kotlin.run {
                            AppLogger.log("MergeTask->resumeMerging(startMerging) id resourceId ${this@TaskManager.downloadInfo.request.id} ${this@TaskManager.downloadInfo.id}")
                            MergeTaskManager.startMerging(this@TaskManager, taskManagerDefaultScope)
                        }
                    }
                }

            } else {
                // Otherwise the state becomes RUNNING first and each part resumes; the loop later
                // refines the state from their reports.
                changeTaskState(TaskState.RUNNING)
                listDownloadTask.forEach {
                    it.resume()
                }
            }
        }
    }

    suspend fun stop() {
        AppLogger.log("TaskManager->stop id  ${downloadInfo.id}")

        // Parts are stopped before their files are deleted below.
        listDownloadTask.forEach {
            it.stop()
        }
        // A merge paused with its task is stopped too, and at once: release() below cancels the
        // scope.
        if (taskState == TaskState.MERING || taskState == TaskState.PAUSED) {
            // The shared merger is stopped only if it is working on this manager; the manager is
            // removed from the merge list in either case.
            if (MergeTaskManager.isMerging(this@TaskManager)) {
                MergeTaskManager.merger?.setListener(null)
                MergeTaskManager.merger?.stop()
            }
            MergeTaskManager.mergingManagers.remove(this@TaskManager)
        }

        deleteAllFileDownloaded()
        // release drives the LifecycleRegistry, so it runs on the main thread.
        withContext(Dispatchers.Main) {
            release()
        }
    }

    private suspend fun release() {
        // Removes the stored parts for this id, so a later build starts clean.
        DownloadGlobals.dbFuncHelper.deleteById(id = downloadInfo.id)
        // ON_DESTROY reaches DownloadManager while it is still observing and triggers the scope
        // cancel set up in setup; only then is the observer removed.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        lifecycleRegistry.removeObserver(downloadManager)
    }

    private fun updateProgressDownloadInfo() {
        val resource = downloadInfo.request

        // Takes the average of the part progresses, scaled by 0.8 when a merge follows. Parts at
        // 100 and 50 average 75, which shows as 60; two finished parts show 80.
        val totalProgress = listDownloadTask.sumOf { it.task().progress }
        val progressAverage = totalProgress / listDownloadTask.size

        val newProgress = if (resource.needsMerging())
            (progressAverage * MERING_ON_DOWNLOAD_RATIO).toInt() else progressAverage
        // only 100 after mering done
        downloadInfo.progress.percent = newProgress.coerceAtMost(99)
    }

    /**
     * Each part adds the bit for its state. The result then picks the task state by precedence:
     * PAUSED over FAILED over RUNNING over COMPLETED.
     */
    private fun updateTaskState() {
        var tasksStateCode = 0
        listDownloadTask.forEach {

            // QUEUED counts as running, so a task with waiting parts is never treated as finished.
            if (it.state == DownloadState.RUNNING || it.state == DownloadState.QUEUED)
                tasksStateCode = tasksStateCode or RUNNING_STATE_CODE

            if (it.state == DownloadState.COMPLETED)
                tasksStateCode = tasksStateCode or COMPLETED_STATE_CODE

            if (it.state == DownloadState.PAUSED)
                tasksStateCode = tasksStateCode or PAUSED_STATE_CODE

            if (it.state == DownloadState.FAILED) {
                AppLogger.log("TaskManager->download failed id  ${downloadInfo.id} titlr ${downloadInfo.request.title}")
                tasksStateCode = tasksStateCode or FAILED_STATE_CODE
            }
        }
        // COMPLETED stays only when no part set the running, failed or paused bits; one RUNNING
        // and one FAILED part give code 5, which reads as FAILED.
        var state = TaskState.COMPLETED
        if (tasksStateCode and RUNNING_STATE_CODE > 0)
            state = TaskState.RUNNING
        if (tasksStateCode and FAILED_STATE_CODE > 0)
            state = TaskState.FAILED
        if (tasksStateCode and PAUSED_STATE_CODE > 0)
            state = TaskState.PAUSED

        if (state == TaskState.COMPLETED)
            // A finished download that needs merging becomes MERING, which the loop hands to
            // MergeTaskManager; otherwise the first part is the whole file and is moved to its
            // folder.
            if (downloadInfo.request.needsMerging())
                state = TaskState.MERING
            else {
                val destFile = DownloadFiles.instance.moveFileToFolder(
                    downloadInfo,
                    listDownloadTask[0].task().path,
                    downloadInfo.mediaFileInfo.folderPath
                )

                // A failed move turns the whole task FAILED; on success the path, 100 percent and
                // the probed duration are stored before changeTaskState reports completion.
                if (destFile == null) {
                    state = TaskState.FAILED
                } else {
                    downloadInfo.mediaFileInfo.filePath = destFile.absolutePath
                    downloadInfo.progress.percent = 100
                    downloadInfo.state = state.toDownloadState()
                    downloadInfo.mediaFileInfo.duration = MediaProbe.probe(destFile.absolutePath)
                }
            }

        changeTaskState(state)
    }

    /**
     * Receives merge results and maps them onto the download's progress and state.
     */
    internal fun onMergingResultChanged(mergeResult: MergeResult) {
        when (mergeResult.state) {
            MergeState.IN_PROGRESS -> {
                // Merge progress fills the range 80 to 100: a merge at 50 percent gives 50 × 0.2 +
                // 80 = 90.
                val plus = (MERING_ON_DOWNLOAD_RATIO * 100).toInt()
                val mergeProgress = (mergeResult.progress * (1 - MERING_ON_DOWNLOAD_RATIO)).toInt() + plus
                // Skips repeated identical progress while the stored state is RUNNING, so nothing
                // is rewritten on each tick.
                if (downloadInfo.progress.percent == mergeProgress && downloadInfo.state == DownloadState.RUNNING)
                    return
                // only 100 after mering done
                downloadInfo.progress.percent = mergeProgress.coerceAtMost(99)
                changeTaskState(TaskState.MERING)
            }

            MergeState.COMPLETED -> {
                AppLogger.log("TaskManager->merge completed id  ${downloadInfo.id} titlr ${downloadInfo.request.title}")
                // The merged file's folder is used as the destination only when no folder was set;
                // if the path has no parent, the move is skipped.
                File(mergeResult.outputPath).parent?.apply {
                    if (downloadInfo.mediaFileInfo.folderPath.isEmpty())
                        downloadInfo.mediaFileInfo.folderPath = this
                    val fileOperations = DownloadFiles.instance
                    val destFile = fileOperations.moveFileToFolder(
                        downloadInfo,
                        mergeResult.outputPath,
                        downloadInfo.mediaFileInfo.folderPath
                    )
                    // The download folder is removed whether or not the move worked.
                    fileOperations.deleteDownloadFolder(downloadInfo)

                    if (destFile == null) {
                        AppLogger.log("updateTaskState: destFile null")
                        // A failed move is turned into a merge failure and handled by calling this
                        // method again, ending in FAILED.
                        mergeResult.state = MergeState.FAILED
                        onMergingResultChanged(mergeResult)
                        return
                    }
                    downloadInfo.progress.percent = 100
                    downloadInfo.mediaFileInfo.filePath = destFile.absolutePath
                    downloadInfo.mediaFileInfo.duration = mergeResult.duration
                }

                // Part files are removed only after the merged output has been handled, then
                // completion is reported through changeTaskState.
                deleteAllFileDownloaded()
                changeTaskState(TaskState.COMPLETED)
            }

            MergeState.PAUSED -> {
                changeTaskState(TaskState.PAUSED)
            }

            MergeState.FAILED -> {
                AppLogger.log("TaskManager->merge failed id  ${downloadInfo.id} titlr ${downloadInfo.request.title}")
                changeTaskState(TaskState.FAILED)
                DownloadFiles.instance.deleteDownloadFolder(downloadInfo)
            }
        }
    }

    /**
     * Reads the stored row and turns its state into lifecycle events on the main thread, so the
     * observing DownloadManager reacts to database changes.
     */
    suspend fun onDBChanged() {
        val oldDownloadInfo = DownloadGlobals.dbFuncHelper.getDownloadInfo(id = downloadInfo.id)
        withContext(Dispatchers.Main) {
            if (oldDownloadInfo != null) {
                // A manager that is already destroyed, or whose row is gone, only releases.
                if (isDestroyed) {
                    release()
                } else {

                    // QUEUED, RUNNING and PAUSED map to ON_START, ON_RESUME and ON_PAUSE; finished
                    // or failed rows release the manager, and other states do nothing.
                    when (oldDownloadInfo.state) {
                        DownloadState.QUEUED -> {
                            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                        }
                        DownloadState.RUNNING -> {
                            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                        }
                        DownloadState.PAUSED -> {
                            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                        }
                        DownloadState.COMPLETED, DownloadState.FAILED -> {
                            release()
                        }
                        else -> {}
                    }

                }
            } else {
                release()
            }
        }
    }

    /**
     * True once release has sent ON_DESTROY.
     */
    internal val isDestroyed get() = lifecycleRegistry.currentState == Lifecycle.State.DESTROYED
    /**
     * Called by each part request when its info changes.
     */
    override fun onTaskInfoChanged() {
        // no need to update UI or DB when merging
        if (taskState == TaskState.MERING) return
        notifyOnTaskChangedChannel()
    }
}
