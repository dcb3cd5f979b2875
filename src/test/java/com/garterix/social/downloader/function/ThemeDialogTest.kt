/*
 * Tests ThemeDialog on its own. It preselects the radio button that matches the int stored under
 * "THEME" and falls back to system for an unknown value. It sends the tapped choice to its
 * callback only on OK, and it dismisses on both OK and cancel. checked() returns the id of every
 * checked button, so comparing it to a one-item list also proves exactly one is checked. Choices
 * are tapped through their view_* rows, while the state is read from the radio buttons.
 */
package com.garterix.social.downloader.function

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import app.ui2.AppPrefs
import com.hdvideodownloader.videodownloaderforfacebook.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import theme.ThemeDialog

@RunWith(RobolectricTestRunner::class)
class ThemeDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun ThemeDialog.checked() = listOf(R.id.light, R.id.dark, R.id.system).filter { findViewById<RadioButton>(it)!!.isChecked }

    private fun ThemeDialog.tap(id: Int) = findViewById<View>(id)!!.performClick()

    @Test
    fun theDialogStartsOnTheSavedThemeAndOkGivesTheOneTapped() {
        AppPrefs.sharedPreferences.edit().putInt("THEME", 1).commit()
        var chosen: Int? = null
        // The callback gets the chosen code, and it stays null unless OK fires it.
        val dialog = ThemeDialog(activity) { chosen = it }
        dialog.show()
        assertEquals(listOf(R.id.dark), dialog.checked())

        dialog.tap(R.id.view_light)
        dialog.tap(R.id.view_system)
        assertEquals(listOf(R.id.system), dialog.checked())
        dialog.tap(R.id.ok)
        // Tapping light and then system leaves system, which the callback reports as -1. The
        // settings test expects the same value.
        assertEquals(-1, chosen)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cancelGivesNothingAndAnUnknownSavedValueStartsOnSystem() {
        // 7 matches no choice, so the dialog must open on system.
        AppPrefs.sharedPreferences.edit().putInt("THEME", 7).commit()
        var chosen: Int? = null
        val dialog = ThemeDialog(activity) { chosen = it }
        dialog.show()
        assertEquals(listOf(R.id.system), dialog.checked())

        dialog.tap(R.id.view_dark)
        dialog.tap(R.id.cancel)
        assertNull(chosen)
        assertFalse(dialog.isShowing)
    }
}
