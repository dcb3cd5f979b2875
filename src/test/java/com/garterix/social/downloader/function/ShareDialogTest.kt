package com.garterix.social.downloader.function

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.loadShareApps

@RunWith(RobolectricTestRunner::class)
class ShareDialogTest {
    @Test
    fun theShareDialogListsTheAppsThatTakeAVideoAndNoOthers() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pm = shadowOf(activity.packageManager)
        fun app(pkg: String, type: String) {
            val component = ComponentName(pkg, "$pkg.Share")
            pm.addActivityIfNotPresent(component)
            pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_SEND, type))
        }
        app("org.example.video", "video/*")
        app("org.example.text", "text/plain")
        app("org.example.mp4", "video/mp4")

        assertEquals(setOf("org.example.video", "org.example.mp4"), activity.loadShareApps().map { it.packageName }.toSet())
    }
}
