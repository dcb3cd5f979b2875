/*
 * Keeps this layout registered with the first IgnoreViewsHost found by walking up its parent
 * chain: it registers when it becomes visible and unregisters when hidden or detached from the
 * window. If no ancestor is a host, nothing is registered.
 */
package com.garterix.social.catcher.facebook.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.RelativeLayout
import widget.IgnoreViewsHost

// Registers itself with the nearest IgnoreViewsHost ancestor while it is visible.
class InsidePagerView(
    context: Context, attrs: AttributeSet?
) : RelativeLayout(context, attrs) {
    /**
     * Climbs one parent per call until a host is found; the walk ends at the first parent that is
     * not a ViewGroup, such as the view root.
     */
    fun removeFromIgnoreViews(view: ViewParent?){
        if (view is IgnoreViewsHost){
            view.removeIgnoreRect(this@InsidePagerView)
        }else {
            if (view?.parent is ViewGroup){
                removeFromIgnoreViews(view.parent as ViewGroup?)
            }
        }
    }

    /**
     * Same upward walk as removeFromIgnoreViews, but registers this view with the host it finds.
     */
    fun addToIgnoreViews(view: ViewParent?){
        if (view is IgnoreViewsHost){
            view.addIgnoreView(this@InsidePagerView)
        }else {
            if (view?.parent is ViewGroup){
                addToIgnoreViews(view.parent as ViewGroup?)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeFromIgnoreViews(parent)
    }

    /**
     * Any visibility change reported here, including one on an ancestor, re-registers or
     * unregisters against the host found at that moment.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            addToIgnoreViews(parent)
        } else {
            removeFromIgnoreViews(parent)
        }
    }
}
