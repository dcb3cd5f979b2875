// Stand-in for the floating (AdFly) ad SDK's ad id helper (the SDK is not available here): asks
// Google Play services for the advertising id; where they are missing this throws, and the caller
// logs it.
package a1

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

object AdIdProvider {
    @JvmStatic
    fun getAdId(context: Context): String? = AdvertisingIdClient.getAdvertisingIdInfo(context).id
}
