package author

/**
 * One resolution of a caught video: [height] in pixels (-3 stands for HD and -2 for SD when the
 * site gives no height), the video file's [url] and [fileSize] (-1 when unknown), and [subtitle],
 * the separate audio stream's file when the video has one (null otherwise).
 */
data class VideoResolution(
    @JvmField val height: Int,
    @JvmField val width: Int,
    @JvmField val url: String,
    @JvmField val subtitle: String?,
    @JvmField val fileSize: Long
) {
    val code: Int get() = height
}
