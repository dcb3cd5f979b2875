package expandable

import android.animation.AnimatorListenerAdapter
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui2.AppPrefs
import transformations.ViewAnimationListener

/**
 * A body that opens and closes by animating its height, with an arrow that turns; toggling keeps
 * the choice (pref tutorial_expand).
 */
class ExpandableItemHolder(val view: View, private val arrow: ImageView, @JvmField var collapsed: Boolean) {

    fun expand() {
        val width = View.MeasureSpec.makeMeasureSpec((view.parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY)
        view.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        animateHeight(view.measuredHeight, ViewGroup.LayoutParams.WRAP_CONTENT)
        arrow.animate().rotation(180f)
    }

    fun collapse() {
        animateHeight(0, 0)
        arrow.animate().rotation(0f)
    }

    fun toggle() {
        if (collapsed) expand() else collapse()
        collapsed = !collapsed
        AppPrefs.sharedPreferences.edit().putBoolean("tutorial_expand", !collapsed).apply()
    }

    private fun animateHeight(to: Int, end: Int) {
        ValueAnimator.ofInt(view.height, to).apply {
            addUpdateListener(ViewAnimationListener(this@ExpandableItemHolder))
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.layoutParams = view.layoutParams.also { it.height = end }
                }
            })
            start()
        }
    }
}
