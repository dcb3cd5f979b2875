package common

import android.content.SharedPreferences
import app.ui2.AppPrefs

/** The app's preferences (those AppPrefs opens at the start). */
class PrefsHolder private constructor() {
    val prefs: SharedPreferences get() = AppPrefs.sharedPreferences

    companion object {
        val instance: PrefsHolder? = PrefsHolder()
    }
}
