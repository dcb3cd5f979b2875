package com.garterix.social.downloader.function.dialog.catcher

import author.VideoResolution
import catching.CatchModule
import catchinfo.CatchVideoInfoContract.CatchVideoInfoModel
import com.garterix.social.catcher.facebook.StandInSite
import com.garterix.social.downloader.MediaServer
import com.garterix.social.downloader.media
import com.garterix.social.downloader.startApp
import com.garterix.social.downloader.waitUntil
import kotlinx.coroutines.runBlocking
import model.DownloadState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The catch-info dialog's model: a video handed over from the catcher, its download and the download's controls. */
@RunWith(RobolectricTestRunner::class)
class CatchInfoDialogViewModelTest {
    @get:Rule
    val site = StandInSite()
    private val server = MediaServer()

    @After
    fun tearDown() = server.close()

    @Test
    fun aHandedOverVideoDownloadsTheChosenResolutionPausesResumesAndIsDeleted() {
        val app = startApp()
        val caught = runBlocking { CatchModule.listener.catchVideo("https://www.facebook.com/bob.stone/videos/2001/") }.list!!.single()
        server.files["/v/clip.mp4"] = media("clip.mp4")
        server.delayPerKbMs = 1000
        val slow = VideoResolution(360, 640, server.url("/v/clip.mp4"), null, -1)
        val dialog = CatchInfoDialogViewModel(app, caught.copy(resolutions = listOf(caught.resolutions[0], slow)))
        var model: CatchVideoInfoModel? = null
        dialog.catchVideoInfo.observeForever { model = it }
        waitUntil { model != null }
        assertNull(model!!.downloadInfo)
        assertEquals(listOf(720, 360), model!!.authorInfo!!.resolutions.map { it.height })

        dialog.download(slow)
        waitUntil { model?.downloadInfo?.state == DownloadState.RUNNING }
        val download = model!!.downloadInfo!!
        assertEquals(slow.url, download.request.url)
        assertEquals(caught.id, download.request.id)
        dialog.pauseOrResume(download.id)
        waitUntil { model?.downloadInfo?.state == DownloadState.PAUSED }
        server.delayPerKbMs = 0
        dialog.pauseOrResume(download.id)
        waitUntil { model?.downloadInfo?.state == DownloadState.COMPLETED }
        val file = File(model!!.downloadInfo!!.mediaFileInfo.filePath)
        assertTrue(file.exists())

        dialog.delete()
        waitUntil { model != null && model!!.downloadInfo == null }
        assertFalse(file.exists())
    }
}
