/*
 * Robolectric tests of catching a video from a link through CatchModule.listener against the local
 * site. They cover a public post, a post that needs a login, links with no video post, and a
 * stopped site. The last test maps page script data directly through the catcher's parser and the
 * result mapper.
 */
package com.garterix.social.catcher.facebook

import catching.CatchModule
import com.example.facebook.catcher.FaceBookCatcherImpl
import com.example.facebook.catcher.FacebookSite
import com.garterix.social.catcher.facebook.utils.AccountUtils
import com.garterix.social.downloader.database.DatabaseHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CatchVideoTest {
    @get:Rule
    val site = StandInSite()

    @Before
    fun openDatabase() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication())
        FacebookLoginProvider.init()
    }

    @Test
    fun aPostLinkIsCaughtWithItsVideosAndTheirResolutions() = runBlocking {
        val result = CatchModule.listener.catchVideo("https://www.facebook.com/bob.stone/videos/2001/")

        // Success is a null error together with a list.
        assertNull(result.error)
        val video = result.list!!.single()
        assertEquals("3001", video.id)
        assertEquals("Morning run", video.title)
        assertEquals("Bob Stone", video.name)
        assertEquals(1000L, video.duration)
        // Resolutions come highest first.
        assertEquals(listOf(720, 360), video.resolutions.map { it.height })
        // Media URLs point at the site's own base URL.
        assertEquals(FacebookSite.url("/media/clip.mp4"), video.resolutions[0].url)
    }

    @Test
    fun aLoginWalledPostNeedsLoginUntilAnAccountIsSelected() = runBlocking {
        val link = "https://m.facebook.com/watch/?v=2002"
        // Before any account is selected, the catch reports NEED_LOGIN.
        assertEquals(CatcherError.NEED_LOGIN, CatchModule.listener.catchVideo(link).error)

        val cookie = site.login("alice@example.com", "alice-pass")
        // Once the fetched account is selected, later catches are made with its cookie.
        FacebookLoginProvider.cookieManager.addSelectCookie(AccountUtils.fetchCookieData(cookie)!!).join()
        val video = CatchModule.listener.catchVideo(link).list!!.single()

        // Its 720p file has no sound: the separate audio stream comes with it.
        assertEquals(FacebookSite.url("/media/clip-audio.mp4"), video.resolutions[0].subtitle)
        // The 360p source has no separate audio.
        assertNull(video.resolutions[1].subtitle)
    }

    @Test
    fun linksWithoutAVideoPostAreNotPostsAndAStoppedSiteIsNoInternet() = runBlocking {
        // A story link, a post with no video and an off-site link all count as NOT_POST.
        assertEquals(CatcherError.NOT_POST, CatchModule.listener.catchVideo("https://www.facebook.com/story.php?story_fbid=2003").error)
        assertEquals(CatcherError.NOT_POST, CatchModule.listener.catchVideo("https://www.facebook.com/bob.stone/posts/999").error)
        assertEquals(CatcherError.NOT_POST, CatchModule.listener.catchVideo("https://example.com/videos/2001").error)

        site.server.stop()
        // With the server stopped, a valid watch link reports NO_INTERNET instead.
        assertEquals(CatcherError.NO_INTERNET, CatchModule.listener.catchVideo("https://www.facebook.com/watch/?v=2001").error)
    }

    @Test
    fun pageScriptDataBecomesTheAppsVideoAndBadDataNothing() {
        // The sources are listed lowest first, and only the 720p source has a separate audio file.
        val data = """{"id":"7","title":"Clip","duration":-1,"thumbnail":"t.png","page":"p","owner":{"id":"1","name":"Ann"},
            "sources":[{"height":360,"url":"sd.mp4","audio":null},{"height":720,"url":"hd.mp4","audio":"a.mp4"}]}"""

        val info = FacebookResultMapper.mapVideoInfo(FaceBookCatcherImpl.shared.jsDataToObject(data)!!)

        // The mapper orders the sources by height, highest first, and uses the first one as the
        // main URL; a duration of -1 passes through unchanged.
        assertEquals(listOf("hd.mp4", "sd.mp4"), info.resolutions.map { it.url })
        assertEquals("hd.mp4", info.url)
        assertEquals(-1L, info.duration)
        // Data missing most fields and text that is not JSON both parse to null.
        assertNull(FaceBookCatcherImpl.shared.jsDataToObject("{\"id\":\"7\"}"))
        assertNull(FaceBookCatcherImpl.shared.jsDataToObject("not json"))
    }
}
