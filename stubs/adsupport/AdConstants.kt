// Stand-in for the ad SDK's constants (the SDK is not available here).
package adsupport

object AdConstants {
    /** The native ad type; the stand-in knows one. */
    @JvmField
    var adType: Int = 0
}
