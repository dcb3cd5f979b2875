// Stand-in for the ad SDK's trigger ad units (the SDK is not available here): the ad formats that
// the trigger ad wall may hold, keyed as in remote config's "fbdown_trigger_ad_unit".
package adunits

enum class TriggerAdUnit(val key: String) {
    NATIVE("native"),
    INTERSTITIAL("interstitial"),
    BANNER("banner"),
}
