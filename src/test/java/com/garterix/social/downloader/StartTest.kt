/*
 * Drives the app from a cold start under Robolectric, through the launcher's splash into
 * MainActivity, and checks what each kind of start shows. It covers the tabs and their pages, the
 * first-start disclaimer, the splash ad on later starts, back handling, settings and search
 * navigation, the rate dialog after a download, a saved theme, and links arriving by share or
 * clipboard. The @Before method makes every test a fresh process start, so preference keys
 * committed early in a test steer the starts that follow. launch returns the intent the splash
 * handed over, and startMain builds MainActivity from it and runs the main looper for a second.
 */
package com.garterix.social.downloader

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import app.ui.AccountDialog
import app.ui2.AppPrefs
import app.download.DownloadGlobals
import model.DownloadState
import rating.LinkDialog
import com.garterix.social.catcher.facebook.StandInSite
import com.garterix.social.downloader.activity.MainActivity
import com.garterix.social.downloader.activity.SplashActivity
import com.garterix.social.downloader.function.browser.BrowserFragment
import com.garterix.social.downloader.function.download.DownloadFragment
import com.garterix.social.downloader.function.home.HomeFragment
import com.garterix.social.downloader.function.home.HomeViewModel
import com.garterix.social.downloader.screens.texts
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hdvideodownloader.videodownloaderforfacebook.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

/**
 * The start, from the manifest's launcher. [start] is also the README's start command: it writes
 * the screen it reaches to target/start-screen.png (or -Dstart.png=...) and prints its texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule
    val site = StandInSite()

    /**
     * A getter, not a stored value, so each access reads the application Robolectric holds at that
     * moment; the cast fails if the manifest's application class is not MyApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * Also read on use, after freshProcess has run this test's start.
     */
    private val prefs get() = AppPrefs.sharedPreferences

    @Before
    fun freshProcess() {
        // Each test is a new process start: the application's one-time set-up runs for this one.
        startApp(restart = true)
        // Clearing after the start leaves only entries the test itself causes, which the ad test
        // relies on when it searches the NativeAdLoader tag.
        ShadowLog.clear()
    }

    /** Starts the launcher activity and lets the splash run; the activity it opens. */
    private fun launch(): Intent {
        // Resolved from the package manager, so the test follows the manifest's launcher entry
        // rather than naming a class; the next line checks that it is the splash.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        // setup takes the splash through create, start, resume and visible.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        // The splash's delay runs on a clock of its own: wait in real time, the looper running.
        waitUntil(10_000) { splash.get().isFinishing }
        // The splash's recorded start is returned, not run, so each caller decides when and how
        // MainActivity is built.
        return shadowOf(splash.get()).nextStartedActivity
    }

    private fun startMain(intent: Intent): MainActivity {
        // Fails early if the splash handed over to anything but MainActivity.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // One second of looper time lets work posted with delays during creation, such as dialogs,
        // run before the caller looks at the screen.
        idle(Duration.ofSeconds(1))
        return main
    }

    private fun idle(time: Duration) {
        val looper = shadowOf(Looper.getMainLooper())
        // The paused looper advances in 100 ms steps, so delayed tasks run at their time and may
        // post more; one second gives 10 steps, and any remainder under 100 ms is dropped.
        repeat(time.toMillis().toInt() / 100) { looper.idleFor(Duration.ofMillis(100)) }
        // Runs whatever is due at the reached time without moving the clock further.
        looper.idle()
    }

    @Test
    fun start() {
        val main = startMain(launch())

        val texts = main.window.decorView.texts()
        val dialog = ShadowDialog.getLatestDialog()
        // The latest dialog may be an old or dismissed one; its texts are read only while it is
        // showing.
        val dialogTexts = if (dialog != null && dialog.isShowing) dialog.window!!.decorView.texts() else emptyList()
        // The start.png system property wins, otherwise target/start-screen.png relative to the
        // working directory.
        val file = File(System.getProperty("start.png", "target/start-screen.png"))
        // Written before the assertions, so a failing check still leaves the picture on disk.
        writePng(main, file)
        println("Screen: ${main.javaClass.simpleName}, picture: ${file.absolutePath}")
        println("Texts: $texts")
        if (dialogTexts.isNotEmpty()) println("Dialog texts: $dialogTexts")

        val tabs = main.requireViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(listOf("Home", "Downloads", "Browser"), (0 until tabs.menu.size()).map { tabs.menu.getItem(it).title.toString() })
        // The pages are children of the navigation host's first fragment; each having a view shows
        // the pager built all three.
        val pages = mainFragment(main).childFragmentManager.fragments
        assertTrue(pages.any { it is HomeFragment && it.view != null })
        assertTrue(pages.any { it is DownloadFragment && it.view != null })
        assertTrue(pages.any { it is BrowserFragment && it.view != null })
        // A zero length means the PNG write produced nothing.
        assertTrue(file.length() > 0)
    }

    @Test
    fun firstStartShowsTheDisclaimerAgreeKeepsItAwayDisagreeCloses() {
        // Nothing has been agreed yet, so the disclaimer must be the latest dialog; the cast fails
        // if another dialog is on top.
        val first = startMain(launch())
        val disclaimer = ShadowDialog.getLatestDialog() as AccountDialog
        assertTrue(disclaimer.isShowing)
        disclaimer.requireViewById<View>(R.id.agree_btn).performClick()
        assertFalse(disclaimer.isShowing)
        // Agreeing commits the key that later starts read.
        assertTrue(prefs.getBoolean("IS_AGREE_DISCLAIMER", false))
        first.finish()

        // Clearing the dialog record lets the null check below see only the second start.
        ShadowDialog.reset()
        // This start skips the splash and builds MainActivity directly.
        startMain(Intent(app, MainActivity::class.java))
        assertNull(ShadowDialog.getLatestDialog())

        // commit writes synchronously, so the third start reads the cleared key.
        prefs.edit().putBoolean("IS_AGREE_DISCLAIMER", false).commit()
        val refused = startMain(Intent(app, MainActivity::class.java))
        (ShadowDialog.getLatestDialog() as AccountDialog).requireViewById<View>(R.id.disagree_btn).performClick()
        assertTrue(refused.isFinishing)
        assertFalse(prefs.getBoolean("IS_AGREE_DISCLAIMER", false))
    }

    @Test
    fun laterStartRequestsTheSplashAdThenOpensMain() {
        // Both keys mark a start after the first one with the disclaimer agreed, which sends the
        // splash down its ad path.
        prefs.edit().putBoolean("is_first_time_open_app", false).putBoolean("IS_AGREE_DISCLAIMER", true).commit()
        val next = launch()
        // The no-fill entry must come from this launch, since the log was cleared after
        // freshProcess.
        assertTrue(ShadowLog.getLogsForTag("NativeAdLoader").any { it.msg.contains("no fill") })
        val main = startMain(next)
        assertNotNull(main.findViewById(R.id.bottom_navigation))
    }

    @Test
    fun backGoesToTheHomeTabThenAsksBeforeLeaving() {
        prefs.edit().putBoolean("IS_AGREE_DISCLAIMER", true).commit()
        val main = startMain(launch())
        val pager = main.requireViewById<ViewPager>(R.id.main_view_pager)
        // Selecting the downloads tab moves the pager to page 1.
        main.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_download
        assertEquals(1, pager.currentItem)
        // A back from any page but home returns to page 0 and reselects the home tab instead of
        // leaving.
        main.onBackPressed()
        assertEquals(0, pager.currentItem)
        assertEquals(R.id.navigation_home, main.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        // On the home tab, back shows a dialog and the activity stays open.
        main.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(main.isFinishing)
    }

    @Test
    fun settingsAndSearchOpenByNavigation() {
        prefs.edit().putBoolean("IS_AGREE_DISCLAIMER", true).commit()
        val main = startMain(launch())
        val nav = main.supportFragmentManager.findFragmentById(R.id.main_navigation)!!.findNavController()
        // Each click is followed by half a second of looper time so the navigation completes
        // before the destination is read.
        main.requireViewById<View>(R.id.more_button).performClick()
        idle(Duration.ofMillis(500))
        assertEquals(R.id.settingFragment, nav.currentDestination!!.id)
        // Back at the main destination, the downloads tab is selected so its search button can be
        // clicked.
        nav.popBackStack()
        main.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_download
        idle(Duration.ofMillis(500))
        main.requireViewById<View>(R.id.search).performClick()
        idle(Duration.ofMillis(500))
        assertEquals(R.id.searchFragment, nav.currentDestination!!.id)
    }

    @Test
    fun aFinishedDownloadOffersTheRateDialogOnce() {
        prefs.edit().putBoolean("IS_AGREE_DISCLAIMER", true).commit()
        startMain(Intent(app, MainActivity::class.java))
        MediaServer().use { server ->
            server.files["/a.mp4"] = media("clip.mp4")
            server.files["/b.mp4"] = media("clip.mp4")
            DownloadGlobals.downloadManager.download(request(server.url("/a.mp4")), "FBDown")
            // The first completed download brings up the rate dialog, polled for up to ten
            // seconds.
            waitUntil(10_000) { ShadowDialog.getLatestDialog() is LinkDialog }
            val rate = ShadowDialog.getLatestDialog()
            rate.dismiss()
            DownloadGlobals.downloadManager.download(request(server.url("/b.mp4")), "FBDown")
            // Waiting for the second record to reach COMPLETED, plus half a second, gives the app
            // its chance to offer the dialog again.
            waitUntil(10_000) { db { getDownloadInfoByUrl(server.url("/b.mp4")) }.isIn(DownloadState.COMPLETED) }
            idle(Duration.ofMillis(500))
            // The dismissed instance still being the latest shows that no second rate dialog
            // appeared.
            assertTrue(ShadowDialog.getLatestDialog() === rate && !rate.isShowing)
        }
    }

    @Test
    fun aDarkThemeSavedInTheSettingsStartsDark() {
        // The saved THEME value is applied at start as the activity's local night mode, which also
        // sets the night bits of its configuration.
        prefs.edit().putInt("THEME", 1).putBoolean("IS_AGREE_DISCLAIMER", true).commit()
        val main = startMain(launch())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, main.delegate.localNightMode)
        // uiMode packs several flags; the mask isolates the night bits.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun aSharedLinkOrACopiedOneEndsInHomesCatch() {
        prefs.edit().putBoolean("IS_AGREE_DISCLAIMER", true).commit()
        val link = "https://www.facebook.com/bob.stone/videos/2001/"
        // A share from Facebook sends the post's title, then its link.
        val share = Intent(app, MainActivity::class.java).setAction(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "Bob Stone's video $link")
        // The shared text has a title before the link, yet the home view model holds only the
        // link, so the app pulls it out of the text.
        val main = startMain(share)
        val home = mainFragment(main).childFragmentManager.fragments.first { it is HomeFragment }
        assertEquals(link, ViewModelProvider(home)[HomeViewModel::class.java].inputText)
        // The catch then puts a name and a quality option on the home screen; the wait polls for
        // up to ten seconds.
        waitUntil(10_000) { main.window.decorView.texts().containsAll(listOf("Bob Stone", "Download 720p")) }

        // A link copied before the next start (no share this time) is read once the window has focus.
        val copied = "https://m.facebook.com/watch/?v=2003"
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is set before the next activity exists, so only the new start can pick it up.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", copied))
        val next = startMain(Intent(app, MainActivity::class.java))
        // The clipboard is read when the window gains focus, so the focus change is delivered by
        // hand before idling.
        next.onWindowFocusChanged(true)
        idle(Duration.ofMillis(500))
        val nextHome = mainFragment(next).childFragmentManager.fragments.first { it is HomeFragment }
        assertEquals(copied, ViewModelProvider(nextHome)[HomeViewModel::class.java].inputText)
    }

    private fun mainFragment(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.main_navigation)!!.childFragmentManager.fragments.first()

    private fun writePng(activity: Activity, file: File) {
        val view = activity.window.decorView
        // createBitmap rejects a zero width or height, which a view that was never laid out would
        // have, so both are clamped to at least 1.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // absoluteFile comes first because a bare relative name has no parent, and parentFile
        // would be null.
        file.absoluteFile.parentFile.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect; use closes the stream even if
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
