package com.garterix.social.catcher.facebook

import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.example.facebook.catcher.FacebookSite
import com.garterix.social.catcher.facebook.screen.login.DialogLoginFragment
import com.hdvideodownloader.videodownloaderforfacebook.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginDialogTest {
    @get:Rule
    val site = StandInSite()

    private val store get() = FacebookLoginProvider.cookieManager

    @Test
    fun theLoginDialogOpensTheLoginPageAndStoresAndSelectsTheAccountOfTheSession() {
        // The jar and the provider's store are emptied first, so the null selection asserted below
        // can only come from this test.
        runBlocking { store.clearAllCookie().join() }
        // An earlier session in the jar is not taken for the new login.
        CookieManager.getInstance().setCookie(FacebookSite.baseUrl, "c_user=100002")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var result: Boolean? = null
        FacebookLoginProvider.login(activity) { result = it }
        // Runs the posted fragment transaction; without it the fragment list is still empty and
        // single() throws.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.fragments.single() as DialogLoginFragment
        val web = dialog.requireView().findViewById<WebView>(R.id.web_view)!!
        // shadowOf(web) gives the URL the dialog asked the WebView to load, which is never fetched
        // here.
        assertEquals(FacebookSite.url("/login.php"), shadowOf(web).lastLoadedUrl)
        val client = shadowOf(web).webViewClient
        client.onPageFinished(web, FacebookSite.url("/login.php"))
        shadowOf(Looper.getMainLooper()).idle()
        // On the login page the jar holds only the earlier c_user value, so the callback has not
        // run and no account is selected.
        assertNull(result)
        assertNull(store.selectedCookieFlow.value)

        // The login form's POST sets the session cookies; the next page finished finds them.
        site.login("alice@example.com", "alice-pass").split("; ").forEach {
            CookieManager.getInstance().setCookie(FacebookSite.baseUrl, it)
        }
        client.onPageFinished(web, FacebookSite.url("/home.php"))
        // The result may come later than one looper pass, so the loop keeps idling until the
        // callback has set it.
        waitUntil { result != null }

        assertEquals(true, result)
        assertEquals("Alice Rivers", store.selectedCookieFlow.value!!.username)
        assertTrue(store.selectedCookieFlow.value!!.avatarBase64.isNotEmpty())
        // After a successful login the dialog has removed itself from the activity.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun closingTheLoginDialogReportsNoLogin() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var result: Boolean? = null
        FacebookLoginProvider.login(activity) { result = it }
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.fragments.single() as DialogLoginFragment
        dialog.requireView().findViewById<android.view.View>(R.id.close)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, result)
    }

    /**
     * Polls for up to 10 seconds: each pass runs pending main-looper work and then sleeps 10 ms so
     * other threads can progress. Past the deadline the assertion fails with "timed out".
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
