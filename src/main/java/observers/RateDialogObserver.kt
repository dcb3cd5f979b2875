/*
 * Passes each download the LiveData emits to MainActivity.forwardRateDialog, together with the
 * activity given at construction.
 */
package observers

import androidx.lifecycle.Observer
import com.garterix.social.downloader.activity.MainActivity
import model.DownloadInfo

/** A finished download offers the rate dialog. */
class RateDialogObserver(private val activity: MainActivity) : Observer<DownloadInfo> {
    override fun onChanged(value: DownloadInfo) {
        MainActivity.forwardRateDialog(activity, value)
    }
}
