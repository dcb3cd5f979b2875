// Stand-in for the ad SDK's ad-unit string helpers (the SDK is not available here): splits the ad
// unit ids that remote config gives and reads the trigger ad items.
package textutils

import aditems.AdItem
import org.json.JSONObject

object StringChecks {
    /** Comma-separated ad unit ids, trimmed, empty ones dropped. */
    @JvmStatic
    fun parseIds(ids: String?): List<String> =
        ids.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }

    /** Every ad unit id named in the object's values. */
    @JvmStatic
    fun parseAdItems(json: JSONObject): List<AdItem> =
        json.keys().asSequence().flatMap { parseIds(json.optString(it)) }.map { AdItem(it) }.toList()
}
