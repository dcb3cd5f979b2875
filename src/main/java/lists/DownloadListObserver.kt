package lists

import androidx.lifecycle.Observer
import com.garterix.social.downloader.function.search.SearchFragment
import model.DownloadInfo

/** Hands the search result list to its fragment. */
class DownloadListObserver(private val fragment: SearchFragment) : Observer<List<DownloadInfo>> {
    override fun onChanged(value: List<DownloadInfo>) = SearchFragment.onListDownloadChanged(fragment, value)
}
