// Stand-in for the ad SDK's list ad slot (the SDK is not available here): where a filled ad would
// go and with which layouts. The stand-in never fills, so no slot is used.
package adconfig

import android.content.Context

class RecycleAdItem(val context: Context, val holderLayout: Int, val itemLayout: Int, val count: Int) {
    @JvmField
    var position: Int = 0

    @JvmField
    var spanType: Int = 0
}
