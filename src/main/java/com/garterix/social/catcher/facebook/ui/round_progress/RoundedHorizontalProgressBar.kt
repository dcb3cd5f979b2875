/*
 * Draws a horizontal progress bar whose track color, fill color and rounded or square shape come
 * from layout attributes. The constructor reads the attributes, loads one of two layer-list
 * drawables, then recolors that drawable's background and progress layers in place.
 * animateProgress then moves the value using ProgressAnimation, which runs on the view itself.
 */
package com.garterix.social.catcher.facebook.ui.round_progress

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.util.AttributeSet
import android.view.animation.Animation
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import com.hdvideodownloader.videodownloaderforfacebook.R
import animation.ProgressAnimation

class RoundedHorizontalProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ProgressBar(context, attrs, 0) {
    @JvmField
    var backgroundColor = Color.GRAY
    @JvmField
    var progressColor = Color.BLUE
    @JvmField
    var roundedStyle = true

    init {
        // Attributes are read by index in the styleable array: 0 is the background color, 2 is the
        // progress color and 1 is the rounded flag, defaulting to gray, blue and true. They must
        // be read before the drawable is chosen, because roundedStyle picks both the resource and
        // the casts used below.
        val a = context.resources.obtainAttributes(
            attrs, com.garterix.social.catcher.facebook.R.styleable.RoundedHorizontalProgressBar
        )
        backgroundColor = a.getColor(0, Color.GRAY)
        progressColor = a.getColor(2, Color.BLUE)
        roundedStyle = a.getBoolean(1, true)
        a.recycle()
        // Pick the layer list matching the chosen style.
        if (roundedStyle) {
            progressDrawable = ResourcesCompat.getDrawable(
                resources, R.drawable.rounded_progress_bar_horizontal, null
            ) as LayerDrawable?
        } else {
            progressDrawable = ResourcesCompat.getDrawable(
                resources, R.drawable.progress_bar_horizontal, null
            ) as LayerDrawable?
        }
        val bg = this.backgroundColor
        val primary = this.progressColor
        val d = progressDrawable as LayerDrawable
        // Modifying of progress bar background.
        val bg_d = d.findDrawableByLayerId(android.R.id.background) as GradientDrawable
        bg_d.setColor(bg)
        if (roundedStyle) {
            // Modifying of progress bar - progress image.
            val value = d.findDrawableByLayerId(android.R.id.progress) as ScaleDrawable
            val progress_d = value.drawable as GradientDrawable
            progress_d.setColor(primary)
            // Update LayerList resource.
            progressDrawable = d
        } else {
            val progress_d = d.findDrawableByLayerId(android.R.id.progress) as ClipDrawable
            // MULTIPLY blends the progress color with the clip layer's existing pixels rather than
            // replacing them, unlike setColor in the rounded branch.
            progress_d.setColorFilter(primary, PorterDuff.Mode.MULTIPLY)
            progressDrawable = d
        }
    }

    // animate change from old to new value of progress
    fun animateProgress(duration: Int, oldValue: Int, newValue: Int) {
        val animation: Animation = ProgressAnimation(this, oldValue, newValue)
        // setDuration takes milliseconds, so animateProgress(500, 20, 80) animates from 20 to 80
        // over half a second.
        animation.setDuration(duration.toLong())
        this.startAnimation(animation)
    }
}
