/*
 * Starts the main activity in a fresh process and switches the bottom bar to the trending item. It
 * then finds the browser fragment through the navigation host and exercises its three tabs. The
 * first test checks the tab titles and the URL each web view loads. It also checks the login panel
 * that appears when page markup holds a login form, the hand-off from a reported video to the
 * catch-info destination, and the stories login button that returns to the feed. The second test
 * selects an account first, then walks the stories grid: it opens the pager, plays, downloads,
 * taps to the next story and swipes to the next user. nav is set by openBrowser and read later to
 * check the navigation destination.
 */
package com.garterix.social.downloader.function.browser

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.ui2.AppPrefs
import com.example.facebook.catcher.FacebookSite
import com.example.facebook.catcher.SiteClient
import com.garterix.social.catcher.facebook.StandInSite
import com.garterix.social.catcher.facebook.screen.FaceBookWebView
import com.garterix.social.catcher.facebook.screen.browser.v2.FacebookBrowserFragmentV2
import com.garterix.social.catcher.facebook.screen.login.DialogLoginFragment
import com.garterix.social.catcher.facebook.screen.newfeed.FacebookNewFeedFragment
import com.garterix.social.catcher.facebook.screen.stories.grid.StoriesGridFragment
import com.garterix.social.catcher.facebook.screen.watch.FacebookWatchFragment
import com.garterix.social.catcher.facebook.ui.player_view.PlayControllerView
import com.garterix.social.downloader.activity.MainActivity
import com.garterix.social.downloader.startApp
import com.garterix.social.downloader.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.hdvideodownloader.videodownloaderforfacebook.R
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garterix.social.catcher.facebook.FacebookLoginProvider
import data.cookie.CookieData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's browser tab: its news feed, Watch and stories tabs, as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class BrowserTabTest {
    @get:Rule
    val site = StandInSite()

    /**
     * Assigned in openBrowser, and later read for the current navigation destination.
     */
    private lateinit var nav: NavHostFragment

    @Before
    fun freshProcess() {
        // Runs before each test, with restart = true.
        startApp(restart = true)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Because T is reified, the cast is really checked. A container holding another fragment, or
     * none, fails here at once.
     */
    private inline fun <reified T : Fragment> shown(browser: Fragment): T =
        browser.childFragmentManager.findFragmentById(R.id.browser_tab_container) as T

    /** The main screen, on its browser tab; the tab's fragment. */
    private fun openBrowser(): FacebookBrowserFragmentV2 {
        // Written before the activity is built, so the value is stored when the main screen
        // starts.
        AppPrefs.sharedPreferences.edit().putBoolean("IS_AGREE_DISCLAIMER", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Setting selectedItemId acts like tapping the item, so navigation moves to the trending
        // destination once the looper is idled.
        main.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_trending
        idle()
        nav = main.supportFragmentManager.findFragmentById(R.id.main_navigation) as NavHostFragment
        // Goes from the nav host to its first child, then to that child's BrowserFragment, then to
        // whatever is in browser_container. Each first() throws if its level is empty.
        return nav.childFragmentManager.fragments.first().childFragmentManager.fragments
            .first { it is BrowserFragment }.childFragmentManager.findFragmentById(R.id.browser_container) as FacebookBrowserFragmentV2
    }

    @Test
    fun theTabsOpenWithTheirPanelsAndAVideoAPageReportsOpensTheCatchDialog() {
        val browser = openBrowser()
        val tabs = browser.requireView().requireViewById<TabLayout>(R.id.browser_tabs)
        assertEquals(listOf("News Feed", "Watch", "Stories"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // lastLoadedUrl is the last URL passed to loadUrl on the shadowed web view, here the
        // site's root page.
        val feed = shown<FacebookNewFeedFragment>(browser).requireView().requireViewById<FaceBookWebView>(R.id.web_view)
        assertEquals(FacebookSite.url("/"), shadowOf(feed).lastLoadedUrl)

        // Watch: the site's Watch page; a login form in its markup shows the login panel.
        tabs.getTabAt(1)!!.select()
        idle()
        val watch = shown<FacebookWatchFragment>(browser).requireView()
        val web = watch.requireViewById<FaceBookWebView>(R.id.web_view)
        assertEquals(FacebookSite.url("/watch"), shadowOf(web).lastLoadedUrl)
        // showHTML feeds the markup straight in. A form with the id login_form is what makes the
        // login panel appear.
        web.showHTML("<html><form id=\"login_form\"></form></html>")
        idle()
        val watchLogin = watch.requireViewById<View>(R.id.login_account_layout)
        assertEquals(View.VISIBLE, watchLogin.visibility)
        watchLogin.requireViewById<View>(R.id.login_button).performClick()
        idle()
        // single() also asserts that the login dialog is the Watch fragment's only child fragment.
        assertTrue(shown<FacebookWatchFragment>(browser).childFragmentManager.fragments.single() is DialogLoginFragment)

        // A video the page reports opens the catch-info dialog over the main screen.
        val video = SiteClient.get(FacebookSite.url("/watch/?v=2001"), null).data()!!
            .getJSONObject("post").getJSONArray("videos").getJSONObject(0)
        // The video JSON is fetched from the site's watch endpoint and passed in as the page
        // would, through videoInfoCallBack.
        web.videoInfoCallBack(video.toString())
        idle()
        assertEquals(R.id.catchVideoInfoDialog, nav.navController.currentDestination!!.id)

        // Stories, with no account: the login panel, whose button leads to the news feed's login.
        tabs.getTabAt(2)!!.select()
        idle()
        val stories = shown<StoriesGridFragment>(browser).requireView().requireViewById<View>(R.id.login_account_layout)
        // The stories grid settles its login state off the main thread, so visibility is polled
        // for up to ten seconds.
        waitUntil(10_000) { stories.visibility == View.VISIBLE }
        stories.requireViewById<View>(R.id.login_button).performClick()
        idle()
        // The stories login button switches back to tab 0, the news feed.
        assertEquals(0, tabs.selectedTabPosition)
    }

    @Test
    fun anAccountsStoriesOpenFromTheGridPlayDownloadAndTapAndSwipeThrough() {
        runBlocking {
            // Here CookieData is built directly from the login cookie with a fixed id and empty
            // strings, rather than fetched, and join() waits for the selection.
            FacebookLoginProvider.cookieManager.addSelectCookie(CookieData(100001, site.login("alice@example.com", "alice-pass"), "", "")).join()
        }
        val browser = openBrowser()
        browser.requireView().requireViewById<TabLayout>(R.id.browser_tabs).getTabAt(2)!!.select()
        idle()
        val grid = shown<StoriesGridFragment>(browser)
        val list = grid.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        // The tray's first page, then at its end the next one.
        waitUntil(10_000) { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.title_tv)?.text == "Dan Brook" } }
        // Tapping the first grid cell opens the story pager as a child dialog of the grid, found
        // below by PAGER_TAG.
        list.getChildAt(0).requireViewById<View>(R.id.container_constraint).performClick()
        idle()
        // The pager opens on the first user, whose first story is a video: it plays, and its download
        // goes to the catch-info dialog.
        val pager = grid.childFragmentManager.findFragmentByTag(StoriesGridFragment.PAGER_TAG) as DialogFragment
        // page finds a built pager page by the name in its name_tv, and is null when that page has
        // no view yet. playing is true only when the page exists and its player reports playing.
        val page = { name: String -> pager.childFragmentManager.fragments.mapNotNull { it.view }.firstOrNull { it.requireViewById<TextView>(R.id.name_tv).text == name } }
        val playing = { name: String -> page(name)?.requireViewById<PlayControllerView>(R.id.player_controller_view)?.player?.isPlaying == true }
        waitUntil(10_000) { playing("Bob Stone") }
        page("Bob Stone")!!.requireViewById<View>(R.id.download_rl).performClick()
        // The download button hands the video over to the catch-info destination. The check is
        // polled because the hand-off is not immediate.
        waitUntil(10_000) { nav.navController.currentDestination!!.id == R.id.catchVideoInfoDialog }

        // A tap on the right half shows his next story, a photo: the preview player goes.
        val bob = page("Bob Stone")!!
        val tapArea = bob.requireViewById<View>(R.id.view_click)
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up event at three quarters of the width, with times 0 and 10 and y at
            // 10, form a tap on the right half of the story.
            tapArea.dispatchTouchEvent(MotionEvent.obtain(0, 10, action, tapArea.width * 0.75f, 10f, 0))
        }
        waitUntil(10_000) { bob.requireViewById<View>(R.id.player_controller_view).visibility == View.GONE }

        // A swipe moves to the next user, whose video story plays in turn.
        pager.requireView().requireViewById<ViewPager>(R.id.viewPager).currentItem = 1
        waitUntil(10_000) { playing("Carol Lane") }
    }
}
