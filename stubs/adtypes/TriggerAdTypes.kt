// Stand-in for the ad SDK's trigger ad show types (the SDK is not available here): the one type
// that the app falls back to (4), labelled by its number.
package adtypes

object TriggerAdTypes {
    fun triggerAdTypeValues(): IntArray = intArrayOf(4)

    fun labelOf(type: Int): String = type.toString()
}
