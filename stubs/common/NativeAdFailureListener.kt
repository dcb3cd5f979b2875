// Stand-in for the ad SDK's native ad failure listener (the SDK is not available here): a request
// without an ad hands null to the callback.
package common

import android.view.View
import nativeloader.NativeAdLoader

class NativeAdFailureListener(private val callback: (View?) -> Unit) : NativeAdLoader.Listener {
    override fun onAdFailedToLoad() {
        callback(null)
    }
}
