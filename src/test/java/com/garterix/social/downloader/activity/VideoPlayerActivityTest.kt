/*
 * Opens VideoPlayerActivity with the extras used for a finished download (play_video_id) or for an
 * online address (play_video_online_url and its title). It then checks its views while playback
 * runs on the main looper. Each test instance has its own MediaServer for the clip files, closed
 * after the test. Downloaded clips come from downloadClip, which records the download before the
 * player looks up its id; open calls startApp before it builds the activity.
 */
package com.garterix.social.downloader.activity

import android.app.Dialog
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.garterix.social.downloader.MediaServer
import com.garterix.social.downloader.db
import com.garterix.social.downloader.media
import com.garterix.social.downloader.settle
import com.garterix.social.downloader.startApp
import com.garterix.social.downloader.waitUntil
import com.hdvideodownloader.videodownloaderforfacebook.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The player screen as MainFragment starts it, for a download or an online link. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest {
    private val server = MediaServer()

    @After
    fun tearDown() = server.close()

    /**
     * The lambda runs on the intent before the activity is built, so each test sets only the keys
     * its case needs.
     */
    private fun open(extras: Intent.() -> Unit): VideoPlayerActivity {
        val app = startApp()
        val intent = Intent(app, VideoPlayerActivity::class.java).apply(extras)
        return Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as not shown.
     */
    private fun VideoPlayerActivity.shown(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE
    private fun VideoPlayerActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun downloadedFilePlaysPausesSeeksAndShowsItsTimes() {
        startApp()
        // The download finishes first, so both the record and its file exist when the player looks
        // up the id.
        val info = downloadClip(server)
        val activity = open { putExtra("play_video_id", info.id) }
        val seekbar = activity.requireViewById<SeekBar>(R.id.seekbar)
        // The bar's scale is 0 to 1000, so 200 means a fifth of the clip has played.
        waitUntil { seekbar.progress >= 200 }
        assertTrue(activity.shown(R.id.play_img) && !activity.shown(R.id.loading_pb))
        assertEquals(1000, seekbar.max)
        // The clip's length rounds to one second, shown as minutes:seconds.
        assertEquals("0:01", activity.text(R.id.end_time_txt))
        assertEquals("0:00", activity.text(R.id.start_time_txt))
        assertTrue(activity.shown(R.id.trash_button))
        // The title falls back to the original name when the saved file name is empty.
        assertEquals(info.request.fileName.ifEmpty { info.request.originalName }, activity.text(R.id.title_txt))

        activity.requireViewById<View>(R.id.play_img).performClick()
        settle(600) // the bar follows the player every 500 ms
        // Two samples taken 600 ms apart, longer than the 500 ms update, match only while playback
        // is paused.
        val paused = seekbar.progress
        settle(600)
        assertEquals(paused, seekbar.progress)

        // A tap at four fifths of the bar seeks there.
        val x = seekbar.paddingLeft + (seekbar.width - seekbar.paddingLeft - seekbar.paddingRight) * 0.8f
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same spot, 10 ms apart, make a tap rather than a drag.
        seekbar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5f, 0))
        seekbar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, 5f, 0))
        settle(200)
        assertEquals(800.0, seekbar.progress.toDouble(), 50.0)
        // Resuming from 800 plays the last fifth, and at the end the bar returns to 0.
        activity.requireViewById<View>(R.id.play_img).performClick()
        waitUntil { seekbar.progress == 0 } // played to the end, back at the start
    }

    @Test
    fun onlineLinkPlaysAndErrorsShowTheirStates() {
        server.files["/clip.mp4"] = media("clip.mp4")
        val online = open {
            putExtra("play_video_online_url", server.url("/clip.mp4"))
            putExtra("play_video_online_title", "clip")
        }
        // Any progress above 0 shows that the online source loaded and plays.
        waitUntil { online.requireViewById<SeekBar>(R.id.seekbar).progress > 0 }
        assertEquals("clip", online.text(R.id.title_txt))
        // An online link has nothing to delete, so the trash button is not shown.
        assertFalse(online.shown(R.id.trash_button))

        // Port 1 on the loopback address is expected to refuse the connection, while /gone.mp4 is
        // a path the server has no file for.
        val unreachable = open { putExtra("play_video_online_url", "http://127.0.0.1:1/clip.mp4") }
        val refused = open { putExtra("play_video_online_url", server.url("/gone.mp4")) }
        waitUntil { unreachable.shown(R.id.error_txt) && refused.shown(R.id.error_txt) }
        // A failed connection shows the no-connection text with no play button; a missing file
        // offers try again.
        assertEquals(unreachable.getString(R.string.wifi_disconnected), unreachable.text(R.id.error_txt))
        assertFalse(unreachable.shown(R.id.play_img))
        assertTrue(refused.shown(R.id.try_again_txt))
        // The two states tell themselves apart by their icons.
        fun VideoPlayerActivity.icon() = shadowOf(requireViewById<ImageView>(R.id.error_icon).drawable).createdFromResId
        assertEquals(R.drawable.video_error_internet_white_icon, unreachable.icon())
        assertEquals(R.drawable.video_error_source_white_icon, refused.icon())
    }

    @Test
    fun deleteAsksThenRemovesTheDownloadAndClosesThePlayer() {
        startApp()
        val info = downloadClip(server)
        val activity = open { putExtra("play_video_id", info.id) }
        // The trash button appears once the download record has loaded.
        waitUntil { activity.shown(R.id.trash_button) }
        activity.requireViewById<View>(R.id.trash_button).performClick()
        // The short settle shows that the tap alone neither deletes nor closes; only the
        // confirmation does.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        settle(100)
        assertTrue(dialog.isShowing && !activity.isFinishing)
        dialog.requireViewById<View>(R.id.ok_btn).performClick()
        // Confirming removes the record and the media file and finishes the activity.
        waitUntil { db { getDownloadInfo(info.id) } == null }
        assertFalse(File(info.mediaFileInfo.filePath).exists())
        assertTrue(activity.isFinishing)
    }
}
