/*
 * Maps one catcher video to the app's model and takes the first quality as the default file. That
 * quality's URL, height and size fill the top-level fields; when the list is empty they fall back
 * to an empty string, -1 and -1. Every quality is also copied into resolutions in the same order,
 * and format is always "mp4".
 */
package com.garterix.social.catcher.facebook

import author.AuthorInfo
import author.VideoResolution
import com.example.facebook.catcher.data.video.FBVideoInfo

/** Turns the catcher's videos into the app's caught-video model. */
object FacebookResultMapper {
    @JvmStatic
    fun mapVideoInfo(info: FBVideoInfo): AuthorInfo {
        val best = info.qualities.firstOrNull()
        return AuthorInfo(
            id = info.videoId,
            name = info.ownerName,
            username = info.ownerUsername,
            nickname = "",
            avatarUrl = info.ownerAvatar,
            profileUrl = info.ownerProfile,
            title = info.title,
            thumbnail = info.thumbnail,
            duration = info.duration,
            url = best?.url ?: "",
            mediaUrl = info.pageUrl,
            quality = best?.height ?: -1,
            format = "mp4",
            size = best?.size ?: -1,
            extra = null,
            resolutions = info.qualities.map { VideoResolution(it.height, it.width, it.url, it.audioUrl, it.size) }
        )
    }
}
