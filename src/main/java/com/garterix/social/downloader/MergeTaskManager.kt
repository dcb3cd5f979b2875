/*
 * Queues task managers for merging and runs at most one Merger at a time, changing the queue and
 * current state only under the object's lock. mergeNext takes the oldest queued manager, builds a
 * Merger from its video and audio paths and runs it on the IO dispatcher. A manager missing either
 * path is told FAILED at once, and the next one is tried. When the running merger ends, the state
 * is cleared and the next one starts.
 */
package com.garterix.social.downloader

import app.download.DownloadFiles
import com.garterix.social.downloader.task.TaskManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import merge.MergeResult
import merge.MergeState
import merge.Merger
import java.io.File

/**
 * Merges the video and audio parts of downloads, one at a time: managers wait in mergingManagers
 * while another one merges. The output goes to <cache>/<download id>/.
 */
internal object MergeTaskManager : Merger.Listener {
    @Volatile
    var merger: Merger? = null

    @Volatile
    var currentMerging: TaskManager? = null
    /**
     * Insertion order makes merges first-come first-served, and a manager queued twice is held
     * once.
     */
    val mergingManagers: MutableCollection<TaskManager> = LinkedHashSet()

    fun isMerging(taskManager: TaskManager) = currentMerging == taskManager

    fun startMerging(taskManager: TaskManager, scope: CoroutineScope) {
        synchronized(this) {
            if (currentMerging != taskManager) mergingManagers.add(taskManager)
        }
        mergeNext(scope)
    }

    private fun mergeNext(scope: CoroutineScope) {
        val (taskManager, nextMerger) = synchronized(this) {
            // While a merge is running, onMergerEnd starts the next one later.
            if (currentMerging != null) return
            val next = mergingManagers.firstOrNull() ?: return
            mergingManagers.remove(next)
            val video = next.videoFilePath
            val audio = next.audioFilePath
            if (video == null || audio == null) {
                next to null
            } else {
                // Example: cache folder /c, id 7 and video /d/clip.m4v give /c/7/clip.mp4.
                val output = DownloadFiles.instance.getCacheFolder() + File.separator + next.downloadInfo.id +
                        File.separator + File(video).nameWithoutExtension + ".mp4"
                currentMerging = next
                next to Merger(video, audio, output) { ended -> onMergerEnd(ended) }.also {
                    it.setListener(this)
                    merger = it
                }
            }
        }
        if (nextMerger == null) {
            taskManager.onMergingResultChanged(MergeResult(MergeState.FAILED, 0, "", 0))
            mergeNext(scope)
        } else {
            scope.launch(Dispatchers.IO) { nextMerger.run() }
        }
    }

    private fun onMergerEnd(ended: Merger) {
        synchronized(this) {
            // An end from a merger that is no longer current changes nothing.
            if (merger !== ended) return
            merger = null
            currentMerging = null
        }
        mergeNext(CoroutineScope(Dispatchers.IO))
    }

    override fun onMergeResult(result: MergeResult) {
        currentMerging?.onMergingResultChanged(result)
    }
}
