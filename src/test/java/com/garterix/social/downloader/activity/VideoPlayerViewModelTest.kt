/*
 * Holds downloadClip, which the activity test also uses, and tests VideoPlayerViewModel directly.
 * One test deletes a finished download's file; the other releases the player when backgrounded and
 * rebuilds it at the kept position. downloadClip gives the clip to the server and asks the
 * download manager for it. It then polls the database until the record for that address is
 * COMPLETED. model attaches observers to the player and error LiveData before applying the test's
 * input.
 */
package com.garterix.social.downloader.activity

import app.download.DownloadGlobals
import com.garterix.social.downloader.MediaServer
import com.garterix.social.downloader.db
import com.garterix.social.downloader.isIn
import com.garterix.social.downloader.media
import com.garterix.social.downloader.request
import com.garterix.social.downloader.settle
import com.garterix.social.downloader.startApp
import com.garterix.social.downloader.waitUntil
import com.google.android.exoplayer2.Player
import model.DownloadInfo
import model.DownloadState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import video.VideoState
import java.io.File

/** Downloads a clip through the engine, as the app does, and returns its finished record. */
fun downloadClip(server: MediaServer): DownloadInfo {
    server.files["/v/clip.mp4"] = media("clip.mp4")
    val url = server.url("/v/clip.mp4")
    DownloadGlobals.downloadManager.download(request(url), "FBDown")
    // After the wait the record is read once more, because the non-null assertion needs the final
    // value.
    waitUntil { db { getDownloadInfoByUrl(url) }.isIn(DownloadState.COMPLETED) }
    return db { getDownloadInfoByUrl(url) }!!
}

/** The player's view model: its ExoPlayer runs on Robolectric, with time passing on the main looper. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerViewModelTest {
    private val server = MediaServer()

    @After
    fun tearDown() = server.close()

    private fun model(input: VideoPlayerViewModel.() -> Unit) = VideoPlayerViewModel(startApp()).apply {
        // Empty observers keep both LiveData observed, so sources that run only while active still
        // deliver values.
        player.observeForever { }
        error.observeForever { }
        input()
    }

    @Test
    fun aDownloadWhoseFileIsGoneShowsTheMissingFileState() {
        startApp()
        val info = downloadClip(server)
        // Deleting the file leaves the record, so the id still resolves but its path is missing.
        File(info.mediaFileInfo.filePath).delete()
        val vm = model { sendInputVideo(offlineVideoId = info.id) }
        waitUntil { vm.error.value != null }
        assertEquals(VideoState.ERROR_OFFLINE_PATH, vm.error.value)
        // No player is built for a missing file.
        assertNull(vm.player.value)
    }

    @Test
    fun releasedOnStopAndRebuiltOnStartAtTheSamePosition() {
        server.files["/clip.mp4"] = media("clip.mp4")
        val vm = model { sendInputVideo(onlineUrl = server.url("/clip.mp4")) }
        // Playing at least 400 ms before the pause makes the kept position non-zero, so a reset to
        // the start would show.
        waitUntil { (vm.player.value?.currentPosition ?: 0) >= 400 }
        vm.pausePlayer()
        settle(100)
        val position = vm.player.value!!.currentPosition
        // Backgrounding releases the player and clears the LiveData; onReStartVideo builds a new
        // one.
        vm.onBackgrounded()
        assertNull(vm.player.value)
        vm.onReStartVideo()
        val player = vm.player.value!!
        waitUntil { player.playbackState == Player.STATE_READY }
        // The rebuilt player returns to the paused position and stays paused.
        assertEquals(position, player.currentPosition)
        assertFalse(player.playWhenReady)
    }
}
