// Stand-in for the ad SDK's ad preloaders (the SDK is not available here). A request never fills:
// start() and clear() log the request and the ad stays null, so callers take their no-ad path.
package ads

import android.app.Activity
import android.util.Log
import java.lang.ref.WeakReference

open class AdManager(private val format: String) {
    var activityRef: WeakReference<Activity>? = null
    var interstitialAd: InterstitialAd? = null
        private set

    val currentActivity: WeakReference<Activity>? get() = activityRef
    val interstitial: InterstitialAd? get() = interstitialAd
    val interstitialAdOne: InterstitialAd? get() = interstitialAd

    fun start() {
        load()
    }

    /** Drops the shown ad and requests the next one. */
    fun clear() {
        interstitialAd = null
        load()
    }

    fun clearAll() {
        clear()
    }

    fun load() {
        Log.d("AdManager", "$format ad request: no fill")
    }
}

object InterstitialAdManager : AdManager("interstitial")

object AppOpenAdManager : AdManager("app open")

object BannerManager : AdManager("banner")
