// Stand-in for the ad SDK's native ad listener (the SDK is not available here): with hideOnFailure,
// a request without an ad hides the loader's view.
package adsupport

import android.view.View
import nativeloader.NativeAdLoader

class AdLoadListener(private val hideOnFailure: Boolean, private val loader: NativeAdLoader) :
    NativeAdLoader.Listener {
    override fun onAdFailedToLoad() {
        if (hideOnFailure) loader.visibility = View.GONE
    }
}
