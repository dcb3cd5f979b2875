/*
 * Runs HomeViewModel against the site rule and the download engine, copying every homeViewItems
 * emission into items through a forever observer. The list holds one header with a loading flag,
 * at most one state row, and the caught video models, whose downloadInfo follows their download.
 * catchUntil starts a catch and polls until the state row is past LOADING_DATA, the header has
 * stopped loading and a per-test condition holds. Results and state arrive separately, so all
 * three conditions are needed. Setup gives the active network Wi-Fi capabilities before the view
 * model is built.
 */
package com.garterix.social.downloader.function.home

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import catchinfo.CatchVideoInfoContract
import catchinfo.CatchVideoInfoContract.CatchVideoInfoModel
import com.example.facebook.catcher.FacebookSite
import com.garterix.social.catcher.facebook.FacebookLoginProvider
import com.garterix.social.catcher.facebook.StandInSite
import com.garterix.social.catcher.facebook.utils.AccountUtils
import com.garterix.social.downloader.MyApplication
import com.garterix.social.downloader.downloadFolder
import com.garterix.social.downloader.startApp
import com.garterix.social.downloader.waitUntil
import kotlinx.coroutines.runBlocking
import model.DownloadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/** Home's catch and download, against the Facebook stand-in and the download engine. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    @get:Rule
    val site = StandInSite()

    private lateinit var app: MyApplication
    private lateinit var home: HomeViewModel
    /**
     * Replaced with each emission, and observeForever needs no lifecycle owner, so it stays
     * current throughout.
     */
    private var items: List<CatchVideoInfoContract> = emptyList()

    @Before
    fun start() {
        app = startApp()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        home = HomeViewModel(app)
        home.homeViewItems.observeForever { items = it }
    }

    private fun videos() = items.filterIsInstance<CatchVideoInfoModel>()

    /**
     * Null when no state row is present, and it throws if there are two.
     */
    private fun stateRow() = items.filterIsInstance<CatchVideoInfoContract.State>().singleOrNull()?.state

    /**
     * single() asserts there is exactly one header.
     */
    private fun headerLoading() = items.filterIsInstance<CatchVideoInfoContract.Header>().single().isLoading

    private fun catchUntil(url: String, done: () -> Boolean) {
        home.catcher(url)
        waitUntil { stateRow() != HomeState.LOADING_DATA && done() && !headerLoading() }
    }

    @Test
    fun eachCatchErrorShowsItsStateRowAndOfflineKeepsTheResults() {
        // This link yields the need-login row, and needLogin is set as well.
        catchUntil("https://m.facebook.com/watch/?v=2002") { stateRow() == HomeState.RESULT_NEED_LOGIN }
        assertEquals(true, home.needLogin.value)

        catchUntil("https://www.facebook.com/story.php?story_fbid=2003") { stateRow() == HomeState.RESULT_POST_LINK }

        catchUntil("https://www.facebook.com/bob.stone/videos/2001/") { videos().isNotEmpty() }
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With the default network marked inactive, the next catch shows NO_INTERNET while keeping
        // the earlier result: still one video, with author id 3001.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        catchUntil("https://www.facebook.com/watch/?v=2001") { stateRow() == HomeState.NO_INTERNET }
        assertEquals("3001", videos().single().authorInfo!!.id)

        shadowOf(connectivity).setDefaultNetworkActive(true)
        // With the server stopped, a catch fails with RESULT_ERROR and empties the video list.
        site.server.stop()
        // The state row and the list come from two sources: wait for both.
        catchUntil("https://www.facebook.com/watch/?v=2001") { stateRow() == HomeState.RESULT_ERROR && videos().isEmpty() }
    }

    @Test
    fun aChosenResolutionDownloadsToCompletionAndRowAndDownloadAreDeleted() {
        catchUntil("https://www.facebook.com/bob.stone/videos/2001/") { videos().isNotEmpty() }
        // Index 1 is the resolution that the assertions below show to be 360 pixels high.
        val sd = videos().single().authorInfo!!.resolutions[1]

        home.download("3001", sd)
        // Polls the row's download until its state is COMPLETED, and downloadInfo is null until
        // the download begins.
        waitUntil { videos().single().downloadInfo?.state == DownloadState.COMPLETED }

        val download = videos().single().downloadInfo!!
        assertEquals(sd.url, download.request.url)
        assertEquals(360, download.request.height)
        assertEquals(100, download.progress.percent)
        val file = File(download.mediaFileInfo.filePath)
        // The finished file is saved directly in the app's download folder.
        assertEquals(downloadFolder(), file.parentFile)

        // Deleting a row's download leaves the caught video; deleting it then drops the row.
        home.delete(videos().single())
        // The first delete removes only the download and its file, keeping the row with a null
        // downloadInfo. The second delete removes the row, leaving one header that is not loading.
        waitUntil { videos().singleOrNull()?.let { it.downloadInfo == null } == true }
        assertFalse(file.exists())
        home.delete(videos().single())
        waitUntil { videos().isEmpty() }
        assertEquals(listOf(false), items.filterIsInstance<CatchVideoInfoContract.Header>().map { it.isLoading })
    }

    @Test
    fun aResolutionWithASeparateAudioStreamDownloadsBothMerged() {
        val cookie = site.login("alice@example.com", "alice-pass")
        // The account is selected before the catch, and join() waits for it, because this link
        // needs a login.
        runBlocking { FacebookLoginProvider.cookieManager.addSelectCookie(AccountUtils.fetchCookieData(cookie)!!).join() }
        catchUntil("https://m.facebook.com/watch/?v=2002") { videos().isNotEmpty() }
        val hd = videos().single().authorInfo!!.resolutions[0]

        home.download(videos().single().authorInfo!!.id, hd)
        waitUntil { videos().single().downloadInfo?.state == DownloadState.COMPLETED }

        val request = videos().single().downloadInfo!!.request
        // The request carries a separate audioUrl for the audio stream alongside the video URL.
        assertEquals(FacebookSite.url("/media/clip-audio.mp4"), request.audioUrl)
        assertEquals(hd.url, request.url)
    }
}
