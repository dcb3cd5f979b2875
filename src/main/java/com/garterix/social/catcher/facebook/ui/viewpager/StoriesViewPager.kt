/*
 * Adds to a ViewPager a switch that ignores all touch, plus detection of a downward swipe. On down
 * it records the start point and whether it falls outside every shown registered view. On up, a
 * long, mostly vertical drag down from such a start sends EVENT_SWIPE_DOWN to the listener and
 * consumes the gesture. All other events take the normal paging path.
 */
package com.garterix.social.catcher.facebook.ui.viewpager

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.viewpager.widget.ViewPager
import widget.IgnoreViewsHost
import kotlin.math.abs

/**
 * The pager across users' stories. It takes no touch while a story loads ([setDisableTouch]);
 * a swipe down that starts outside the registered views ([addIgnoreView]) is reported to the
 * event listener as [EVENT_SWIPE_DOWN].
 */
class StoriesViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs), IgnoreViewsHost {
    private var disableTouch = false
    private var eventListener: ((Any?) -> Unit)? = null
    private val ignoreViews = mutableSetOf<View>()
    /**
     * The swipe threshold below is four times this system slop.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var trackDown = false

    fun setDisableTouch(disable: Boolean) {
        disableTouch = disable
    }

    fun setEventListener(listener: (Any?) -> Unit) {
        eventListener = listener
    }

    override fun addIgnoreView(view: View) {
        ignoreViews.add(view)
    }

    override fun removeIgnoreRect(view: View) {
        ignoreViews.remove(view)
    }

    private fun inIgnoredView(x: Float, y: Float): Boolean {
        val rect = Rect()
        // getGlobalVisibleRect gives screen coordinates, which is why the caller passes raw ones.
        return ignoreViews.any { it.isShown && it.getGlobalVisibleRect(rect) && rect.contains(x.toInt(), y.toInt()) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Never intercepting lets children still get the events.
        if (disableTouch) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                trackDown = !inIgnoredView(ev.rawX, ev.rawY)
            }
            MotionEvent.ACTION_UP -> if (trackDown) {
                val dy = ev.y - downY
                // Example: a slop of 8px needs dy over 32 and over twice dx, so dy 50 with dx 20
                // fires but dy 50 with dx 30 does not.
                if (dy > touchSlop * 4 && dy > abs(ev.x - downX) * 2) {
                    eventListener?.invoke(EVENT_SWIPE_DOWN)
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Returns false while disabled, so no paging drag starts.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean = !disableTouch && super.onTouchEvent(ev)

    companion object {
        const val EVENT_SWIPE_DOWN = "swipe_down"
    }
}
