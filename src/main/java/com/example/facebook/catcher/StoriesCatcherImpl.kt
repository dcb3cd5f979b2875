/*
 * Reads friends' stories in a chain: tray pages come from getUserStories and then loadMoreStories
 * with each page's cursor. A preview's bucketId feeds loadStoryDetail, and stub items from there
 * feed loadChildStory. A detail's bucket and story ids feed catchStoryVideo. The tray and video
 * calls turn failures into error codes. The detail calls throw instead.
 */
package com.example.facebook.catcher

import com.example.facebook.catcher.data.stories.CatcherStoriesError
import com.example.facebook.catcher.data.stories.FBChildStoryItem
import com.example.facebook.catcher.data.stories.FBStoriesCursor
import com.example.facebook.catcher.data.stories.FBStoriesInfo
import com.example.facebook.catcher.data.stories.FBStoriesResult
import com.example.facebook.catcher.data.stories.FBStoryDetailInfo
import com.example.facebook.catcher.data.stories.FBStoryPreview
import com.example.facebook.catcher.data.video.FBVideoResult
import com.garterix.social.catcher.facebook.CatcherError
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.URLEncoder

/**
 * The friends' stories of the account whose cookie is given: the tray in pages, one user's stories,
 * one story, a video story's download info. Blocking; callers run it on an IO thread.
 */
class StoriesCatcherImpl {

    /**
     * The first page of the tray, with no cursor.
     */
    fun getUserStories(cookie: String?): FBStoriesResult = tray("/stories/tray", cookie)

    /**
     * The token is URL-encoded so that characters such as & or = stay inside the cursor value.
     */
    fun loadMoreStories(cursor: FBStoriesCursor, cookie: String?): FBStoriesResult =
        tray("/stories/tray?cursor=" + URLEncoder.encode(cursor.token, "UTF-8"), cookie)

    /** Throws on a login page, a network or a parse failure. */
    fun loadStoryDetail(preview: FBStoryPreview, cookies: String): FBStoryDetailInfo {
        // load throws an IOException for a login page, a non-200 status or a page without a data
        // block.
        val bucket = load("/stories/" + preview.bucketId, cookies)
        val owner = bucket.getJSONObject("owner")
        val stories = bucket.getJSONArray("stories")
        val child = (0 until stories.length()).map {
            val story = stories.getJSONObject(it)
            // A story that carries a preview is parsed in full now. One without a preview is kept
            // as a stub (owner, bucket, id) for loadChildStory to fetch on its own.
            if (story.has("preview")) parseStory(preview.bucketId, story)
            else FBChildStoryItem.FBChildStoryItemInfo(story.getString("owner"), preview.bucketId, story.getString("id"))
        }
        // The owner's name and avatar are optional and become "" when missing.
        return FBStoryDetailInfo(owner.optString("name"), owner.optString("avatar"), child)
    }

    /** Throws on a login page, a network or a parse failure. */
    fun loadChildStory(info: FBChildStoryItem.FBChildStoryItemInfo, cookies: String): FBChildStoryItem.FBChildStoryItemDetail =
        parseStory(info.bucketId, load("/stories/" + info.bucketId + "/" + info.storyId, cookies))

    /** The story's video with its resolutions; empty data with the reason when there is none. Never throws. */
    fun catchStoryVideo(detail: FBChildStoryItem.FBChildStoryItemDetail, cookies: String): FBVideoResult {
        return try {
            // This is the same story page that loadChildStory reads.
            val page = SiteClient.get(FacebookSite.url("/stories/" + detail.bucketId + "/" + detail.storyId), cookies)
            // A login page is reported as NEED_LOGIN before the status is looked at.
            if (page.needsLogin) return FBVideoResult(null, CatcherError.NEED_LOGIN)
            val video = page.data()?.optJSONObject("video")
            // A non-200 status or a page without a video object is reported as NOT_POST.
            if (page.code != 200 || video == null) FBVideoResult(null, CatcherError.NOT_POST)
            else FBVideoResult(listOf(FaceBookCatcherImpl.parseVideo(video)))
        } catch (e: IOException) {
            // Here a network failure is reported as NO_INTERNET; tray reports the same failure as
            // ERROR.
            FBVideoResult(null, CatcherError.NO_INTERNET)
        } catch (e: JSONException) {
            FBVideoResult(null, CatcherError.ERROR)
        }
    }

    private fun tray(path: String, cookie: String?): FBStoriesResult {
        // A null or empty cookie is reported as NEED_LOGIN without any request.
        if (cookie.isNullOrEmpty()) return FBStoriesResult(null, CatcherStoriesError.NEED_LOGIN)
        return try {
            val page = SiteClient.get(FacebookSite.url(path), cookie)
            if (page.needsLogin) return FBStoriesResult(null, CatcherStoriesError.NEED_LOGIN)
            val tray = page.data()
            if (page.code != 200 || tray == null) return FBStoriesResult(null, CatcherStoriesError.ERROR)
            val items = tray.getJSONArray("stories")
            // An empty tray is reported as NO_DATA, which keeps it apart from a failed one.
            if (items.length() == 0) return FBStoriesResult(null, CatcherStoriesError.NO_DATA)
            val stories = (0 until items.length()).map {
                val item = items.getJSONObject(it)
                val owner = item.getJSONObject("owner")
                // owner.id and bucket are required. The bucket becomes the bucketId that
                // loadStoryDetail puts in its path.
                FBStoryPreview(owner.getString("id"), owner.optString("name"), owner.optString("avatar"),
                    item.optString("preview"), item.getString("bucket"))
            }
            // isNull is true for an absent key too, so a page with no cursor yields null, meaning
            // there are no further pages.
            val cursor = if (tray.isNull("cursor")) null else FBStoriesCursor(tray.getString("cursor"))
            FBStoriesResult(FBStoriesInfo(stories, cursor))
        } catch (e: IOException) {
            FBStoriesResult(null, CatcherStoriesError.ERROR)
        } catch (e: JSONException) {
            FBStoriesResult(null, CatcherStoriesError.ERROR)
        }
    }

    /**
     * Used by the two detail calls, which pass its exceptions on to their callers.
     */
    private fun load(path: String, cookies: String): JSONObject {
        val page = SiteClient.get(FacebookSite.url(path), cookies)
        if (page.needsLogin) throw IOException("login needed")
        // For example, a 404 becomes IOException("HTTP 404 for /stories/..."). The login check
        // runs first, so a login page never reaches this point.
        if (page.code != 200) throw IOException("HTTP ${page.code} for $path")
        // data() can also throw a JSONException on a malformed block.
        return page.data() ?: throw IOException("no data in $path")
    }

    /**
     * The video is optional. Its url is the first quality's, which is the highest after
     * parseVideo's sort, or null. Its video id is "" when the story has no video.
     */
    private fun parseStory(bucketId: String, story: JSONObject): FBChildStoryItem.FBChildStoryItemDetail {
        val video = story.optJSONObject("video")?.let { FaceBookCatcherImpl.parseVideo(it) }
        return FBChildStoryItem.FBChildStoryItemDetail(
            story.getString("owner"), bucketId, story.getString("id"), story.optString("preview"),
            video?.qualities?.firstOrNull()?.url, video?.videoId ?: ""
        )
    }

    /**
     * The class holds no fields, so this one instance serves every caller.
     */
    companion object {
        @JvmField
        val shared = StoriesCatcherImpl()
    }
}
