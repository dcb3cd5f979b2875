/*
 * Robolectric tests of the account flow against a local site served by the [site] rule. They cover
 * cookie verification, fetching an account's id, name and avatar, the cookie store's add, select,
 * update and remove, the start-up check in MainActivityViewModel, and copying the selected cookie
 * into the WebView jar. Every test initialises the database and the login provider before it runs.
 * Coroutine work is awaited with join inside runBlocking. Main-thread work is driven by waitUntil.
 */
package com.garterix.social.catcher.facebook

import android.os.Looper
import android.util.Base64
import com.example.facebook.catcher.FacebookSite
import com.garterix.social.catcher.facebook.utils.AccountUtils
import com.garterix.social.downloader.activity.MainActivityViewModel
import com.garterix.social.downloader.database.DatabaseHelper
import data.cookie.CookieData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.facebook.FacebookStandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * The annotation goes on the getter so that JUnit finds the rule.
     */
    @get:Rule
    val site = StandInSite()

    @Before
    fun openDatabase() {
        // The database is initialised before the login provider.
        DatabaseHelper.init(RuntimeEnvironment.getApplication())
        FacebookLoginProvider.init()
    }

    @Test
    fun theCookieOfALoginVerifiesAndAMadeUpOneDoesNot() = runBlocking {
        val cookie = site.login("bob@example.com", "bob-pass")

        // verifyCookie gives true or false from the site, and null when the site cannot be
        // reached.
        assertEquals(true, FacebookLoginProvider.verifyCookie(cookie))
        assertEquals(false, FacebookLoginProvider.verifyCookie("c_user=100002; xs=made-up"))
        // Another user's id with a real session token is no session either.
        assertEquals(false, FacebookLoginProvider.verifyCookie(cookie.replace("c_user=100002", "c_user=100001")))
        // A login with a wrong password still returns a cookie, but that cookie does not verify.
        assertEquals(false, FacebookLoginProvider.verifyCookie(site.login("bob@example.com", "wrong")))
        site.server.stop()
        assertNull(FacebookLoginProvider.verifyCookie(cookie))
    }

    @Test
    fun fetchCookieDataGivesTheAccountsIdNameAndAvatar() = runBlocking {
        val cookie = site.login("alice@example.com", "alice-pass")

        // The result is null for a cookie that does not verify, so the !! holds only for a real
        // login.
        val account = AccountUtils.fetchCookieData(cookie)!!

        assertEquals(100001L, account.id)
        assertEquals("Alice Rivers", account.username)
        assertEquals(cookie, account.cookies)
        val avatar = File(FacebookStandIn.defaultFolder(), "avatar.png").readBytes()
        // The avatar is kept as Base64 of the image file's bytes.
        assertArrayEquals(avatar, Base64.decode(account.avatarBase64, Base64.DEFAULT))
        assertNull(AccountUtils.fetchCookieData("c_user=100001; xs=made-up"))
    }

    @Test
    fun anAccountIsStoredSelectedUpdatedAndRemoved() = runBlocking {
        val store = FacebookLoginProvider.cookieManager
        val alice = CookieData(100001, "c_user=100001; xs=a", "Alice", "")
        val bob = CookieData(100002, "c_user=100002; xs=b", "Bob", "")

        // addCookie only stores an account; addSelectCookie stores it and selects it. The list
        // keeps the order of insertion.
        store.addCookie(alice).join()
        store.addSelectCookie(bob).join()
        assertEquals(listOf(alice, bob), store.cookiesFlow.value)
        assertEquals(bob, store.selectedCookieFlow.value)
        // getCookies gives the selected account's cookie string, or an empty string when none is
        // selected.
        assertEquals("c_user=100002; xs=b", AccountUtils.getCookies())

        val renamed = CookieData(100002, bob.cookies, "Bob Stone", "QUJD")
        // The update is matched by id and replaces the name and the avatar.
        store.launchUpdateCookie(renamed).join()
        assertEquals(renamed, store.getSelectCookie())

        // Removing another account keeps the selection; removing the selected one clears it.
        store.removeCookies(alice).join()
        assertEquals(renamed, store.selectedCookieFlow.value)
        store.removeCookies(renamed).join()
        assertEquals(emptyList<CookieData>(), store.cookiesFlow.value)
        assertNull(store.getSelectCookie())
        assertEquals("", AccountUtils.getCookies())

        store.addSelectCookie(alice).join()
        // Clearing all accounts also clears the selection.
        store.clearAllCookie().join()
        assertNull(store.selectedCookieFlow.value)
    }

    @Test
    fun atStartARejectedAccountIsRemovedAndAValidOneGetsItsProfileAndIsSelected() {
        val store = FacebookLoginProvider.cookieManager
        val expired = CookieData(100003, "c_user=100003; xs=expired", "Carol", "")
        // The account is stored and selected before the view model exists, so its start-up check
        // finds it.
        runBlocking { store.addSelectCookie(expired).join() }

        val viewModel = MainActivityViewModel()
        // The view model first reports the stored account as active, then its check rejects the
        // made-up cookie and removes it.
        waitUntil { viewModel.goToActiveAccount.value != null }
        assertEquals(expired, viewModel.goToActiveAccount.value)
        waitUntil { store.cookiesFlow.value.isEmpty() }

        // A fresh login with a blank name and avatar gets both filled in from the site and becomes
        // the selected account.
        viewModel.verifyAccount(CookieData(100004, site.login("dan@example.com", "dan-pass"), "", ""))
        waitUntil { store.selectedCookieFlow.value?.username == "Dan Brook" }
        assertTrue(store.selectedCookieFlow.value!!.avatarBase64.isNotEmpty())
    }

    @Test
    fun aSitePageWithoutTheSessionGetsTheSelectedAccountsCookieAndAVerification() {
        val cookie = site.login("bob@example.com", "bob-pass")
        runBlocking { FacebookLoginProvider.cookieManager.addSelectCookie(CookieData(100002, cookie, "Bob", "")).join() }
        var verified = false
        // The callback is set before checkCookie so that the verification is seen.
        FacebookLoginProvider.verifyCallback = { verified = true }

        FacebookLoginProvider.checkCookie()
        waitUntil { verified }

        val jar = android.webkit.CookieManager.getInstance().getCookie(FacebookSite.baseUrl)
        // The jar must hold the user id and the session pair, which is the cookie's second pair
        // ("c_user=100002; xs=T" gives "xs=T"). The jar's text is the failure message.
        assertTrue(jar, jar.contains("c_user=100002") && jar.contains(cookie.substringAfter("; ").substringBefore(";")))
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            // The test fails once 10 s have passed.
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Robolectric runs tasks posted to the main looper only when it is idled.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
