// Stand-in for the ad SDK's full-screen ad callback (the SDK is not available here).
package ads

interface InterstitialCallback {
    fun onDismiss()
}

/** The app-open ad's callback: the same callback. */
typealias AppOpenCallback = InterstitialCallback
