package model

/** A video to play: a finished download by its id, or an online link. */
data class PlayVideoInfo(
    @JvmField val videoId: Long? = null,
    @JvmField val videoLink: VideoLink? = null,
)

/** An online video: its stream address and the title shown while it plays. */
data class VideoLink(
    @JvmField val url: String,
    @JvmField val title: String,
)
