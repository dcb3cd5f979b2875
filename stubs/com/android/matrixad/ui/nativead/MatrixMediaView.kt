// Stand-in for the ad SDK's native ad media view (the SDK is not available here): an empty frame
// that layouts may hold; no ad media is ever put in it.
package com.android.matrixad.ui.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MatrixMediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
