// Stand-in for the ad SDK's player interstitial dismiss callback (the SDK is not available here):
// runs the waiting action, then clears the tracker.
package o3

import ads.InterstitialCallback

class DismissCallback(private val action: () -> Unit, private val tracker: ActivityTracker) :
    InterstitialCallback {
    override fun onDismiss() {
        action()
        tracker.clear()
    }
}
