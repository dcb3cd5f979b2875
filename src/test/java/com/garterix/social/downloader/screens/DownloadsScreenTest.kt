package com.garterix.social.downloader.screens

import android.app.Dialog
import android.view.View
import android.widget.TextView
import app.download.DownloadGlobals
import com.garterix.social.downloader.MediaServer
import com.garterix.social.downloader.activity.MainActivity
import com.garterix.social.downloader.db
import com.garterix.social.downloader.function.download.DownloadFragment
import com.garterix.social.downloader.isIn
import com.garterix.social.downloader.media
import com.garterix.social.downloader.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hdvideodownloader.videodownloaderforfacebook.R
import model.DownloadRequest
import model.DownloadState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.annotation.Config
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The Downloads tab, its sort sheet and the search screen, over downloads the engine made from 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class DownloadsScreenTest {
    private val server = MediaServer()

    @After
    fun tearDown() = server.close()

    private fun start(path: String, title: String, fileName: String = "") {
        server.files[path] = media("clip.mp4")
        val request = DownloadRequest(path, "user", "", title, "", "", 1000, 48, server.url(path), null, null, fileName = fileName)
        DownloadGlobals.downloadManager.download(request, "FBDown")
    }

    private fun downloaded(path: String, title: String, fileName: String = "") {
        start(path, title, fileName)
        waitUntil { db { getDownloadInfoByUrl(server.url(path)) }.isIn(DownloadState.COMPLETED) }
    }

    /** The list row that shows [text]. */
    private fun View.row(text: String): View {
        var view = withText(text)
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    private fun downloadsTab(main: MainActivity): View {
        main.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_download
        return main.page<DownloadFragment>().requireView()
    }

    private fun confirm() {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as Dialog).window!!.decorView.byId(R.id.ok_btn).tap()
    }

    @Test
    fun runningRowsSitAboveFinishedOnesWithLiveProgressAndPauseResumeRetryDeleteActOnThem() {
        val main = launchMain()
        val tab = downloadsTab(main)
        tab.byId(R.id.no_download_txt)
        downloaded("/v/done.mp4", "done")
        server.files["/v/bad.mp4"] = media("clip.mp4")
        server.failuresLeft["/v/bad.mp4"] = 1
        server.delayPerKbMs = 700
        start("/v/slow.mp4", "slow")
        start("/v/bad.mp4", "bad")
        waitUntil { tab.row("slow").texts().any { it.endsWith("%") && it != "0%" } && tab.texts().contains("bad") }
        assertEquals(listOf("Downloading", "bad", "slow", "Downloaded", "done"), tab.texts().filter { it in setOf("Downloading", "Downloaded", "bad", "slow", "done") })
        assertTrue(tab.row("bad").shownById(R.id.failed_state_text).isNotEmpty())
        assertTrue(tab.shownById(R.id.no_download_txt).isEmpty())

        tab.row("slow").byId(R.id.left_button).tap()
        tab.row("slow").withText("Resume")
        server.delayPerKbMs = 0
        tab.row("slow").byId(R.id.left_button).tap()
        tab.row("bad").byId(R.id.left_button).tap()
        waitUntil { tab.texts().filter { it in setOf("Downloading", "Downloaded", "bad", "slow", "done") } == listOf("Downloaded", "bad", "slow", "done") }

        for (title in listOf("done", "slow", "bad")) {
            val file = File(db { getDownloadInfoByUrl(server.url("/v/$title.mp4")) }!!.mediaFileInfo.filePath)
            tab.row(title).apply { withText("Delete") }.byId(R.id.left_button).tap()
            confirm()
            waitUntil { !tab.texts().contains(title) || tab.shownById(R.id.no_download_txt).isNotEmpty() }
            assertFalse(file.exists())
        }
        tab.byId(R.id.no_download_txt)
    }
}
