/*
 * Runs one page of a stories pager. It picks this user's item from the pager's shared list by its
 * index, turns a preview into a full detail, loads child stories one at a time as the user taps
 * through, and tracks video catching and download state for the child on screen. Name, avatar and
 * story count come straight from userStoryItem. childStory combines userStoryItem with the current
 * story index. Loaded results go back to the pager through replaceUserStory, and this page reads
 * them again through storiesResult.
 */
package com.garterix.social.catcher.facebook.screen.stories.detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.facebook.catcher.StoriesCatcherImpl
import com.example.facebook.catcher.data.stories.FBChildStoryItem
import com.example.facebook.catcher.data.stories.FBStoryDetailInfo
import com.example.facebook.catcher.data.video.FBVideoResult

import com.garterix.social.catcher.facebook.DownloadState
import com.garterix.social.catcher.facebook.FacebookLoginProvider
import com.garterix.social.catcher.facebook.FacebookResultMapper
import com.garterix.social.catcher.facebook.screen.stories.pager.viewmodel.StoriesPagerViewModel
import com.garterix.social.catcher.facebook.utils.AccountUtils

import story.StoryItem

import extensions.avatarUrlOf
import extensions.userNameOf

import logging.AppLogger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoryDetailViewModel(
    private val storiesPagerVM: StoriesPagerViewModel,
    private val index: Int
) : ViewModel() {
    /**
     * An index past the end of the list falls back to the first user. For example, with 3 stories
     * and index 5, this page shows stories[0].
     */
    private val userStoryItem: LiveData<StoryItem> =
        Transformations.map(storiesPagerVM.storiesResult) { stories ->
            if (index >= stories.size) {
                stories[0]
            } else {
                // Return item at index
                stories[index]
            }
        }
    private val _storyLoading = MutableLiveData<Boolean>()
    val storyLoading get() = _storyLoading

    /**
     * Only detail items report their children. Preview and load-more items give 0, so onRightTap
     * then sees a maxSize of -1.
     */
    private val _storyCount = Transformations.map(userStoryItem) {
        when (it) {
            is StoryItem.DetailStoryItem -> it.detail.child.size
            else -> 0
        }
    }
    val storyCount: LiveData<Int> get() = _storyCount
    private val _catchVideoState = MutableLiveData<CatchVideoState>()
    val catchVideoState get() = _catchVideoState
    private val _storyIndex = MutableLiveData(0)
    val storyIndex get() = _storyIndex
    /**
     * Recomputed whenever either the user item or the story index changes. Both sources are added
     * in init.
     */
    private val _childStory = MediatorLiveData<FBChildStoryItem?>()
    val childStory: LiveData<FBChildStoryItem?> get() = _childStory
    /**
     * This is true for info children and for null. It becomes false only once the current child is
     * a loaded detail.
     */
    private val _childStoryLoading = Transformations.map(childStory) { it !is FBChildStoryItem.FBChildStoryItemDetail }
    val childStoryLoading get() = _childStoryLoading
    private val _userName = Transformations.map(userStoryItem) { it.userNameOf() }
    val userName: LiveData<String> get() = _userName
    private val _avatarUrl = Transformations.map(userStoryItem) { it.avatarUrlOf() }
    val avatarUrl: LiveData<String> get() = _avatarUrl
    private val _loadError = MutableLiveData<Boolean>()
    val loadError get() = _loadError
    private val _stateDownLoad = MutableLiveData<DownloadState>()
    val stateDownload: LiveData<DownloadState> get() = _stateDownLoad

    private var loadDetailJob: Job? = null
    private var loadChildStoryJob: Job? = null

    /**
     * Forever-observers need no lifecycle owner, so they must be removed by hand.
     * removeInitObserve does this after a detail loads, and onCleared does it as well.
     */
    private val userIndexObserver = Observer<Int?> {
        initData()
    }

    private val userStoryObserver = Observer<StoryItem?> {
        initData()
    }

    // Start block init
    init {
        // A new user item is read at whatever story index is current at that moment.
        _childStory.addSource(userStoryItem) {
            _childStory.value = childStoryOf(it, _storyIndex.value)
        }

        // A null user item here gives a null child.
        _childStory.addSource(_storyIndex) {
            _childStory.value = childStoryOf(userStoryItem.value, it)
        }

        FacebookLoginProvider.downloadManager.addDownloadStateListener(::onDownloadStateListener)

        setupInitObserve()
    }


    private fun childStoryOf(
        item: StoryItem?,
        index: Int?
    ): FBChildStoryItem? {
        AppLogger.log("${this.hashCode()} childStory index = $index, item = $item")
        return when (item) {
            is StoryItem.DetailStoryItem -> {
                val childStory = item.detail.child
                // A null story index reads the first child; an empty child list gives null.
                childStory.getOrNull(index ?: 0)
            }

            else -> {
                null
            }
        }
    }

    /**
     * Runs the catch on the IO dispatcher, using the account cookies.
     */
    private suspend fun catchStoryVideo(
        detail: FBChildStoryItem.FBChildStoryItemDetail
    ): FBVideoResult {
        return withContext(Dispatchers.IO) {
            StoriesCatcherImpl.shared.catchStoryVideo(detail, AccountUtils.getCookies())
        }
    }

    private suspend fun loadChildStory(
        info: FBChildStoryItem.FBChildStoryItemInfo
    ): FBChildStoryItem.FBChildStoryItemDetail? {
        return withContext(Dispatchers.IO) {
            try {
                // A failed load becomes null, so the caller leaves the child as info and reports a
                // load error.
                StoriesCatcherImpl.shared.loadChildStory(info, AccountUtils.getCookies())
            } catch (ex: Exception) {
                AppLogger.log("Exception : ${ex.message}")
                null
            }
        }
    }

    /**
     * Only preview items are fetched. Any other item, and any exception, gives null, which
     * loadStoryDetail reports as a load error.
     */
    private suspend fun loadStoriesDetail(item: StoryItem?): FBStoryDetailInfo? {
        return withContext(Dispatchers.IO) {
            try {
                when (item) {
                    is StoryItem.PreviewStoryItem -> {
                        StoriesCatcherImpl.shared.loadStoryDetail(
                            item.preview,
                            AccountUtils.getCookies()
                        )
                    }

                    else -> null
                }
            } catch (ex: Exception) {
                AppLogger.log("Exception : ${ex.message}")
                null
            }
        }
    }

    /**
     * Finds this user's position in the pager list by equality and asks the pager to move forward
     * one. If the position is 3 in a list of 4, then 4 > 3 and nothing happens.
     */
    private fun goToNextUser() {
        val stories = storiesPagerVM.storiesResult.value ?: return
        stories.indexOf(userStoryItem.value)
            .takeIf { it != -1 }
            ?.let {
                if (it + 1 <= stories.size - 1) {
                    storiesPagerVM.goToUserIndex(it + 1)
                }
            }
    }

    /**
     * Mirror of goToNextUser. At position 0 there is no previous user, so nothing happens.
     */
    private fun goToPreviousUser() {
        val stories = storiesPagerVM.storiesResult.value ?: return
        stories.indexOf(userStoryItem.value)
            .takeIf { it != -1 }
            ?.let {
                if (it - 1 >= 0) {
                    storiesPagerVM.goToUserIndex(it - 1)
                }
            }
    }

    /**
     * Only the page the pager currently shows does any work. A load-more item asks the pager for
     * more stories, and a preview item starts the detail load.
     */
    private fun initData() {
        val currentUserIndex = storiesPagerVM.currUserIndex.value
        val userStoryItem = this.userStoryItem.value
        if (currentUserIndex != null && currentUserIndex == index) {
            when (userStoryItem) {
                is StoryItem.LoadMoreItem -> {
                    _storyLoading.value = true
                    storiesPagerVM.loadMore()
                }

                is StoryItem.PreviewStoryItem -> {
                    loadStoryDetail()
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }

    private fun loadStoryDetail() {
        val previousLoadDetailJob = loadDetailJob
        // Both forever-observers can call this repeatedly, so a load that is already running is
        // not started a second time.
        if (previousLoadDetailJob != null && previousLoadDetailJob.isActive) {
            return
        }

        loadDetailJob = viewModelScope.launch {
            _storyLoading.value = true
            // Touch stays disabled for the whole load and is enabled again after both success and
            // failure.
            storiesPagerVM.setDisableTouch(true)

            // The preview is kept before the suspend so that replaceUserStory gets the item that
            // was actually loaded.
            val previewItem = userStoryItem.value
            val detail = loadStoriesDetail(userStoryItem.value)
            if (detail != null) {
                // After a success, index or story changes no longer call initData. After a failure
                // the observers stay registered, so a later change can try again.
                removeInitObserve()
                previewItem?.let {
                    storiesPagerVM.replaceUserStory(
                        previewItem,
                        StoryItem.DetailStoryItem(detail)
                    )
                }
                // Opens the first child and loads it if it is only info.
                setStoryIndex(0)
            } else {
                _loadError.value = true
            }

            _storyLoading.value = false
            storiesPagerVM.setDisableTouch(false)
        }
    }


    private fun onDownloadStateListener(videoId: String, state: DownloadState) {
        // Skips events for other videos and repeats of the state already set.
        if (videoDownloading(videoId) && _stateDownLoad.value != state) {
            _stateDownLoad.value = state
        }
    }

    private fun removeInitObserve() {
        storiesPagerVM.currUserIndex.removeObserver(userIndexObserver)
        userStoryItem.removeObserver(userStoryObserver)
    }

    private fun setStoryIndex(index: Int) {
        AppLogger.log("${this.hashCode()} setStoryIndex index = $index")
        // Prints a stack trace on every index change.
        Throwable().printStackTrace()
        // Setting the index recomputes childStory before loadChildStory runs.
        _storyIndex.value = index
        loadChildStory(index)
    }

    private fun setupInitObserve() {
        storiesPagerVM.currUserIndex.observeForever(userIndexObserver)
        userStoryItem.observeForever(userStoryObserver)
    }

    /**
     * Copies the child list, swaps the info item for its detail, keeps the user name and avatar,
     * and hands the rebuilt item to the pager. If the info item is no longer in the list, nothing
     * is replaced.
     */
    private fun updateChildStory(
        item: FBChildStoryItem,
        detail: FBChildStoryItem
    ) {
        val storyItem = userStoryItem.value
        when (storyItem) {
            is StoryItem.DetailStoryItem -> {
                val storyDetailInfo = storyItem.detail
                val child = storyDetailInfo.child
                val list = ArrayList<FBChildStoryItem>(child)
                val index = list.indexOf(item)
                if (index != -1) {
                    list[index] = detail
                    val newDetail = FBStoryDetailInfo(
                        storyDetailInfo.userName,
                        storyDetailInfo.avatarUrl,
                        list
                    )
                    storiesPagerVM.replaceUserStory(
                        storyItem,
                        StoryItem.DetailStoryItem(newDetail)
                    )
                }
            }

            else -> {
            }
        }
    }

    /**
     * True only when the current child is a detail whose videoId matches.
     */
    private fun videoDownloading(videoId: String): Boolean {
        val childStory = childStory.value
        return if (childStory is FBChildStoryItem.FBChildStoryItemDetail) {
            videoId == childStory.videoId
        } else {
            false
        }
    }

    /**
     * If the catch returns null or empty data, the state becomes ERROR. Otherwise the first video
     * result is mapped and queued with the download manager.
     */
    fun catchVideoDownload() {
        _catchVideoState.value = CatchVideoState.LOADING
        val story = _childStory.value
        if (story is FBChildStoryItem.FBChildStoryItemDetail) {
            viewModelScope.launch {
                val result = catchStoryVideo(story)
                if (result.data.isNullOrEmpty()) {
                    _catchVideoState.value = CatchVideoState.ERROR
                } else {
                    val info = result.data[0]
                    _catchVideoState.value = CatchVideoState.SUCCESS
                    FacebookLoginProvider.downloadManager.download(FacebookResultMapper.mapVideoInfo(info))
                }
            }
        }
    }

    /**
     * True only for a loaded detail child with a non-empty video URL.
     */
    fun checkVideoStory(): Boolean {
        val childStory = childStory.value
        return if (childStory is FBChildStoryItem.FBChildStoryItemDetail) {
            !childStory.videoUrl.isNullOrEmpty()
        } else {
            false
        }
    }

    fun dismiss() {
        storiesPagerVM.dismiss()
    }

    /**
     * Uses IDLE when the manager has no state for this video. The state goes through the same
     * filter as listener events.
     */
    fun initDownloadStateItem(videoId: String) {
        val downloadState: DownloadState =
            FacebookLoginProvider.downloadManager.getDownloadState(videoId) ?: DownloadState.IDLE
        onDownloadStateListener(videoId, downloadState)
    }

    /**
     * Undoes the listener and observer setup from init.
     */
    override fun onCleared() {
        super.onCleared()
        FacebookLoginProvider.downloadManager.removeDownloadStateListener(::onDownloadStateListener)
        removeInitObserve()
    }

    /**
     * On the first child this moves to the previous user. Otherwise it steps back one child, for
     * example from 2 to 1.
     */
    fun onLeftTap() {
        var currentIndex = _storyIndex.value ?: 0
        if (currentIndex == 0) {
            goToPreviousUser()
        } else if (currentIndex > 0) {
            currentIndex -= 1
            setStoryIndex(currentIndex)
        }
    }

    /**
     * With 3 children, maxSize is 2. Index 2 moves to the next user, and index 0 moves to 1. With
     * a count of 0, maxSize is -1 and index 0 matches neither branch.
     */
    fun onRightTap() {
        var currentIndex = _storyIndex.value ?: 0
        val maxSize = (storyCount.value ?: 0) - 1
        if (currentIndex == maxSize) {
            goToNextUser()
        } else if (currentIndex < maxSize) {
            currentIndex += 1
            setStoryIndex(currentIndex)
        }
    }

    /**
     * Only info children need a network load. Detail children and missing indices are left alone.
     */
    private fun loadChildStory(index: Int) {
        val value = userStoryItem.value
        when (value) {
            is StoryItem.DetailStoryItem -> {
                val detail = value.detail
                val childStory = detail.child
                when (val item = childStory.getOrNull(index)) {
                    is FBChildStoryItem.FBChildStoryItemInfo -> {
                        // Fast taps cancel the earlier load, so only the newest index is loaded.
                        loadChildStoryJob?.cancel()
                        loadChildStoryJob = viewModelScope.launch {
                            storiesPagerVM.setDisableTouch(true)
                            val result = loadChildStory(item)
                            // The isActive checks stop a cancelled load from replacing a child or
                            // raising an error.
                            if (isActive && result != null) {
                                updateChildStory(item, result)
                            } else if (isActive) {
                                _loadError.value = true
                            }
                            storiesPagerVM.setDisableTouch(false)
                        }
                    }

                    else -> {
                    }
                }
            }

            else -> {
            }
        }
    }
}
