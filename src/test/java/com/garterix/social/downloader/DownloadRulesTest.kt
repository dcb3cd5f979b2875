/*
 * Checks the rules and failure paths of the download engine against the same MediaServer and
 * startApp helpers. The cases are: DownloadService's progress and completion notifications and the
 * service stopping itself, repeated requests for one URL, a completed download whose file has
 * vanished by the next start, a merge with an audio stream that is not MP4, a part resumed on a
 * server that ignores Range, and reading a finished file back through the app's FileProvider.
 */
package com.garterix.social.downloader

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.download.DownloadGlobals
import com.garterix.social.downloader.service.DownloadService
import model.DownloadInfo
import model.DownloadProgress
import model.DownloadState
import model.MediaFileInfo
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import request.TaskRequestImpl
import java.io.File

/** The rules and error paths the download jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class DownloadRulesTest {
    private val server = MediaServer()

    @After
    fun tearDown() = server.close()

    @Test
    fun serviceShowsProgressThenACompletedNotificationThatOpensTheDownload() {
        startApp()
        server.files["/v/clip.mp4"] = media("clip.mp4")
        server.delayPerKbMs = 600
        val app = DownloadGlobals.appContext
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The service is started before the download so that it is there to post the notifications
        // checked below.
        val service = Robolectric.buildService(DownloadService::class.java).create().startCommand(0, 1)
        val url = server.url("/v/clip.mp4")
        DownloadGlobals.downloadManager.download(request(url), "FBDown")

        // A notification whose "android.progress" extra is above 0 shows that progress was being
        // reported.
        waitUntil { notifications.allNotifications.any { it.extras.getInt("android.progress") > 0 } }
        waitUntil { db { getDownloadInfoByUrl(url) }.isIn(DownloadState.COMPLETED) }
        val id = db { getDownloadInfoByUrl(url) }!!.id
        // The completion notification is posted under the download id as its notification id.
        waitUntil { notifications.getNotification(id.toInt()) != null }
        val opened = shadowOf(notifications.getNotification(id.toInt()).contentIntent).savedIntent
        // Tapping it opens MainActivity, with the download id in the notification_id extra.
        assertEquals("com.garterix.social.downloader.activity.MainActivity", opened.component!!.className)
        assertEquals(id, opened.getLongExtra("notification_id", -1))

        // A start command carrying download_service_id cancels that download's notification.
        service.withIntent(Intent(app, DownloadService::class.java).putExtra("download_service_id", id)).startCommand(0, 2)
        assertNull(notifications.getNotification(id.toInt()))
        settle(3500)
        // With nothing left to do, the service has stopped itself within 3.5 s.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun aRepeatedRequestIsIgnoredWhileItRunsOrItsFileExistsAndDownloadedAgainOnceItIsGone() {
        startApp()
        val clip = media("clip.mp4")
        server.files["/v/clip.mp4"] = clip
        server.delayPerKbMs = 300
        val url = server.url("/v/clip.mp4")
        DownloadGlobals.downloadManager.download(request(url), "FBDown")
        waitUntil { db { getDownloadInfoByUrl(url) }.let { it.isIn(DownloadState.RUNNING) && it!!.progress.percent > 0 } }
        // A request for the same URL while it is still running is ignored.
        DownloadGlobals.downloadManager.download(request(url), "FBDown")
        server.delayPerKbMs = 0
        waitUntil { db { getDownloadInfoByUrl(url) }.isIn(DownloadState.COMPLETED) }
        val first = db { getDownloadInfoByUrl(url) }!!
        assertArrayEquals(clip, File(first.mediaFileInfo.filePath).readBytes())

        DownloadGlobals.downloadManager.download(request(url), "FBDown")
        settle(1500)
        // Only one server request was made in total, so neither repeat triggered a transfer, and
        // the stored row stays exactly the same.
        assertEquals(1, server.requests.size)
        assertEquals(first, db { getDownloadInfoByUrl(url) })

        // Once the file is deleted, the same URL downloads again under the same id.
        File(first.mediaFileInfo.filePath).delete()
        DownloadGlobals.downloadManager.download(request(url), "FBDown")
        waitUntil { server.requests.size == 2 && db { getDownloadInfoByUrl(url) }.isIn(DownloadState.COMPLETED) }
        assertEquals(first.id, db { getDownloadInfoByUrl(url) }!!.id)
        assertTrue(File(db { getDownloadInfoByUrl(url) }!!.mediaFileInfo.filePath).exists())
    }

    @Test
    fun aCompletedDownloadWhoseFileIsGoneIsFailedAtTheNextStart() {
        startApp()
        val url = server.url("/v/gone.mp4")
        // A COMPLETED row whose file in the download folder was never written.
        db {
            saveDownloadInfo(
                DownloadInfo(-1, request(url), DownloadState.COMPLETED, DownloadProgress(100),
                    MediaFileInfo(File(downloadFolder(), "gone.mp4").path, 1000, "FBDown"), 1, null)
            )
        }
        startApp(restart = true)
        // The next start notices the missing file and marks the row FAILED.
        waitUntil { db { getDownloadInfoByUrl(url) }.isIn(DownloadState.FAILED) }
    }

    @Test
    fun anAudioStreamThatIsNoMp4FailsTheMergeAndLeavesNoFile() {
        startApp()
        server.files["/v/video.mp4"] = media("video.mp4")
        // The audio body is plain text, which the merge cannot read as MP4.
        server.files["/a/audio.mp4"] = "not a video".toByteArray()
        val url = server.url("/v/video.mp4")
        DownloadGlobals.downloadManager.download(request(url, server.url("/a/audio.mp4")), "FBDown")

        waitUntil { db { getDownloadInfoByUrl(url) }.isIn(DownloadState.FAILED) }
        val id = db { getDownloadInfoByUrl(url) }!!.id
        // A failed merge leaves neither the per-download cache folder nor any file in the download
        // folder.
        assertFalse(File(DownloadGlobals.appContext.cacheDir, "$id").exists())
        assertEquals(emptyList<String>(), downloadFolder().list()?.toList() ?: emptyList<String>())
    }

    @Test
    fun aPartResumedOnAServerThatIgnoresRangeStartsOver() {
        startApp()
        val clip = media("clip.mp4")
        server.files["/v/clip.mp4"] = clip
        // With Range ignored, the server answers 200 with the whole body.
        server.honourRange = false
        val file = File(DownloadGlobals.appContext.cacheDir, "part.mp4").apply { writeBytes(clip.copyOf(1000)) }
        // A single task driven directly with id 1, the URL and the part file's path, with no
        // manager involved.
        val part = TaskRequestImpl(1, server.url("/v/clip.mp4"), file.path)

        part.resume()
        waitUntil { part.state == DownloadState.COMPLETED }
        // The Range header was sent, yet the file equals the clip. The full 200 body replaced the
        // 1000-byte part rather than being appended to it.
        assertEquals(listOf("bytes=1000-"), server.rangeHeaders)
        assertArrayEquals(clip, file.readBytes())
        assertEquals(100, part.task().progress)
    }

    @Test
    fun aSharedLinkOfADownloadResolvesToItsFileAndPath() {
        val app = startApp()
        val file = File(downloadFolder(), "clip.mp4").apply { parentFile!!.mkdirs(); writeBytes(media("clip.mp4")) }
        // The authority must match the FileProvider the app declares.
        val uri = FileProvider.getUriForFile(app, "com.hdvideodownloader.videodownloaderforfacebook.provider", file)

        // Querying the _data column of the shared URI returns the file's absolute path.
        val path = app.contentResolver.query(uri, arrayOf("_data"), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        assertEquals(file.absolutePath, path)
        assertArrayEquals(file.readBytes(), app.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    }
}
