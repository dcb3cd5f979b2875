package tracking

import app.ui2.AppPrefs

/** Remembers that the user went to rate this version, so the rate dialog is not offered again. */
object Tracker {
    @JvmStatic
    fun track(version: Int) {
        AppPrefs.sharedPreferences.edit().putInt("rate_in_version", version).apply()
    }
}
