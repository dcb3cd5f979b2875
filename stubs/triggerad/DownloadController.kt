// Stand-in for the ad SDK's trigger ad controller (the SDK is not available here): setting the
// config requests the trigger ad, which never fills, so triggerAd stays null and the app hides its
// trigger button.
package triggerad

import android.app.Activity
import android.util.Log
import android.view.View
import java.lang.ref.WeakReference
import triggers.AdTriggerConfig

object DownloadController : View.OnClickListener {
    @JvmField
    val instance: DownloadController = this

    var activityRef: WeakReference<Activity>? = null

    var config: AdTriggerConfig? = null
        set(value) {
            field = value
            Log.d("DownloadController", "trigger ad request ${value?.unitMap?.keys}: no fill")
        }

    /** The loaded trigger ad; never set. */
    @JvmField
    var triggerAd: Any? = null

    val ad: Any? get() = triggerAd

    /** Would open the trigger ad wall of a loaded ad; there is none. */
    override fun onClick(v: View) {}
}
