/*
 * Moves the active-account dialog's two string arguments between a Bundle and a typed object for
 * navigation, using the keys "userName" and "avatarBase64" in both directions.
 */
package com.garterix.social.downloader.function.dialog.active

import android.os.Bundle
import androidx.navigation.NavArgs

data class ActiveAccountDialogArgs(
    val userName: String = "\"\"",
    val avatarBase64: String = "\"\""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("userName", this.userName)
        result.putString("avatarBase64", this.avatarBase64)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActiveAccountDialogArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ActiveAccountDialogArgs::class.java.classLoader
            val __userName: String
            if (bundle.containsKey("userName")) {
                // A key that is present but holds null throws, while a missing key falls back to
                // the same default the constructor uses. So a caller must omit a value rather than
                // pass null.
                __userName = bundle.getString("userName") ?: throw IllegalArgumentException(
                    "Argument \"userName\" is marked as non-null but was passed a null value."
                )
            } else {
                __userName = "\"\""
            }
            val __avatarBase64: String
            if (bundle.containsKey("avatarBase64")) {
                __avatarBase64 = bundle.getString("avatarBase64") ?: throw IllegalArgumentException(
                    "Argument \"avatarBase64\" is marked as non-null but was passed a null value."
                )
            } else {
                __avatarBase64 = "\"\""
            }
            // Named arguments keep the two same-typed strings from being swapped.
            return ActiveAccountDialogArgs(userName = __userName, avatarBase64 = __avatarBase64)
        }
    }
}
