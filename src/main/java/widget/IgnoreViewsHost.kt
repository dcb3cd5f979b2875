package widget

import android.view.View

/** A container whose gestures leave out the areas of the views registered with it. */
interface IgnoreViewsHost {
    fun addIgnoreView(view: View)

    fun removeIgnoreRect(view: View)
}
