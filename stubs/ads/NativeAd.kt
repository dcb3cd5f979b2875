// Stand-in for the ad SDK's native ad helper (the SDK is not available here): requests a native ad
// for the ad units that remote config gives under the key; it never fills, so the ad layout is
// not inflated and the loader hides itself.
package ads

import adsupport.AdLoadListener
import android.view.ViewGroup
import nativeloader.NativeAdLoader
import remoteconfig.RemoteConfig
import textutils.StringChecks

fun ViewGroup.nativeAd(layoutRes: Int, remoteConfigKey: String) {
    val loader = NativeAdLoader(context)
    loader.adUnits = StringChecks.parseIds(RemoteConfig.getString(remoteConfigKey))
    loader.adListener = AdLoadListener(true, loader)
    removeAllViews()
    addView(loader)
    loader.load()
}
