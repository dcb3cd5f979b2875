package com.example.facebook.catcher.data.video

/**
 * One video as the site gives it: its page, owner and the files it comes in ([qualities], the best
 * first). [duration] is in milliseconds, -1 when unknown.
 */
data class FBVideoInfo(
    val videoId: String,
    val title: String,
    val thumbnail: String,
    val duration: Long,
    val pageUrl: String,
    val ownerId: String,
    val ownerName: String,
    val ownerUsername: String,
    val ownerAvatar: String,
    val ownerProfile: String,
    val qualities: List<Quality>
) {
    /** One resolution: its video file, and the separate audio file when the video has none. Size -1 when unknown. */
    data class Quality(val height: Int, val width: Int, val url: String, val audioUrl: String?, val size: Long)
}
