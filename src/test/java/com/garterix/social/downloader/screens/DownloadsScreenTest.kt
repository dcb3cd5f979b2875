/*
 * Drives the Downloads tab, its sort sheet and its search dialog through their views, over
 * downloads that a local MediaServer serves as media("clip.mp4"). start() only queues a request
 * with DownloadGlobals.downloadManager, while downloaded() also waits until the database marks
 * that URL COMPLETED, so a test uses it when a row must already sit among the finished ones.
 * Downloads end on other threads, so every check goes through waitUntil or a Screens helper that
 * waits. The server's delayPerKbMs and failuresLeft decide how slow a download runs or whether it
 * fails.
 */
package com.garterix.social.downloader.screens

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.Checkable
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadGlobals
import com.garterix.social.downloader.MediaServer
import com.garterix.social.downloader.activity.MainActivity
import com.garterix.social.downloader.activity.VideoPlayerActivity
import com.garterix.social.downloader.db
import com.garterix.social.downloader.function.download.DownloadFragment
import com.garterix.social.downloader.isIn
import com.garterix.social.downloader.media
import com.garterix.social.downloader.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hdvideodownloader.videodownloaderforfacebook.R
import java.io.File
import model.DownloadRequest
import model.DownloadState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Downloads tab, its sort sheet and the search screen, over downloads the engine made from 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class DownloadsScreenTest {
    /**
     * JUnit builds a new instance for each test method, so each test has its own server, and
     * tearDown closes it.
     */
    private val server = MediaServer()

    @After
    fun tearDown() = server.close()

    private fun start(path: String, title: String) {
        server.files[path] = media("clip.mp4")
        // The URL is the server's URL for the path, and the tests later use that same URL to find
        // the download's row in the database.
        val request = DownloadRequest(path, "user", "", title, "", "", 1000, 48, server.url(path), null, null)
        DownloadGlobals.downloadManager.download(request, "FBDown")
    }

    private fun downloaded(path: String, title: String) {
        start(path, title)
        // Polls until the database row for this URL is in COMPLETED.
        waitUntil { db { getDownloadInfoByUrl(server.url(path)) }.isIn(DownloadState.COMPLETED) }
    }

    /** The list row that shows [text]. */
    private fun View.row(text: String): View {
        var view = withText(text)
        // Climbs from the text to the item view held directly by the RecyclerView; a text outside
        // any RecyclerView fails the cast once the climb reaches the window's root.
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    private fun downloadsTab(main: MainActivity): View {
        // Selecting the navigation item shows the download page, which page() then finds in the
        // pager.
        main.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_download
        return main.page<DownloadFragment>().requireView()
    }

    private fun confirm() = dialogWith(R.id.ok_btn).byId(R.id.ok_btn).tap()

    @Test
    fun runningRowsSitAboveFinishedOnesWithLiveProgressAndPauseResumeRetryDeleteActOnThem() {
        val main = launchMain()
        val tab = downloadsTab(main)
        // Waits for the empty-list message, so the tab starts with no downloads.
        tab.byId(R.id.no_download_txt)
        downloaded("/v/done.mp4", "done")
        server.files["/v/bad.mp4"] = media("clip.mp4")
        // The server fails the first request for bad.mp4, so that download ends failed until it is
        // retried.
        server.failuresLeft["/v/bad.mp4"] = 1
        // At 700 ms per KB, slow.mp4 stays running long enough to be seen part way.
        server.delayPerKbMs = 700
        start("/v/slow.mp4", "slow")
        start("/v/bad.mp4", "bad")
        // A percentage other than 0% on slow's row shows that progress is updating live.
        waitUntil { tab.row("slow").texts().any { it.endsWith("%") && it != "0%" } && tab.texts().contains("bad") }
        // The filter keeps only section headers and titles, so this checks their order: the
        // running section first, with bad above slow, then the finished section with done.
        assertEquals(listOf("Downloading", "bad", "slow", "Downloaded", "done"), tab.texts().filter { it in setOf("Downloading", "Downloaded", "bad", "slow", "done") })
        assertTrue(tab.row("bad").shownById(R.id.failed_state_text).isNotEmpty())
        assertTrue(tab.shownById(R.id.no_download_txt).isEmpty())

        // On a running row the left button pauses, and it then reads Resume.
        tab.row("slow").byId(R.id.left_button).tap()
        tab.row("slow").withText("Resume")
        // With no delay, the resumed download can finish quickly.
        server.delayPerKbMs = 0
        tab.row("slow").byId(R.id.left_button).tap()
        // The left button on bad's failed row retries it, and with its one failure used up it
        // completes.
        tab.row("bad").byId(R.id.left_button).tap()
        // Once nothing runs, the Downloading header is gone and all three rows are finished.
        waitUntil { tab.texts().filter { it in setOf("Downloading", "Downloaded", "bad", "slow", "done") } == listOf("Downloaded", "bad", "slow", "done") }

        for (title in listOf("done", "slow", "bad")) {
            // The file path is read before deleting, while the database row still exists.
            val file = File(db { getDownloadInfoByUrl(server.url("/v/$title.mp4")) }!!.mediaFileInfo.filePath)
            tab.row(title).apply { withText("Delete") }.byId(R.id.left_button).tap()
            confirm()
            // Waits until the row is gone or the empty message shows.
            waitUntil { !tab.texts().contains(title) || tab.shownById(R.id.no_download_txt).isNotEmpty() }
            assertFalse(file.exists())
        }
        // With all three deleted, the empty message is back.
        tab.byId(R.id.no_download_txt)
    }

    private fun View.titles() = texts().filter { it in setOf("alpha", "beta", "gamma") }

    @Test
    fun sortByNameOrNewestReordersTheFinishedRowsAndTheChoiceIsKept() {
        launchMain()
        downloaded("/v/1.mp4", "beta")
        downloaded("/v/2.mp4", "alpha")
        downloaded("/v/3.mp4", "gamma")
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = downloadsTab(first)
        // Each download is awaited in turn, so gamma finished last; newest first gives gamma,
        // alpha, beta.
        waitUntil { tab.titles() == listOf("gamma", "alpha", "beta") }

        tab.byId(R.id.sort).tap()
        dialogWith(R.id.sort_by_name).byId(R.id.sort_by_name).tap()
        waitUntil { tab.titles() == listOf("alpha", "beta", "gamma") }
        // Finishing this activity means the next one must get the sort choice from stored state,
        // not from this screen.
        first.finish()

        val again = downloadsTab(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        waitUntil { again.titles() == listOf("alpha", "beta", "gamma") }
        again.byId(R.id.sort).tap()
        // The sheet reopens with by-name checked, matching the kept order.
        assertTrue((dialogWith(R.id.by_name).byId(R.id.by_name) as Checkable).isChecked)
        dialogWith(R.id.sort_by_time).byId(R.id.sort_by_time).tap()
        waitUntil { again.titles() == listOf("gamma", "alpha", "beta") }
    }

    @Test
    fun searchFindsFinishedDownloadsIgnoringAccentsThenSharesPlaysAndDeletes() {
        val main = launchMain()
        downloaded("/v/a/b_trip.mp4", "Caf\u00e9 \u0110\u00e0 L\u1ea1t")
        // The two paths are built so that the keys "a_trip" and "/v/b/" match only Sea's path and
        // not the cafe download's, which shows that search also looks at the URL path and not only
        // the title.
        downloaded("/v/b/a_trip.mp4", "Sea")
        // At 5000 ms per KB, "Cafe running" stays unfinished, and no search result ever lists it.
        server.delayPerKbMs = 5000
        start("/v/c.mp4", "Cafe running")
        val player = ComponentName("org.example.player", "org.example.player.Share")
        shadowOf(main.packageManager).apply {
            addActivityIfNotPresent(player)
            addIntentFilterForActivity(player, IntentFilter(Intent.ACTION_SEND, "video/*"))
        }
        downloadsTab(main).byId(R.id.search).tap()
        val search = dialogWith(R.id.edt_txt)
        val cafe = "Caf\u00e9 \u0110\u00e0 L\u1ea1t"
        fun find(key: String, vararg titles: String) {
            (search.byId(R.id.edt_txt) as EditText).setText(key)
            // Waits until exactly these titles, in this order, are listed.
            waitUntil { search.texts().filter { it == cafe || it == "Sea" || it == "Cafe running" } == titles.toList() }
        }
        find("a_trip", "Sea")
        find("/v/b/", "Sea")
        // Per the test name, these two keys must find the cafe title by ignoring case and accents.
        find("CAF\u00c9", cafe)
        find("cafe da lat", cafe)

        val file = File(db { getDownloadInfoByUrl(server.url("/v/a/b_trip.mp4")) }!!.mediaFileInfo.filePath)
        search.row(cafe).byId(R.id.right_button).tap()
        // Picking the app from the share dialog starts an activity whose EXTRA_INTENT holds the
        // send intent aimed at that package.
        dialogWith(R.id.list_app).withText("org.example.player.Share").tap()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val sent = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("org.example.player" to "video/*", sent.`package` to sent.type)
        val link = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", link.scheme)
        // The content URI resolves through the app's provider to the whole file, with the same
        // byte count.
        assertEquals(file.length(), main.contentResolver.openInputStream(link)!!.use { it.readBytes() }.size.toLong())

        search.row(cafe).byId(R.id.preview_cv).tap()
        // Tapping the preview opens VideoPlayerActivity.
        assertEquals(VideoPlayerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        search.row(cafe).byId(R.id.left_button).tap()
        confirm()
        waitUntil { !search.texts().contains(cafe) }
        assertFalse(file.exists())
        // An empty key lists every finished download, which leaves only Sea.
        find("", "Sea")
    }
}
