package inappmessaging.display

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.dramevel.DrameVelController
import app.dramevel.DrameVelView
import app.dramevel.EdgeConfig
import com.garterix.social.downloader.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * The floating ad as the app starts it: its campaign is requested, and with none nothing shows.
 * Dragged and let go, the ad snaps to the screen's nearest edge.
 */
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

    /** Drags the ad by (dx, dy) from (100, 10) and lets it go; returns its margins once the snap has run. */
    private fun DrameVelController.drag(dx: Float, dy: Float): Pair<Int, Int> {
        val t = SystemClock.uptimeMillis()
        for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, 100f, 10f),
                Triple(MotionEvent.ACTION_MOVE, 100f + dx, 10f + dy), Triple(MotionEvent.ACTION_UP, 100f + dx, 10f + dy))) {
            adView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return layoutParams.leftMargin to layoutParams.topMargin
    }

    @Test
    fun aDraggedAdSnapsToTheEdgeItsOwnFarSideIsNearest() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = DrameVelController(activity.application, EdgeConfig())
        ad.attach(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val size = ad.layoutParams.width
        // 8 px from the right side and 40 from the top: it goes to the right side.
        val right = ad.maxWidth - size - 8
        assertEquals(ad.maxWidth - size to 40, ad.drag((right - ad.layoutParams.leftMargin).toFloat(), (40 - ad.layoutParams.topMargin).toFloat()))
        // 40 px from the left side and 8 from the bottom: it goes to the bottom.
        val low = ad.maxHeight - size - 8
        assertEquals(40 to ad.maxHeight - size, ad.drag((40 - ad.layoutParams.leftMargin).toFloat(), (low - ad.layoutParams.topMargin).toFloat()))
    }
}
