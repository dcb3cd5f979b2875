// Stand-in for the floating (AdFly) ad SDK's log (the SDK is not available here): log() logs;
// ping() of a tracker URL only logs, as there is no ad server.
package adutil

import android.util.Log

object AdLog {
    @JvmStatic
    fun log(message: String?) {
        Log.d("AdLog", message.toString())
    }

    @JvmStatic
    fun ping(url: String?) {
        if (!url.isNullOrEmpty()) Log.d("AdLog", "tracker $url")
    }
}
