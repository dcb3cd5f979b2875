// Stand-in for the ad SDK's exit dialog (the SDK is not available here): asks before leaving the
// app, and its native ad request, sent when the dialog shows, never fills.
package ads

import adsupport.AdLoadListener
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import nativeloader.NativeAdLoader

class BackPressHelper(val activity: Activity) {
    var dialog: Dialog? = run {
        val loader = NativeAdLoader(activity)
        loader.adListener = AdLoadListener(true, loader)
        AlertDialog.Builder(activity)
            .setMessage("Exit the app?")
            .setView(loader)
            .setPositiveButton(android.R.string.ok) { _, _ -> activity.finish() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
            .apply { setOnShowListener { loader.load() } }
    }
}
