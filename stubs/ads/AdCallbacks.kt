// Stand-in for the ad SDK's dismiss callbacks (the SDK is not available here): run the waiting
// action, then clear the manager so it requests the next ad.
package ads

class AdCallbackOne(private val action: () -> Unit) : InterstitialCallback {
    override fun onDismiss() {
        action()
        InterstitialAdManager.clear()
    }
}

class AdCallbackTwo(private val action: () -> Unit) : AppOpenCallback {
    override fun onDismiss() {
        action()
        AppOpenAdManager.clear()
    }
}
