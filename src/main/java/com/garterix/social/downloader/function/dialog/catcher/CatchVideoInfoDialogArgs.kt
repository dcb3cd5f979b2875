/*
 * Carries the optional catchInfo navigation argument in a Bundle under the key "catchInfo".
 * fromBundle gives null when the key is absent, while toBundle always writes the key, even with a
 * null value.
 */
package com.garterix.social.downloader.function.dialog.catcher

import android.os.Bundle
import androidx.navigation.NavArgs

data class CatchVideoInfoDialogArgs(
    val catchInfo: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("catchInfo", catchInfo)
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CatchVideoInfoDialogArgs {
            bundle.classLoader = CatchVideoInfoDialogArgs::class.java.classLoader
            return CatchVideoInfoDialogArgs(
                if (bundle.containsKey("catchInfo"))
                    bundle.getString("catchInfo") else null
            )
        }
    }
}
