package app.ui2

import android.content.Context
import android.content.SharedPreferences

/** The app's preferences, opened once by the application at its start. */
object AppPrefs {
    lateinit var sharedPreferences: SharedPreferences

    /** Whether the rate dialog may still be offered in this run. */
    @JvmField
    var showRateDialog = false

    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
    }
}
