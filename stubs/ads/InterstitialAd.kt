// Stand-in for the ad SDK's loaded full-screen ad (the SDK is not available here). The stand-in
// managers never fill, so no instance is ever made and nothing is shown.
package ads

import android.app.Activity

class InterstitialAd {
    var callback: InterstitialCallback? = null
    var dismissCallback: InterstitialCallback? by this::callback

    fun isLoaded(): Boolean = false

    fun show(activity: Activity) {}
}
