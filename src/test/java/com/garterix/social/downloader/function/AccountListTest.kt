/*
 * Checks that AccountDialogViewModel's rows and its logout flag follow the login provider's cookie
 * store. Adding, selecting, removing and clearing accounts in the store each show up in the
 * observed LiveData. The store is shared between tests, so it is emptied first. Two sessions
 * logged in through the site rule are then added, with the second one selected.
 */
package com.garterix.social.downloader.function

import account.AccountItem
import android.os.Looper
import androidx.lifecycle.Observer
import com.garterix.social.catcher.facebook.FacebookLoginProvider
import com.garterix.social.catcher.facebook.StandInSite
import com.garterix.social.catcher.facebook.utils.AccountUtils
import com.garterix.social.downloader.function.account.AccountDialogViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountListTest {
    @get:Rule
    val site = StandInSite()

    @Test
    fun theAccountListMarksTheSelectedOneAndFollowsRemoveAndLogoutAll() {
        val store = FacebookLoginProvider.cookieManager
        runBlocking { store.clearAllCookie().join() }
        val alice = runBlocking { AccountUtils.fetchCookieData(site.login("alice@example.com", "alice-pass"))!! }
        val bob = runBlocking { AccountUtils.fetchCookieData(site.login("bob@example.com", "bob-pass"))!! }
        runBlocking {
            store.addCookie(alice).join()
            store.addSelectCookie(bob).join()
        }
        val model = AccountDialogViewModel()
        var rows: List<AccountItem>? = null
        var logoutOff: Boolean? = null
        // The observers copy each emission into locals that the waits compare.
        model.accounts.observeForever(Observer { rows = it })
        model.disableLogout.observeForever(Observer { logoutOff = it })

        // Rows come in store order, each flagged true only for the selected account.
        waitUntil { rows == listOf(AccountItem(alice, false), AccountItem(bob, true)) }
        assertEquals(false, logoutOff)

        runBlocking { store.addSelectCookie(alice).join() }
        waitUntil { rows == listOf(AccountItem(alice, true), AccountItem(bob, false)) }

        // Removing the selected account clears the selection instead of moving it to the remaining
        // one.
        model.deleteAccount(alice)
        waitUntil { rows == listOf(AccountItem(bob, false)) }
        assertEquals(null, store.selectedCookieFlow.value)

        model.clearAllAccount()
        waitUntil { rows == emptyList<AccountItem>() }
        // An empty list turns logout off.
        assertEquals(true, logoutOff)
    }

    /**
     * Polls for up to ten seconds, running the main looper and sleeping 10 ms between checks so
     * background work can deliver.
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
