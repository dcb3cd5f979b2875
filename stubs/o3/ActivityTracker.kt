// Stand-in for the ad SDK's player interstitial (the SDK is not available here): showAdRunnable
// requests the ad, which never fills, so leaving the player finishes at once.
package o3

import ads.AdManager
import android.os.Handler
import android.os.Looper

class ActivityTracker private constructor() : AdManager("player interstitial") {
    val handler = Handler(Looper.getMainLooper())
    val showAdRunnable = Runnable { load() }

    companion object {
        val instance = ActivityTracker()
    }
}
