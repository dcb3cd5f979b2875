/*
 * catchVideo checks the link, moves it onto the configured site through FacebookSite.onSite and
 * fetches it with SiteClient. It maps each outcome to a CatcherError, or reads post.videos through
 * parseVideo. parseVideo sits in the companion, so jsDataToObject and StoriesCatcherImpl use the
 * same reading of a video object.
 */
package com.example.facebook.catcher

import com.example.facebook.catcher.data.video.FBVideoInfo
import com.example.facebook.catcher.data.video.FBVideoResult
import com.garterix.social.catcher.facebook.CatcherError
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * Catches the videos of a post or Watch link: fetches its page from the site with the account's
 * cookie and reads the videos from the page's data. Blocking; callers run it off the main thread.
 */
class FaceBookCatcherImpl {

    /** A video that the page script hands over (one video object, as in the page data); null if unreadable. */
    fun jsDataToObject(data: String): FBVideoInfo? = try {
        // parseVideo throws JSONException when a required key (owner, sources, id, or a source's
        // height or url) is missing, and that case becomes null here.
        parseVideo(JSONObject(data))
    } catch (e: JSONException) {
        null
    }

    fun catchVideo(url: String, cookie: String?): FBVideoResult {
        // Non-Facebook links are turned away before any network call.
        if (!FacebookSite.isFacebookLink(url)) return FBVideoResult(null, CatcherError.NOT_POST)
        val page = try {
            SiteClient.get(FacebookSite.onSite(url), cookie)
        } catch (e: IOException) {
            // Only I/O failures count as no internet here; HTTP error statuses are handled below.
            return FBVideoResult(null, CatcherError.NO_INTERNET)
        }
        // The login check comes before the status checks, so a login page served with any status
        // is reported as NEED_LOGIN.
        if (page.needsLogin) return FBVideoResult(null, CatcherError.NEED_LOGIN)
        if (page.code == 404) return FBVideoResult(null, CatcherError.NOT_POST)
        if (page.code != 200) return FBVideoResult(null, CatcherError.ERROR)
        return try {
            // A missing post or videos entry, or an empty array, is reported as NOT_POST. A
            // malformed data block makes data() throw, which is reported as ERROR.
            val videos = page.data()?.optJSONObject("post")?.optJSONArray("videos")
            if (videos == null || videos.length() == 0) FBVideoResult(null, CatcherError.NOT_POST)
            else FBVideoResult((0 until videos.length()).map { parseVideo(videos.getJSONObject(it)) })
        } catch (e: JSONException) {
            FBVideoResult(null, CatcherError.ERROR)
        }
    }

    companion object {
        @JvmField
        val shared = FaceBookCatcherImpl()

        /**
         * Shared by the post, page-script and story paths.
         */
        internal fun parseVideo(video: JSONObject): FBVideoInfo {
            val owner = video.getJSONObject("owner")
            val sources = video.getJSONArray("sources")
            // The qualities are sorted by height, highest first, so the first one is the best. For
            // example, heights 360, -3 and 720 become 720, 360, -3, and negative heights always
            // come last.
            val qualities = (0 until sources.length()).map {
                val source = sources.getJSONObject(it)
                // isNull is true for both an absent and a JSON-null audio key, so either gives
                // null. A present key gives its string.
                FBVideoInfo.Quality(
                    source.getInt("height"),
                    source.optInt("width", -1),
                    source.getString("url"),
                    if (source.isNull("audio")) null else source.optString("audio", ""),
                    source.optLong("size", -1)
                )
            }.sortedByDescending { it.height }
            // Optional fields fall back to "", and duration falls back to -1. Only the video id
            // and the owner id are required.
            return FBVideoInfo(
                video.getString("id"),
                video.optString("title"),
                video.optString("thumbnail"),
                video.optLong("duration", -1),
                video.optString("page"),
                owner.getString("id"),
                owner.optString("name"),
                owner.optString("username"),
                owner.optString("avatar"),
                owner.optString("profile"),
                qualities
            )
        }
    }
}
