/*
 * Drives the account screens through their views. One test uses the account dialog that
 * DialogUtils.showMoreDialog opens over a bare AppCompatActivity. The other uses the
 * active-account dialog that MainActivity's start shows when the selected session is rejected.
 * Both tests seed the shared cookie store of FacebookLoginProvider with sessions from the site
 * rule. Each tap is followed through its confirmation dialog to the store's flows and to the rows
 * on screen.
 */
package com.garterix.social.downloader.function

import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui2.AppPrefs
import com.example.facebook.catcher.FacebookSite
import com.garterix.social.catcher.facebook.FacebookLoginProvider
import com.garterix.social.catcher.facebook.StandInSite
import com.garterix.social.catcher.facebook.screen.login.DialogLoginFragment
import com.garterix.social.catcher.facebook.utils.AccountUtils
import com.garterix.social.downloader.activity.MainActivity
import com.garterix.social.downloader.function.account.AccountDialogFragment
import com.garterix.social.downloader.function.dialog.active.ActiveAccountDialog
import com.garterix.social.downloader.startApp
import com.garterix.social.downloader.waitUntil
import com.hdvideodownloader.videodownloaderforfacebook.R
import data.cookie.CookieData
import dialog.LoadingDialog
import helpers.DialogUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    @get:Rule
    val site = StandInSite()

    /**
     * A getter, so every use reads the provider's current store.
     */
    private val store get() = FacebookLoginProvider.cookieManager

    @Test
    fun theAccountDialogListsSelectsRemovesAndLogsOutTheAccounts() {
        val alice = runBlocking { AccountUtils.fetchCookieData(site.login("alice@example.com", "alice-pass"))!! }
        val bob = runBlocking { AccountUtils.fetchCookieData(site.login("bob@example.com", "bob-pass"))!! }
        runBlocking {
            store.addCookie(alice).join()
            store.addSelectCookie(bob).join()
        }
        // A bare AppCompatActivity is enough to host the dialog fragment.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        DialogUtils.showMoreDialog(activity, activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        // single fails unless the call added exactly one account dialog fragment.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AccountDialogFragment>().single()
        val list = dialog.requireView().requireViewById<RecyclerView>(R.id.recycle_view)
        // Nothing lays the list out here, and a RecyclerView makes its child rows only during
        // layout. rows therefore measures and lays it out at 1000 by 2000 before reading the
        // children, so each call reflects the adapter's latest data.
        fun rows(): List<View> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 2000)
            return (0 until list.childCount).map { list.getChildAt(it) }
        }
        fun View.name() = requireViewById<TextView>(R.id.name).text.toString()
        waitUntil { rows().size == 2 }

        // Rows follow store order: the added account first, then the selected one.
        assertEquals(listOf(alice.username, bob.username), rows().map { it.name() })
        assertTrue(rows().all { it.requireViewById<ImageView>(R.id.image).drawable != null })
        // Only the rows of other accounts than the selected one show the "select" mark.
        assertEquals(listOf(View.VISIBLE, View.GONE), rows().map { it.requireViewById<View>(R.id.select).visibility })

        // The open dialog's check of the selected account ends (its loading dialog goes) before a tap.
        waitUntil { LoadingDialog.currentDialog == null }
        // Selecting Alice asks first, then checks her session with the site.
        rows()[0].requireViewById<View>(R.id.parent_view).performClick()
        // The confirmation's change button; the waits below cover the session check that follows.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.change).performClick()
        waitUntil { store.selectedCookieFlow.value?.id == alice.id }
        waitUntil { rows().map { it.requireViewById<View>(R.id.select).visibility } == listOf(View.GONE, View.VISIBLE) }

        // Removing Bob asks first.
        rows()[1].requireViewById<View>(R.id.delete).performClick()
        // This is the confirmation dialog's delete button, not the row's.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.delete).performClick()
        waitUntil { store.cookiesFlow.value == listOf(alice) }
        waitUntil { rows().size == 1 }

        // "Log out all" asks first, then the emptied list closes the dialog.
        dialog.requireView().requireViewById<View>(R.id.clear).performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.delete).performClick()
        // Clearing empties the store, and the dialog removes itself once its list is empty,
        // leaving no fragments in the activity.
        waitUntil { store.cookiesFlow.value.isEmpty() && activity.supportFragmentManager.fragments.isEmpty() }
        assertEquals(null, store.selectedCookieFlow.value)
    }

    @Test
    fun atStartARejectedAccountIsRemovedAndTheActiveAccountDialogLogsInAgain() {
        startApp()
        AppPrefs.sharedPreferences.edit().putBoolean("IS_AGREE_DISCLAIMER", true).commit()
        // A session the site does not accept, saved as selected before MainActivity starts.
        runBlocking { store.addSelectCookie(CookieData(100003, "c_user=100003; xs=expired", "Carol Stone", "")).join() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_navigation)!!
        // The dialog is a child of the navigation host and appears once the start's check of the
        // session fails.
        waitUntil { host.childFragmentManager.fragments.any { it is ActiveAccountDialog } }
        val dialog = host.childFragmentManager.fragments.filterIsInstance<ActiveAccountDialog>().single()
        assertEquals("Carol Stone", dialog.requireView().requireViewById<TextView>(R.id.user_name).text.toString())
        // The rejected account is already gone from the store while its name is still shown.
        assertTrue(store.cookiesFlow.value.isEmpty())

        // The ended session leaves the web view's jar; the login page opens.
        CookieManager.getInstance().setCookie(FacebookSite.baseUrl, "c_user=100003")
        dialog.requireView().requireViewById<View>(R.id.login_bt).performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is DialogLoginFragment } }
        // The tap cleared the jar for the site, opened the login fragment on the activity and
        // removed the active-account dialog.
        assertEquals(null, CookieManager.getInstance().getCookie(FacebookSite.baseUrl))
        assertFalse(dialog.isAdded)
    }
}
