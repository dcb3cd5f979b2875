package model

/** State of a TaskManager; MERING (merging video and audio) shows as RUNNING. */
enum class TaskState {
    QUEUED, RUNNING, PAUSED, MERING, COMPLETED, FAILED;

    fun toDownloadState(): DownloadState = when (this) {
        QUEUED -> DownloadState.QUEUED
        RUNNING, MERING -> DownloadState.RUNNING
        PAUSED -> DownloadState.PAUSED
        COMPLETED -> DownloadState.COMPLETED
        FAILED -> DownloadState.FAILED
    }
}
