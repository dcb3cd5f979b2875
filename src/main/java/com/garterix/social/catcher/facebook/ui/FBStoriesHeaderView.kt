/*
 * Draws count equal bars in a row with 2dp gaps between them. Bars up to and including index are
 * opaque white and later ones translucent, and setting either property redraws the view.
 */
package com.garterix.social.catcher.facebook.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The bar over a user's stories: one segment a story, those up to the shown one lit. */
class FBStoriesHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gap = 2 * resources.displayMetrics.density

    var count = 0
        set(value) {
            field = value
            invalidate()
        }

    var index = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // Also keeps the division below from dividing by zero.
        if (count <= 0) return
        // Example: 300px wide, count 3 and density 2 give 4px gaps and bars of 292 / 3 ≈ 97.3px.
        val width = (width - gap * (count - 1)) / count
        for (i in 0 until count) {
            paint.color = if (i <= index) Color.WHITE else 0x66FFFFFF
            val left = i * (width + gap)
            canvas.drawRect(left, 0f, left + width, height.toFloat(), paint)
        }
    }
}
