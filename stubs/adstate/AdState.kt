// Stand-in for the ad SDK's full-screen ad state (the SDK is not available here): whether a
// full-screen ad is showing. The stand-in ads never show, so only the app's own code sets it.
package adstate

object AdState {
    var shown: Boolean = false

    var adShowing: Boolean
        get() = shown
        set(value) { shown = value }

    var isShowingAd: Boolean
        get() = shown
        set(value) { shown = value }
}
