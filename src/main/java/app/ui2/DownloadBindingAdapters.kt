package app.ui2

import android.view.View
import android.widget.TextView
import com.garterix.social.downloader.function.home.adapter.DownloadState
import com.hdvideodownloader.videodownloaderforfacebook.R
import video.VideoState

/**
 * Binding adapters of the download rows: a view is shown for the states in its mask, where state
 * number n (its ordinal) is bit 4 * n (0x1 downloading, 0x10 paused, 0x100 failed, 0x1000
 * downloaded, 0x10000 idle).
 */
object DownloadBindingAdapters {
    @JvmStatic
    fun setStateVisibility(view: View, state: DownloadState?, mask: Int) {
        val shown = state != null && (mask and (1 shl (4 * state.ordinal))) != 0
        view.visibility = if (shown) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setVisibleForStates(view: View, state: DownloadState?, mask: Int) = setStateVisibility(view, state, mask)

    @JvmStatic
    fun bindStateStyle(view: View, state: DownloadState?, mask: Int) = setStateVisibility(view, state, mask)

    /** The row's right button: cancel while a download runs or waits, else share. */
    @JvmStatic
    fun bindRightButtonTxt(view: TextView, state: DownloadState?) {
        view.setText(
            if (state == DownloadState.DOWNLOADED) R.string.share
            else R.string.cancel
        )
    }

    /** The player screen's views: shown for the states whose bit is in the mask. */
    @JvmStatic
    fun bindToState(view: View, state: VideoState?, mask: Int) {
        view.visibility = if (state != null && (state.state and mask) != 0) View.VISIBLE else View.GONE
    }
}
