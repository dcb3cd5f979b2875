package model

/**
 * A video to download: url is the chosen stream, audioUrl a separate audio stream (DASH) that is
 * merged with it, or null.
 */
data class DownloadRequest(
    val id: String,
    val username: String,
    val profileUrl: String,
    val title: String,
    val thumbnail: String,
    val mediaUrl: String,
    val duration: Long,
    val height: Int,
    val url: String,
    val audioUrl: String?,
    val extra: String?,
    /** The names a download is shown by: one the user gave, its file's, and the video's own. */
    val customName: String = "",
    val fileName: String = "",
    val originalName: String = title,
) {
    fun needsMerging(): Boolean = !audioUrl.isNullOrEmpty() && audioUrl != url

    /** The stream urls to fetch: the video, then the audio when it is separate. */
    fun urls(): List<String> = if (needsMerging()) listOf(url, audioUrl!!) else listOf(url)
}
