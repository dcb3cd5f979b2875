// Stand-in for the floating (AdFly) ad SDK's landing page screen (the SDK is not available here).
// The stand-in campaign source gives no campaign, so no ad is clicked; if started, it logs the
// landing page and closes.
package com.android.library.admatrix.adfly

import adutil.AdLog
import android.app.Activity
import android.os.Bundle

class WebActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdLog.log("landing page ${intent.getStringExtra("load_url")}: no ads here")
        finish()
    }
}
