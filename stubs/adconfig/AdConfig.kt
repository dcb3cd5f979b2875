// Stand-in for the ad SDK's global settings (the SDK is not available here): one "ads on" switch.
// Ads stay on, so every ad path runs its request and gets no fill from the ad stand-ins.
package adconfig

class AdConfig private constructor() {
    @JvmField
    var enabled: Boolean = true

    val adsEnabled: Boolean get() = enabled
    val isEnabled: Boolean get() = enabled
    val showAds: Boolean get() = enabled

    companion object {
        @JvmField
        val settings = AdConfig()

        @JvmField
        val instance = settings

        val enabled: Boolean get() = settings.enabled
    }
}
