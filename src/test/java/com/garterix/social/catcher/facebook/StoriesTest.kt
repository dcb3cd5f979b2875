package com.garterix.social.catcher.facebook

import author.AuthorInfo
import catching.CatchModule
import com.example.facebook.catcher.FacebookSite
import com.example.facebook.catcher.StoriesCatcherImpl
import com.example.facebook.catcher.data.stories.CatcherStoriesError
import com.example.facebook.catcher.data.stories.FBChildStoryItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoriesTest {
    @get:Rule
    val site = StandInSite()

    private val stories = StoriesCatcherImpl.shared

    @Test
    fun theStoriesTrayComesInPagesByCursor() {
        val cookie = site.login("alice@example.com", "alice-pass")

        val first = stories.getUserStories(cookie).storiesInfo!!
        assertEquals(listOf("Bob Stone", "Carol Lane"), first.stories.map { it.userName })
        // The first page's cursor fetches the next page. Here that page holds only owner 100004
        // and carries no cursor, which marks the end of the tray.
        val last = stories.loadMoreStories(first.cursor!!, cookie).storiesInfo!!
        assertEquals(listOf("100004"), last.stories.map { it.ownerId })
        assertNull(last.cursor)
    }

    @Test
    fun theTrayNeedsAValidSession() {
        // With the server up, a missing cookie and a made-up xs both give NEED_LOGIN.
        assertEquals(CatcherStoriesError.NEED_LOGIN, stories.getUserStories(null).error)
        assertEquals(CatcherStoriesError.NEED_LOGIN, stories.getUserStories("c_user=100001; xs=made-up").error)
        // With the server stopped, the same request yields ERROR instead, so NEED_LOGIN is kept
        // for sessions the site rejects.
        site.server.stop()
        assertEquals(CatcherStoriesError.ERROR, stories.getUserStories("c_user=100001; xs=made-up").error)
    }

    @Test
    fun oneUsersStoriesLoadAndAVideoStoryGoesToTheAppsCatchListener() {
        val cookie = site.login("carol@example.com", "carol-pass")
        // Logged in as Carol, Bob's tray entry is found by his owner id 100002.
        val bob = stories.getUserStories(cookie).storiesInfo!!.stories.first { it.ownerId == "100002" }

        val detail = stories.loadStoryDetail(bob, cookie)
        assertEquals("Bob Stone", detail.userName)
        // The first story comes complete, the second by its id only.
        val second = detail.child[1] as FBChildStoryItem.FBChildStoryItemInfo
        // loadChildStory completes an id-only entry; this one is a photo, so it has no video URL.
        val photo = stories.loadChildStory(second, cookie)
        assertNull(photo.videoUrl)
        val video = detail.child[0] as FBChildStoryItem.FBChildStoryItemDetail
        assertEquals(FacebookSite.url("/media/clip.mp4"), video.videoUrl)

        // As the story page downloads it: the first video, mapped, handed to the app.
        val caught = mutableListOf<AuthorInfo>()
        CatchModule.catchListenerHolder.listener = { caught.add(it) }
        val result = stories.catchStoryVideo(video, cookie)
        // Maps the first video info of the result and downloads it; the app's catch listener is
        // reached through this call.
        FacebookLoginProvider.downloadManager.download(FacebookResultMapper.mapVideoInfo(result.data!![0]))
        assertEquals(listOf(video.videoId), caught.map { it.id })
        // Both resolutions survive the mapping, 720 before 360.
        assertEquals(listOf(720, 360), caught[0].resolutions.map { it.height })

        // A photo story is refused as NOT_POST, and a bad session gives NEED_LOGIN for the video
        // as well.
        assertEquals(CatcherError.NOT_POST, stories.catchStoryVideo(photo, cookie).error)
        assertEquals(CatcherError.NEED_LOGIN, stories.catchStoryVideo(video, "c_user=1; xs=x").error)
    }
}
