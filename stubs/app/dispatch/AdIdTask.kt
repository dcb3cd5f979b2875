// Stand-in for the floating (AdFly) ad SDK's campaign source (no ad server here): the request with
// the ad id is logged and answers no campaign, so the tracker's config stays null and no floating
// ad shows.
package app.dispatch

import adutil.AdLog

class AdIdTask(private val tracker: Any?, private val adId: String?) : Runnable {
    override fun run() {
        AdLog.log("campaign request for ad id $adId: no campaign")
    }
}
