// Stand-in for the app's numbered analytics events (no analytics service here): only logs.
package tracking

import android.util.Log

object Tracker {
    @JvmStatic
    fun track(event: Int) {
        Log.i("Analytics", "event $event")
    }
}
