package com.garterix.social.catcher.facebook.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** The root of one story page. */
class SingerRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs)
