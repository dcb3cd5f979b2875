// Stand-in for the ad SDK's native ad loader (the SDK is not available here). A request never
// fills: load() logs the request and then, on the main thread, calls the ad listener's failure
// callback; nothing is shown and onSuccessListener is never called.
package nativeloader

import adview.NativeContentView
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout
import listeners.NativeAdViewCallback

class NativeAdLoader(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adUnits: List<String> = emptyList()
    var autoRefreshInSecond: Int = 0
    var nativeContentView: NativeContentView? = null
    var onSuccessListener: NativeAdViewCallback? = null
    var adListener: Listener? = null

    /** The request that [load] sends; this loader itself. */
    val request: NativeAdLoader get() = this

    fun load() {
        val units = if (adUnitId.isEmpty()) adUnits else adUnits + adUnitId
        Log.d("NativeAdLoader", "native ad request $units: no fill")
        Handler(Looper.getMainLooper()).post { adListener?.onAdFailedToLoad() }
    }

    /** Told when a request ends without an ad. */
    interface Listener {
        fun onAdFailedToLoad()
    }
}
