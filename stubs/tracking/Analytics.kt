// Stand-in for the app's analytics events (no analytics service here): only logs.
package tracking

import android.util.Log

object Analytics {
    @JvmStatic
    fun logAccountChange() {
        Log.i("Analytics", "account change")
    }
}
