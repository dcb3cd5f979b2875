/*
 * Drives HomeFragment as a user would, by clicking its header buttons and input, while a
 * StandInSite rule is active for each test. The links typed or pasted are facebook.com URLs, and
 * the tests wait for the rows and state views each one should bring up. The first test follows one
 * post to a finished file. It then reopens the app as a notification tap would and checks that the
 * app asks to play that file.
 */
package com.garterix.social.downloader.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.garterix.social.catcher.facebook.StandInSite
import com.garterix.social.downloader.activity.MainActivity
import com.garterix.social.downloader.db
import com.garterix.social.downloader.downloadFolder
import com.garterix.social.downloader.function.home.HomeFragment
import com.garterix.social.downloader.waitUntil
import com.hdvideodownloader.videodownloaderforfacebook.R
import java.io.File
import model.DownloadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Home as the user drives it: the header's input and buttons, the caught rows, the state row. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * Kotlin needs the get: target so that JUnit sees the rule annotation on the public getter.
     */
    @get:Rule
    val site = StandInSite()

    @Test
    fun aPastedPostLinkListsItsResolutionsAndThePickedOneDownloadsToTheEnd() {
        val main = launchMain()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.facebook.com/bob.stone/videos/2001/"))
        val home = main.page<HomeFragment>().requireView()
        // The paste button reads the link from the clipboard set just above.
        home.byId(R.id.paste_link_btn).performClick()

        home.withText("Download 720p")
        // Both resolutions are offered, and tapping 360p starts that download.
        home.withText("Download 360p").tap()
        home.withText("Downloaded")
        assertEquals("clip.mp4", (home.byId(R.id.file_txt) as TextView).text.toString())
        // The file is saved under its served name in downloadFolder().
        assertTrue(File(downloadFolder(), "clip.mp4").exists())
        assertTrue(home.shownById(R.id.share_view).isNotEmpty())

        // The download's notification, clicked, plays it.
        val id = db { getDownloadInfoListByState(DownloadState.COMPLETED) }.single().id
        // Launching with notification_id set to the completed download's id, as a notification tap
        // would.
        val again = launchMain(Intent(main, MainActivity::class.java).putExtra("notification_id", id))
        waitUntil { shadowOf(again).peekNextStartedActivity() != null }
        // Using -1 as the default makes a missing play_video_id fail the check.
        assertEquals(id, shadowOf(again).nextStartedActivity.getLongExtra("play_video_id", -1))
    }

    @Test
    fun aLoginWalledLinkOffersLoginAPhotoPostTheNotAPostRowAndTextNoLinkAnError() {
        val main = launchMain()
        val home = main.page<HomeFragment>().requireView()
        // Sets the input text, then presses download, as the user would.
        fun type(text: String) {
            (home.byId(R.id.input_edt) as EditText).setText(text)
            home.byId(R.id.download_btn).performClick()
        }

        type("https://m.facebook.com/watch/?v=2002")
        waitUntil { home.shownById(R.id.private_txt).isNotEmpty() }
        home.byId(R.id.login_txt).performClick()
        // The login text opens the dialog fragment tagged post_dialog.
        waitUntil { main.supportFragmentManager.findFragmentByTag("post_dialog") != null }

        type("https://www.facebook.com/story.php?story_fbid=2003")
        waitUntil { home.shownById(R.id.post_txt).isNotEmpty() }
        // The post row replaces the login-walled row left from the previous link.
        assertTrue(home.shownById(R.id.private_txt).isEmpty())

        type("just some words")
        // There is no wait here, so the toast must already be shown when the click returns.
        assertEquals(main.getString(R.string.home_fragment_link_exactly), ShadowToast.getTextOfLatestToast())
    }
}
