/*
 * Holds the pager screen's state as LiveData and hands the story list, story replacement and
 * paging to the grid view model passed in, so the pager and the grid share one data source. Both
 * index streams start at the index given at construction, and the touch and dismiss flags start
 * false. Every setter uses setValue, so callers must be on the main thread.
 */
package com.garterix.social.catcher.facebook.screen.stories.pager.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garterix.social.catcher.facebook.screen.stories.grid.viewmodel.StoriesGridViewModel;

import story.StoryItem;

import java.util.List;

public final class StoriesPagerViewModel extends ViewModel {

    /**
     * Page the pager is told to jump to; it changes only through goToUserIndex.
     */
    private final MutableLiveData<Integer> _userStoriesIndex;

    /**
     * Page currently shown, reported back through setCurrentUserIndex. It is kept apart from the
     * jump target, so setting one never notifies observers of the other.
     */
    private final MutableLiveData<Integer> _currUserIndex;

    private final MutableLiveData<Boolean> _disableTouch;

    private final MutableLiveData<Boolean> _dismiss;

    private final StoriesGridViewModel storiesGridVM;

    public StoriesPagerViewModel(final StoriesGridViewModel storiesGridVM, final int index) {
        super();
        this.storiesGridVM = storiesGridVM;
        this._userStoriesIndex = new MutableLiveData<Integer>(index);
        this._currUserIndex = new MutableLiveData<>(index);
        this._disableTouch = new MutableLiveData<>(false);
        this._dismiss = new MutableLiveData<>(false);
    }

    public final LiveData<Boolean> getDisableTouch() {
        return _disableTouch;
    }

    public final LiveData<Integer> getCurrUserIndex() {
        return _currUserIndex;
    }

    public final void setCurrentUserIndex(int currentIndex) {
        this._currUserIndex.setValue(currentIndex);
    }

    public final LiveData<List<StoryItem>> getStoriesResult() {
        return storiesGridVM.getStoriesResult();
    }

    public final void replaceUserStory(StoryItem old, StoryItem newStory) {
        storiesGridVM.replaceUserStory(old, newStory);
    }

    public final void loadMore() {
        storiesGridVM.loadMore();
    }

    public final LiveData<Integer> getUserStoriesIndex() {
        return _userStoriesIndex;
    }

    public final void setDisableTouch(boolean touchDisabled) {
        this._disableTouch.setValue(touchDisabled);
    }

    public final void goToUserIndex(int index) {
        this._userStoriesIndex.setValue(index);
    }

    public final LiveData<Boolean> getDismiss() {
        return _dismiss;
    }

    /**
     * One-shot signal: observers see true, and clearDismiss puts it back to false so that LiveData
     * does not deliver the old event again to a new observer.
     */
    public final void dismiss() {
        this._dismiss.setValue(true);
    }

    public final void clearDismiss() {
        this._dismiss.setValue(false);
    }
}
