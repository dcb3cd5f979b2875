package com.garterix.social.downloader.ui

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/** Shows the divider under the action bar while the list is scrolled away from its top. */
class LineHorizontal(private val divider: FrameLayout) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        divider.visibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.INVISIBLE
    }
}
