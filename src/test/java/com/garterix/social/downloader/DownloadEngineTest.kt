/*
 * Runs the download engine as startApp brings it up, against a local MediaServer, and checks
 * results through the database helper and the files written to disk. The tests cover the limit of
 * five concurrent downloads with rising progress, merging separate video and audio streams, pause
 * and resume through a Range request, retry after a failed download, and restoring a download that
 * a killed process left RUNNING. server.delayPerKbMs slows each 1024-byte chunk so that running
 * states can be seen, and setting it back to 0 lets a transfer finish. waitUntil and settle idle
 * the main looper between checks.
 */
package com.garterix.social.downloader

import app.download.DownloadGlobals
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.DownloadInfo
import model.DownloadProgress
import model.DownloadState
import model.DownloadTask
import model.MediaFileInfo
import request.TaskRequestImpl
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mp4parser.IsoFile
import org.mp4parser.boxes.iso14496.part12.HandlerBox
import org.mp4parser.tools.Path
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The download jobs, through the engine as MyApplication starts it. */
@RunWith(RobolectricTestRunner::class)
class DownloadEngineTest {
    /**
     * Each test instance gets its own server on a free port, and tearDown stops it.
     */
    private val server = MediaServer()

    @After
    fun tearDown() = server.close()

    @Test
    fun downloadWaitsQueuedBeyondFiveThenRunsWithRisingProgressAndCompletesInDownloadFbDown() {
        startApp()
        val clip = media("clip.mp4")
        (1..6).forEach { server.files["/v/$it/clip.mp4"] = clip }
        // At 700 ms per KB the downloads run long enough for queueing and several progress values
        // to be observed.
        server.delayPerKbMs = 700
        val manager = DownloadGlobals.downloadManager
        val url = server.url("/v/6/clip.mp4")
        val seen = mutableListOf<Pair<DownloadState, Int>>()
        var mostRunning = 0
        // Every emitted list updates the highest number of RUNNING items seen and appends the
        // (state, percent) pairs of the sixth download.
        manager.downloadList.observeForever { list ->
            mostRunning = maxOf(mostRunning, list.count { it.state == DownloadState.RUNNING })
            list.filter { it.request.url == url }.forEach { seen += it.state to it.progress.percent }
        }

        (1..6).forEach { manager.download(request(server.url("/v/$it/clip.mp4")), "FBDown") }
        // The timeout is 40 s because the sixth download waits behind five slow ones before it
        // even starts.
        waitUntil(40_000) { seen.any { it.first == DownloadState.COMPLETED } }

        // Exactly five downloads run at once, which is why the sixth download's first recorded
        // state is QUEUED.
        assertEquals(5, mostRunning)
        assertEquals(DownloadState.QUEUED, seen.first().first)
        val running = seen.filter { it.first == DownloadState.RUNNING }.map { it.second }.distinct()
        // The distinct percents, taken in emission order, must number at least two and already be
        // sorted, so progress rose and never fell.
        assertTrue("progress rises while running: $running", running.size >= 2 && running == running.sorted())
        val info = db { getDownloadInfoByUrl(url) }!!
        assertEquals(100, info.progress.percent)
        val file = File(info.mediaFileInfo.filePath)
        // The finished file lands in Download/FBDown, the folder name passed with each download.
        assertEquals(downloadFolder(), file.parentFile)
        assertArrayEquals(clip, file.readBytes())
        // The stored duration must lie within 100 of 1000.
        assertEquals(1000.0, info.mediaFileInfo.duration.toDouble(), 100.0)
        // completeFlows yields the finished download; the 5 s timeout fails the test if nothing
        // arrives.
        val completed = runBlocking { withTimeout(5000) { manager.completeFlows.first() } }
        assertEquals(DownloadState.COMPLETED, completed.state)
    }

    @Test
    fun separateAudioStreamIsMergedIntoOneFileWithBothTracks() {
        startApp()
        server.files["/v/video.mp4"] = media("video.mp4")
        server.files["/a/audio.mp4"] = media("audio.mp4")

        // The second argument of request is the separate audio stream's URL.
        DownloadGlobals.downloadManager.download(request(server.url("/v/video.mp4"), server.url("/a/audio.mp4")), "FBDown")
        waitUntil { db { getDownloadInfoByUrl(server.url("/v/video.mp4")) }.isIn(DownloadState.COMPLETED) }

        val info = db { getDownloadInfoByUrl(server.url("/v/video.mp4")) }!!
        val file = File(info.mediaFileInfo.filePath)
        assertEquals(downloadFolder(), file.parentFile)
        // Collects the handler type of each track in the output; "vide" then "soun" shows both
        // streams were merged into one file.
        val handlers = IsoFile(file).use { iso -> Path.getPaths<HandlerBox>(iso, "moov/trak/mdia/hdlr").map { it.handlerType } }
        assertEquals(listOf("vide", "soun"), handlers)
        assertTrue(info.mediaFileInfo.duration > 500)
        // The per-download cache folder, named by id, is either gone or empty after the merge.
        assertEquals(emptyList<File>(), File(DownloadGlobals.appContext.cacheDir, "${info.id}").listFiles()?.toList() ?: emptyList<File>())
    }

    @Test
    fun pauseResumeAndDeleteActOnADownload() {
        startApp()
        val clip = media("clip.mp4")
        server.files["/v/clip.mp4"] = clip
        server.delayPerKbMs = 600
        val manager = DownloadGlobals.downloadManager
        val url = server.url("/v/clip.mp4")
        manager.download(request(url), "FBDown")
        // Pausing only after some progress ensures a partial file exists for the resume to
        // continue.
        waitUntil { db { getDownloadInfoByUrl(url) }.let { it.isIn(DownloadState.RUNNING) && it!!.progress.percent > 0 } }
        val id = db { getDownloadInfoByUrl(url) }!!.id

        runBlocking { manager.pauseOrResume(id) }
        waitUntil { db { getDownloadInfo(id) }.isIn(DownloadState.PAUSED) }
        val pausedAt = db { getDownloadInfo(id) }!!.progress.percent
        // Waiting 1.5 s without any change in percent shows the transfer really stopped.
        settle(1500)
        assertEquals(pausedAt, db { getDownloadInfo(id) }!!.progress.percent)

        // Removing the delay lets the resumed transfer finish quickly.
        server.delayPerKbMs = 0
        runBlocking { manager.pauseOrResume(id) }
        waitUntil { db { getDownloadInfo(id) }.isIn(DownloadState.COMPLETED) }
        // The resume asked the server for the remaining bytes instead of starting again.
        assertTrue("resumed with a Range request", server.rangeHeaders.isNotEmpty())
        val file = File(db { getDownloadInfo(id) }!!.mediaFileInfo.filePath)
        assertArrayEquals(clip, file.readBytes())

        // delete removes both the database row and the downloaded file.
        manager.delete(id)
        waitUntil { db { getDownloadInfo(id) } == null }
        assertFalse(file.exists())
    }

    @Test
    fun failedDownloadRetries() {
        startApp()
        server.files["/v/clip.mp4"] = media("clip.mp4")
        // The first request for this path gets a 500, and later ones are served normally.
        server.failuresLeft["/v/clip.mp4"] = 1
        val url = server.url("/v/clip.mp4")
        DownloadGlobals.downloadManager.download(request(url), "FBDown")
        // No retry happens by itself: the download stays FAILED until pauseOrResume is called on
        // it.
        waitUntil { db { getDownloadInfoByUrl(url) }.isIn(DownloadState.FAILED) }
        settle(1500) // the user taps retry a moment later

        runBlocking { DownloadGlobals.downloadManager.pauseOrResume(db { getDownloadInfoByUrl(url) }!!.id) }
        waitUntil { db { getDownloadInfoByUrl(url) }.isIn(DownloadState.COMPLETED) }
        assertTrue(File(db { getDownloadInfoByUrl(url) }!!.mediaFileInfo.filePath).exists())
    }

    @Test
    fun afterARestartARunningDownloadIsBackPausedAndResumes() {
        startApp()
        db { getDownloadingCount() }
        settle(1000) // the start's restore is done with the empty database
        val clip = media("clip.mp4")
        server.files["/v/clip.mp4"] = clip
        val url = server.url("/v/clip.mp4")
        // What a process killed mid-download leaves: a RUNNING row and the first bytes of its part.
        val part = File(DownloadGlobals.appContext.cacheDir, "clip.mp4").apply { writeBytes(clip.copyOf(1500)) }
        // Inserts the row and its task by hand: RUNNING at 35%, with the task pointing at the
        // 1500-byte part.
        val id = db {
            saveDownloadInfo(DownloadInfo(-1, request(url), DownloadState.RUNNING, DownloadProgress(35), MediaFileInfo("", 0, "FBDown"), 1, null))
            getDownloadInfoByUrl(url)!!.id.also { insertTask(TaskRequestImpl(DownloadTask(0, it, 0, 35, url, DownloadState.RUNNING, part.path))) }
        }

        // restart forces a fresh engine start, which restores rows from the database as a new
        // process would.
        startApp(restart = true)
        // The restore sets the download to PAUSED, and it stays paused at 35% instead of resuming
        // on its own.
        waitUntil { db { getDownloadInfo(id) }.isIn(DownloadState.PAUSED) }
        settle(1500)
        assertEquals(DownloadState.PAUSED, db { getDownloadInfo(id) }!!.state)
        assertEquals(35, db { getDownloadInfo(id) }!!.progress.percent)

        runBlocking { DownloadGlobals.downloadManager.pauseOrResume(id) }
        waitUntil { db { getDownloadInfo(id) }.isIn(DownloadState.COMPLETED) }
        // Resuming requested only "bytes=1500-", matching the part's length, and the joined file
        // equals the whole clip.
        assertEquals(listOf("bytes=1500-"), server.rangeHeaders)
        assertArrayEquals(clip, File(db { getDownloadInfo(id) }!!.mediaFileInfo.filePath).readBytes())
    }
}
