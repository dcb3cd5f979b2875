package common

import android.content.SharedPreferences
import app.ui2.AppPrefs

/** The app's preferences (the same file as [AppPrefs], opened by the application at its start). */
object PrefsHolder {
    val instance: PrefsHolder? get() = this

    val prefs: SharedPreferences get() = AppPrefs.sharedPreferences

    val preferences: SharedPreferences get() = prefs
}
