/*
 * Drives the settings sheet inside a Robolectric activity and checks four things: what each row
 * launches, how the header follows the selected account, how a theme choice is stored and applied,
 * and how the rate and feedback dialogs behave. The helpers show the sheet on the activity's
 * fragment manager under the tag "settings". They click views by id and then drain the main
 * looper, so posted work and fragment transactions finish before anything is asserted. The
 * activity is always read through a getter, because a theme change recreates it and an earlier
 * reference would point at the old instance. The site rule supplies the login that the account
 * test turns into a selected account.
 */
package com.garterix.social.downloader.function

import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import app.ui.AccountDialog
import app.ui2.AppPrefs
import com.garterix.social.catcher.facebook.FacebookLoginProvider
import com.garterix.social.catcher.facebook.StandInSite
import com.garterix.social.catcher.facebook.screen.login.DialogLoginFragment
import com.garterix.social.catcher.facebook.utils.AccountUtils
import com.garterix.social.downloader.function.account.AccountDialogFragment
import com.garterix.social.downloader.function.setting.SettingFragment
import com.garterix.social.downloader.waitUntil
import com.hdvideodownloader.videodownloaderforfacebook.R
import dialog.FbErrorDialog
import dialog.LoadingDialog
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
import rating.LinkDialog
import rating.LinkPreviewDialog
import theme.ThemeDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Its login call returns the cookie that the account test converts into account data and
     * selects.
     */
    @get:Rule
    val site = StandInSite()

    /**
     * setup() takes the activity through create, start and resume, so dialog fragments can be
     * shown on it at once.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    // A new theme recreates the activity; this is the one that shows now.
    private val activity get() = controller.get()

    /**
     * Each call shows a new sheet under the tag "settings", which the theme test looks up again
     * after recreation. Idling commits the show transaction, so requireView works on the returned
     * fragment.
     */
    private fun open(): SettingFragment {
        val fragment = SettingFragment()
        fragment.show(activity.supportFragmentManager, "settings")
        idle()
        return fragment
    }

    /**
     * Robolectric's main looper runs in paused mode here, so queued clicks, transactions and
     * dialog shows stay pending until this runs them all.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * requireViewById throws when the id is not in the sheet's layout, so a missing row fails at
     * the click. Idling afterwards lets the started activity or dialog be recorded before the
     * caller checks it.
     */
    private fun SettingFragment.click(id: Int) {
        requireView().requireViewById<View>(id).performClick()
        idle()
    }

    /**
     * Only VISIBLE counts, so both INVISIBLE and GONE read as false.
     */
    private fun SettingFragment.visible(id: Int) = requireView().requireViewById<View>(id).visibility == View.VISIBLE

    private fun SettingFragment.text(id: Int) = requireView().requireViewById<TextView>(id).text.toString()

    /**
     * Searches the top-level fragments and one level of their child managers, so a dialog shown
     * from a fragment's own child manager is found too. Deeper nesting is not searched.
     */
    private fun shown(): List<DialogFragment> = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        .filterIsInstance<DialogFragment>()

    @Test
    fun eachRowOfTheSettingsScreenDoesItsJob() {
        // With no account selected, the header shows the placeholder name and the login button,
        // and the more button is hidden.
        val settings = open()
        assertEquals("No account selected", settings.text(R.id.name))
        assertTrue(settings.visible(R.id.login_bt))
        assertFalse(settings.visible(R.id.more))

        settings.click(R.id.share_app)
        // nextStartedActivity pops the oldest recorded start, so each click's intent is read in
        // order. The share row wraps a send intent in a chooser, and the wrapped intent's text is
        // the store link built from the package name.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.packageName, share.getStringExtra(Intent.EXTRA_TEXT))

        settings.click(R.id.privacy_policy)
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        settings.click(R.id.follow)
        assertEquals("https://www.facebook.com/examplepage/", shadowOf(activity).nextStartedActivity.dataString)

        // The flag is set first so the assertion shows that opening the rate row clears it while
        // it shows the link dialog.
        AppPrefs.showRateDialog = true
        settings.click(R.id.rate_app)
        assertFalse(AppPrefs.showRateDialog)
        assertTrue(ShadowDialog.getLatestDialog() is LinkDialog)

        settings.click(R.id.disclaimer)
        assertTrue(ShadowDialog.getLatestDialog() is AccountDialog && ShadowDialog.getLatestDialog().isShowing)

        // The login dialog is found through shown(), which also looks inside child fragment
        // managers.
        settings.click(R.id.login_bt)
        assertTrue(shown().any { it is DialogLoginFragment })

        // The back row dismisses the sheet itself, so no SettingFragment is left among the shown
        // dialogs.
        settings.click(R.id.back)
        assertFalse(shown().any { it is SettingFragment })
    }

    @Test
    fun withASelectedAccountTheHeaderShowsItAndItsRowOpensTheAccountDialog() {
        // Logs in through the site rule and turns the cookie into account data, with !! failing
        // the test if that yields null. join() waits until the account is stored as selected,
        // before the sheet reads it.
        val account = runBlocking { AccountUtils.fetchCookieData(site.login("alice@example.com", "alice-pass"))!! }
        runBlocking { FacebookLoginProvider.cookieManager.addSelectCookie(account).join() }

        val settings = open()
        assertEquals("Alice Rivers", settings.text(R.id.name))
        assertTrue(settings.visible(R.id.more))
        assertFalse(settings.visible(R.id.login_bt))

        // The more button opens the account dialog, which then runs its own check. The wait on
        // LoadingDialog below lets that check finish before the selection is compared.
        settings.click(R.id.more)
        assertTrue(shown().any { it is AccountDialogFragment })
        // The account dialog checks the selected account with the site, which keeps it.
        waitUntil { LoadingDialog.currentDialog == null }
        assertEquals(account, FacebookLoginProvider.cookieManager.selectedCookieFlow.value)
    }

    @Test
    fun theThemeDialogKeepsLightDarkOrSystemAndTheScreenTakesItAtOnce() {
        // Each row holds the dialog row to tap, the int stored under "THEME", the delegate's night
        // mode and the label string. For example, the dark row stores 1 and maps to
        // MODE_NIGHT_YES.
        val choices = listOf(
            listOf(R.id.view_dark, 1, AppCompatDelegate.MODE_NIGHT_YES, R.string.dark),
            listOf(R.id.view_light, 0, AppCompatDelegate.MODE_NIGHT_NO, R.string.light),
            listOf(R.id.view_system, -1, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, R.string.system_description),
        )
        // The rows are List<Int>, so Kotlin's componentN functions on List destructure each row
        // into four Ints.
        for ((row, mode, night, label) in choices) {
            open().click(R.id.theme)
            val dialog = ShadowDialog.getLatestDialog() as ThemeDialog
            dialog.requireViewById<View>(row).performClick()
            dialog.requireViewById<View>(R.id.ok).performClick()
            idle()

            // 99 is the default so an absent key can't pass as any of the three stored values.
            assertEquals(mode, AppPrefs.sharedPreferences.getInt("THEME", 99))
            assertEquals(night, activity.delegate.localNightMode)
            // The test expects the resource configuration to carry the night flag for the dark
            // choice only, which shows the recreated activity picked up the mode.
            assertEquals(night == AppCompatDelegate.MODE_NIGHT_YES,
                activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)
            assertFalse(dialog.isShowing)
            // The recreated screen shows the theme's name.
            val settings = activity.supportFragmentManager.findFragmentByTag("settings") as SettingFragment
            assertEquals(activity.getString(label), settings.text(R.id.description_theme))
            // Dismissing lets the next loop pass open a fresh sheet. The state-loss variant avoids
            // an exception if the activity has already saved its state.
            settings.dismissAllowingStateLoss()
        }
    }

    @Test
    fun theRateDialogRatesOrSendsFeedbackWithTheProblemsTapped() {
        val settings = open()
        settings.click(R.id.rate_app)
        val rate = ShadowDialog.getLatestDialog() as LinkDialog
        rate.requireViewById<View>(R.id.feedback_btn).performClick()
        assertFalse(rate.isShowing)
        val feedback = ShadowDialog.getLatestDialog() as LinkPreviewDialog
        // cant_download_txt is tapped twice, so it toggles back off, and only the slow-download
        // problem reaches the text below.
        listOf(R.id.download_slow_txt, R.id.cant_download_txt, R.id.cant_download_txt).forEach { feedback.requireViewById<View>(it).performClick() }
        feedback.requireViewById<EditText>(R.id.des_edt).setText("Stops at 90%")
        feedback.requireViewById<View>(R.id.send_feed_back_btn).performClick()
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The expected body has one "- " line for each selected problem, followed by the typed
        // description after a newline.
        assertEquals("- " + activity.getString(R.string.feedback_slow) + "\nStops at 90%", sent.getStringExtra(Intent.EXTRA_TEXT))
        assertFalse(feedback.isShowing)

        settings.click(R.id.rate_app)
        val again = ShadowDialog.getLatestDialog() as LinkDialog
        // The rate button opens the store's market link for this package and records the value 115
        // under "rate_in_version". That key is read with 0 as the default, so a missing write
        // fails.
        again.requireViewById<View>(R.id.rate_btn).performClick()
        assertEquals("market://details?id=" + activity.packageName, shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(115, AppPrefs.sharedPreferences.getInt("rate_in_version", 0))
        assertFalse(again.isShowing)

        // The Facebook error notice (nothing in the app opens it yet) closes on its button.
        val error = FbErrorDialog(activity).apply { show() }
        error.requireViewById<View>(R.id.button).performClick()
        assertFalse(error.isShowing)
    }
}
