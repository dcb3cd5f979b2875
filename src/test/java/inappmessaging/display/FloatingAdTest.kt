package inappmessaging.display

import android.view.View
import android.view.ViewGroup
import app.dramevel.DrameVelView
import com.garterix.social.downloader.activity.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The floating ad as the app starts it: its campaign is requested, and with none nothing shows. */
@RunWith(RobolectricTestRunner::class)
class FloatingAdTest {
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun theAppRequestsTheCampaignAndWithNoneLaysNothingOverItsScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (ShadowLog.getLogsForTag("AdLog").none { it.msg.contains("ad id") }) {
            assertTrue("no campaign request", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
        assertFalse(views(main.window.decorView).any { it is DrameVelView })
    }
}
