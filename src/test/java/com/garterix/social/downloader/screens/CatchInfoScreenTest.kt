/*
 * Drives the catch-info sheet from a real catch. The video caught from the site is sent back
 * through the catch listener with its second resolution pointing at a local MediaServer, which is
 * slowed so the download can be paused part way. The test then takes the sheet through download,
 * pause, resume, play, share and delete. shownDialog waits for the latest dialog to show and
 * returns its decor view, which withText, byId and tap search.
 */
package com.garterix.social.downloader.screens

import android.app.Dialog
import android.view.View
import android.widget.TextView
import author.VideoResolution
import catching.CatchModule
import com.garterix.social.catcher.facebook.StandInSite
import com.garterix.social.downloader.MediaServer
import com.garterix.social.downloader.activity.VideoPlayerActivity
import com.garterix.social.downloader.downloadFolder
import com.garterix.social.downloader.media
import com.garterix.social.downloader.waitUntil
import com.hdvideodownloader.videodownloaderforfacebook.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The catch-info sheet that a video handed over from the browser or stories opens. */
@RunWith(RobolectricTestRunner::class)
class CatchInfoScreenTest {
    @get:Rule
    val site = StandInSite()
    /**
     * Serves files from its files map, and delayPerKbMs slows every kilobyte it sends.
     */
    private val server = MediaServer()

    @After
    fun tearDown() = server.close()

    private fun shownDialog(): View {
        // The sheet and later dialogs appear asynchronously, so this polls until the latest dialog
        // is showing.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return (ShadowDialog.getLatestDialog() as Dialog).window!!.decorView
    }

    @Test
    fun aHandedOverVideoDownloadsFromTheSheetWhichThenPausesPlaysSharesAndDeletes() {
        val main = launchMain()
        val caught = runBlocking { CatchModule.listener.catchVideo("https://www.facebook.com/bob.stone/videos/2001/") }.list!!.single()
        server.files["/v/clip.mp4"] = media("clip.mp4")
        // At 700 ms per kilobyte, progress shows before completion and leaves time to pause.
        server.delayPerKbMs = 700
        val slow = VideoResolution(360, 640, server.url("/v/clip.mp4"), null, -1)
        // Keeps the site's first resolution and replaces the second with the slow local one.
        CatchModule.catchListenerHolder.listener!!(caught.copy(resolutions = listOf(caught.resolutions[0], slow)))

        val sheet = shownDialog()
        sheet.withText("Download 720p")
        sheet.withText("Download 360p").tap()
        // Waits until the percentage has moved off 0%, so the pause below lands mid-download.
        waitUntil { (sheet.byId(R.id.percent_txt) as TextView).text.toString() != "0%" }
        // While the download runs, this button pauses it. After the delay is removed, the same
        // button resumes it.
        sheet.byId(R.id.resume_button).tap()
        sheet.withText("Paused")
        server.delayPerKbMs = 0
        sheet.byId(R.id.resume_button).tap()
        sheet.withText("Downloaded")
        assertEquals("clip.mp4", (sheet.byId(R.id.file_txt) as TextView).text.toString())
        val file = File(downloadFolder(), "clip.mp4")
        assertTrue(file.exists())

        sheet.byId(R.id.play_button).tap()
        // Play starts VideoPlayerActivity, recorded on the main activity's shadow.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(VideoPlayerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        sheet.byId(R.id.share_button).tap()
        // The share dialog is recognised by its list_app view and is allowed up to five seconds to
        // appear.
        waitUntil(5000) { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.list_app) != null } }
        sheet.byId(R.id.delete_button).tap()
        // Delete asks for confirmation first. OK removes the file, and the sheet offers the
        // download again.
        shownDialog().byId(R.id.ok_btn).tap()
        waitUntil { !file.exists() }
        sheet.withText("Download 360p")
    }
}
