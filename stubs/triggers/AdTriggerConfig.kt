// Stand-in for the ad SDK's trigger ad configuration (the SDK is not available here): the ad units,
// show type and style that the trigger ad request carries.
package triggers

import adunits.TriggerAdUnit
import aditems.AdItem
import android.content.Context
import styles.AdStyle

class AdTriggerConfig(val context: Context) {
    var unitMap: Map<TriggerAdUnit, List<AdItem>> = emptyMap()
    var showType: Int = 4
    var style: AdStyle = AdStyle()
}
