package com.garterix.social.downloader.function

import app.download.DownloadGlobals
import app.ui2.AppPrefs
import com.garterix.social.downloader.MediaServer
import com.garterix.social.downloader.db
import com.garterix.social.downloader.function.download.DownloadViewModel
import com.garterix.social.downloader.function.search.SearchViewModel
import com.garterix.social.downloader.isIn
import com.garterix.social.downloader.media
import com.garterix.social.downloader.settle
import com.garterix.social.downloader.startApp
import com.garterix.social.downloader.waitUntil
import items.DownloadItem
import items.ItemType
import items.RowType
import model.DownloadInfo
import model.DownloadRequest
import model.DownloadState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The downloads tab and search, through their view models over the engine and a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class DownloadsTabTest {
    private val server = MediaServer()

    @After
    fun tearDown() = server.close()

    private fun request(path: String, title: String, fileName: String = "") =
        DownloadRequest(path, "user", "", title, "", "", 1000, 48, server.url(path), null, null, fileName = fileName)

    /** Downloads [path] to the end and returns its record. */
    private fun downloaded(path: String, title: String, fileName: String = ""): DownloadInfo {
        server.files[path] = media("clip.mp4")
        DownloadGlobals.downloadManager.download(request(path, title, fileName), "FBDown")
        waitUntil { db { getDownloadInfoByUrl(server.url(path)) }.isIn(DownloadState.COMPLETED) }
        return db { getDownloadInfoByUrl(server.url(path)) }!!
    }

    private fun <T> androidx.lifecycle.LiveData<T>.watch(): () -> T? {
        observeForever { }
        return { value }
    }

    private fun List<DownloadItem>?.shape() = orEmpty().map { it.itemType?.name ?: "${it.rowType}:${it.downloadInfo!!.request.title}" }

    @Test
    fun tabListsRunningRowsAboveFinishedWithLiveProgressAndPausesResumesDeletes() {
        startApp()
        val vm = DownloadViewModel(DownloadGlobals.appContext as android.app.Application)
        val list = vm.listDownload.watch()
        val empty = vm.empty.watch()
        settle(300)
        assertEquals(true, empty())

        val done = downloaded("/v/done.mp4", "done")
        server.files["/v/slow.mp4"] = media("clip.mp4")
        server.delayPerKbMs = 700
        DownloadGlobals.downloadManager.download(request("/v/slow.mp4", "slow"), "FBDown")
        val percents = mutableListOf<Int>()
        vm.listDownload.observeForever { items ->
            items.firstOrNull { it.downloadInfo?.request?.title == "slow" }?.let { percents += it.downloadInfo!!.progress.percent }
        }
        waitUntil { percents.any { it > 0 } }
        assertEquals(listOf("DOWNLOADING_HEADER", "DOWNLOADING_ITEM:slow", "DOWNLOADED_HEADER", "DOWNLOADED_ITEM:done"), list().shape())
        assertEquals(false, empty())
        val slow = list()!![1].downloadInfo!!

        vm.pauseOrResume(slow.id)
        waitUntil { list()!![1].downloadInfo!!.state == DownloadState.PAUSED }
        server.delayPerKbMs = 0
        vm.pauseOrResume(slow.id)
        waitUntil { list().shape() == listOf("DOWNLOADED_HEADER", "DOWNLOADED_ITEM:slow", "DOWNLOADED_ITEM:done") }
        assertTrue("live progress: $percents", percents.distinct().size >= 3)

        vm.delete(done)
        waitUntil { list().shape() == listOf("DOWNLOADED_HEADER", "DOWNLOADED_ITEM:slow") }
        assertFalse(File(done.mediaFileInfo.filePath).exists())
    }

    @Test
    fun failedRowSitsInTheRunningGroupAndRetryDownloadsItAgain() {
        startApp()
        val vm = DownloadViewModel(DownloadGlobals.appContext as android.app.Application)
        val list = vm.listDownload.watch()
        server.files["/v/bad.mp4"] = media("clip.mp4")
        server.failuresLeft["/v/bad.mp4"] = 1
        DownloadGlobals.downloadManager.download(request("/v/bad.mp4", "bad"), "FBDown")
        waitUntil { list().shape() == listOf("DOWNLOADING_HEADER", "FAILED_ITEM:bad") }

        vm.resumeWhenFailed(list()!![1].downloadInfo!!)
        waitUntil { list().shape() == listOf("DOWNLOADED_HEADER", "DOWNLOADED_ITEM:bad") }
        assertTrue(File(list()!![1].downloadInfo!!.mediaFileInfo.filePath).exists())
    }

    @Test
    fun sortByNameOrNewestReordersFinishedRowsAndTheChoiceIsKept() {
        startApp()
        downloaded("/v/1.mp4", "beta")
        downloaded("/v/2.mp4", "alpha")
        downloaded("/v/3.mp4", "gamma")
        AppPrefs.sharedPreferences.edit().putBoolean("sort_key", false).commit()
        val vm = DownloadViewModel(DownloadGlobals.appContext as android.app.Application)
        val list = vm.listDownload.watch()
        waitUntil { list().shape() == listOf("DOWNLOADED_HEADER", "DOWNLOADED_ITEM:gamma", "DOWNLOADED_ITEM:alpha", "DOWNLOADED_ITEM:beta") }

        AppPrefs.sharedPreferences.edit().putBoolean("sort_key", true).commit()
        vm.reloadData()
        waitUntil { list().shape() == listOf("DOWNLOADED_HEADER", "DOWNLOADED_ITEM:alpha", "DOWNLOADED_ITEM:beta", "DOWNLOADED_ITEM:gamma") }

        val again = DownloadViewModel(DownloadGlobals.appContext as android.app.Application).listDownload.watch()
        waitUntil { again().shape() == list().shape() }
    }

    @Test
    fun searchFindsFinishedDownloadsByTitleFileNameOrLinkIgnoringAccentsAndDeletes() {
        startApp()
        val cafe = downloaded("/v/a.mp4", "Caf\u00e9 \u0110\u00e0 L\u1ea1t", "b_trip.mp4")
        downloaded("/v/b.mp4", "Sea", "a_trip.mp4")
        server.files["/v/running.mp4"] = media("clip.mp4")
        server.delayPerKbMs = 500
        DownloadGlobals.downloadManager.download(request("/v/running.mp4", "cafe running"), "FBDown")
        val vm = SearchViewModel(DownloadGlobals.appContext as android.app.Application)
        val found = vm.listDownload.watch()
        val empty = vm.emptySearch.watch()
        fun expect(key: String, vararg titles: String) {
            vm.search(key)
            waitUntil(5000) { found().orEmpty().map { it.request.title } == titles.toList() }
        }

        expect("", "Sea", "Caf\u00e9 \u0110\u00e0 L\u1ea1t")
        expect("cafe da lat", "Caf\u00e9 \u0110\u00e0 L\u1ea1t")
        expect("CAF\u00c9", "Caf\u00e9 \u0110\u00e0 L\u1ea1t")
        expect("/v/b.", "Sea")
        assertEquals(false, empty())
        expect("nothing")
        waitUntil(5000) { empty() == true }

        vm.delete(cafe)
        expect("", "Sea")
    }
}
