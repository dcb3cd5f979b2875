/*
 * Loads the stories grid for the cookie selected in the browser view model and pages through it. A
 * refresh fetches the first page on the IO dispatcher, then maps the result either to a view state
 * or to a list of preview items ending in a load-more trailer. loadMore fetches the next page with
 * the stored cursor and appends it. State is shared across calls through currentJob, the cursor
 * and the two LiveData values. Every change to the selected cookie triggers a refresh, so loadMore
 * has something to extend only after a refresh has succeeded.
 */
package com.garterix.social.catcher.facebook.screen.stories.grid.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.facebook.catcher.StoriesCatcherImpl
import com.example.facebook.catcher.data.stories.CatcherStoriesError
import com.example.facebook.catcher.data.stories.FBStoriesCursor
import com.example.facebook.catcher.data.stories.FBStoriesInfo
import com.example.facebook.catcher.data.stories.FBStoriesResult
import com.garterix.social.catcher.facebook.screen.browser.viewmodel.FragmentBrowserViewModel
import data.cookie.CookieData
import story.StoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoriesGridViewModel(
    private val browserViewModel: FragmentBrowserViewModel
) : ViewModel() {

    private val _storiesResult = MutableLiveData<List<StoryItem>>()
    fun getStoriesResult(): LiveData<List<StoryItem>> = _storiesResult

    private val _viewState = MutableLiveData<ViewState>()
    fun getViewState(): LiveData<ViewState> = _viewState

    val loginSuccess: LiveData<Boolean> get() = browserViewModel.loginSuccess

    /**
     * At most one load runs at a time, because refresh and loadMore each cancel the previous job
     * before starting their own.
     */
    private var currentJob: Job? = null

    /**
     * Cursor from the last successful page. It stays null until a refresh succeeds, and loadMore
     * returns early while it is null.
     */
    private var currentStories: FBStoriesCursor? = null

    var columnsCount = 1
        private set

    private val observerCookie = Observer<CookieData?> {
        refresh()
    }

    init {
        // observeForever has no lifecycle owner, so the observer must be removed in onCleared. If
        // the cookie LiveData already holds a value, it is delivered at once and starts a refresh.
        browserViewModel.selectedCookie.observeForever(observerCookie)
    }

    /**
     * Read inside each loader, so every request uses whichever cookie is selected at that moment.
     */
    private val cookie: String?
        get() = browserViewModel.selectedCookie.value?.cookies

    override fun onCleared() {
        super.onCleared()
        browserViewModel.selectedCookie.removeObserver(observerCookie)
    }

    private suspend fun loadStories(): FBStoriesResult = withContext(Dispatchers.IO) {
        StoriesCatcherImpl.shared.getUserStories(cookie)
    }

    private suspend fun loadMoreStories(cursor: FBStoriesCursor): FBStoriesResult = withContext(Dispatchers.IO) {
        StoriesCatcherImpl.shared.loadMoreStories(cursor, cookie)
    }

    fun refresh() {
        // Checked on the main thread before launch. A cookie change that arrives during a load is
        // dropped rather than restarting the load.
        if (getViewState().value == ViewState.LOADING) return
        currentJob?.cancel()

        currentJob = viewModelScope.launch {
            _viewState.value = ViewState.LOADING
            val result = loadStories()

            when (result.error) {
                CatcherStoriesError.ERROR -> {
                    _viewState.value = ViewState.ERROR
                }

                CatcherStoriesError.NO_DATA -> {
                    _viewState.value = ViewState.EMPTY_STORIES
                }

                CatcherStoriesError.NEED_LOGIN -> {
                    _viewState.value = ViewState.NEED_LOGIN
                }

                else -> {
                    val data = mutableListOf<StoryItem>()
                    _viewState.value = ViewState.DEFAULT
                    currentStories = result.storiesInfo?.cursor
                    val stories = result.storiesInfo?.stories
                    if (stories?.isNotEmpty() == true) {
                        data.addAll(
                            stories.map { StoryItem.PreviewStoryItem(it) })
                    }
                    // The trailer is added even when the page has no stories, so the list never
                    // ends up empty after a successful refresh.
                    data.add(StoryItem.LoadMoreItem)
                    _storiesResult.value = data
                }
            }
        }
    }

    fun init(context: Context) {
        val displayMetrics = context.resources.displayMetrics
        // Example: 1080 px at density 2.75 gives 392.7 dp; 392.7 / 120 + 0.5 = 3.77, which
        // truncates to 3 columns.
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        // one column per ~120dp of screen width, rounded
        columnsCount = (dpWidth / 120 + 0.5).toInt()
    }

    fun loadMore() {
        // A running refresh is left to finish; it brings a new list and cursor. Any other job is
        // cancelled.
        if (getViewState().value == ViewState.LOADING) return
        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            // Requires at least one real story before paging.
            val lastItem = _storiesResult.value?.lastOrNull { value -> value !is StoryItem.LoadMoreItem }
            if (lastItem == null || currentStories == null) return@launch
            val result = loadMoreStories(currentStories!!)

            when (result.error) {
                CatcherStoriesError.NEED_LOGIN -> {
                    _viewState.value = ViewState.NEED_LOGIN
                }
                CatcherStoriesError.NO_DATA,
                CatcherStoriesError.ERROR -> {
                    // Dropping the trailer stops further load-more rows. The view state is left as
                    // it was.
                    removeLoadMoreItem()
                }

                else -> {
                    result.storiesInfo?.let {
                        addMoreStories(it)
                    }
                }
            }
        }
    }

    private fun addMoreStories(info: FBStoriesInfo) {
        currentStories = info.cursor
        // Keeps only preview and detail items, which drops the old trailer, then appends the new
        // page and a fresh trailer at the end.
        val items = _storiesResult.value?.filter {
            it is StoryItem.PreviewStoryItem || it is StoryItem.DetailStoryItem
        }

        val list = mutableListOf<StoryItem>()
        if (items != null) {
            list.addAll(items)
        }
        list.addAll(info.stories.map { StoryItem.PreviewStoryItem(it) })
        list.add(StoryItem.LoadMoreItem)

        _storiesResult.value = list
    }

    private fun removeLoadMoreItem() {
        val items = _storiesResult.value?.filter {
            it is StoryItem.PreviewStoryItem || it is StoryItem.DetailStoryItem
        }
        _storiesResult.value = items
    }

    /**
     * True only while a job is running. Example: a 5-item list with the trailer at position 4
     * gives false once the job has finished.
     */
    fun isLoadMoreItem(position: Int) =
        currentJob?.isActive == true &&
                position < (_storiesResult.value?.size ?: 0) &&
                _storiesResult.value?.get(position) is StoryItem.LoadMoreItem

    /**
     * A null list, before any result, counts as empty. A list holding only the trailer does not.
     */
    fun isListEmpty() = _storiesResult.value?.isEmpty() ?: true

    fun replaceUserStory(
        old: StoryItem,
        new: StoryItem
    ) {
        val list = _storiesResult.value?.toMutableList() ?: return
        // indexOf uses equals, so the first equal item is replaced. If none matches, nothing is
        // published.
        val index = list.indexOf(old)
        if (index == -1) return
        list[index] = new
        _storiesResult.value = list
    }

    fun expandAppBar() {
        browserViewModel.expandAppBar()
    }

    fun setColumnsCount(count: Int) {
        // Overrides the value computed in init, with no bounds check.
        columnsCount = count
    }

    fun openNewFeedTab() {
        browserViewModel.openLoginNewFeedTab()
    }
}
