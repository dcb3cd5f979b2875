// Stand-in for the ad SDK's "sponsored" label view (the SDK is not available here): an empty frame
// that layouts may hold.
package com.android.matrixad.ui.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MatrixSponsoredView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
