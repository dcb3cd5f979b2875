package model

/** One part of a download (the video or the audio stream) as stored. */
data class DownloadTask(
    val id: Long,
    val downloadInfoId: Long,
    val index: Int,
    var progress: Int,
    val url: String,
    var state: DownloadState,
    val path: String,
)
