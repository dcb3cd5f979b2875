// Stand-in for the ad SDK's native ad success listener (the SDK is not available here): hands a
// loaded ad's view to the callback. The stand-in loader never fills, so it is never called.
package listeners

import android.app.Activity
import android.view.View

class NativeAdViewCallback(val activity: Activity, private val callback: (View?) -> Unit) {
    fun onAdLoaded(view: View) {
        callback(view)
    }
}
