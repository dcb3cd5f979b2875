package observers

import androidx.lifecycle.Observer
import com.garterix.social.downloader.function.search.SearchFragment

/** Hands "the search found nothing" to its fragment. */
class EmptyStateObserver(private val fragment: SearchFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) = SearchFragment.onEmptySearchChanged(fragment, value)
}

/** Hands the search key to its fragment. */
class SearchTextObserver(private val fragment: SearchFragment) : Observer<String> {
    override fun onChanged(value: String) = SearchFragment.onSearchChanged(fragment, value)
}
