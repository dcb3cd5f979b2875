package author

/**
 * A caught video: its owner (name, username, nickname, avatar, profile), what it is (title,
 * thumbnail, duration in ms or -1 when unknown, its page [mediaUrl]) and the files it comes in
 * ([resolutions], the best first; [url], [quality] and [size] are the best one's).
 */
data class AuthorInfo(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val username: String,
    @JvmField val nickname: String,
    @JvmField val avatarUrl: String,
    @JvmField val profileUrl: String,
    @JvmField val title: String,
    @JvmField val thumbnail: String,
    @JvmField val duration: Long,
    @JvmField val url: String,
    @JvmField val mediaUrl: String,
    @JvmField val quality: Int,
    @JvmField val format: String,
    @JvmField val size: Long,
    @JvmField val extra: String?,
    @JvmField val resolutions: List<VideoResolution>
)
