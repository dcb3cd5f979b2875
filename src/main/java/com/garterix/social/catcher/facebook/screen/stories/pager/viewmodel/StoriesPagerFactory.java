/*
 * Builds a StoriesPagerViewModel from a shared grid view model and a starting index, so that a
 * ViewModelProvider can create the pager's model with constructor arguments.
 */
package com.garterix.social.catcher.facebook.screen.stories.pager.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garterix.social.catcher.facebook.screen.stories.grid.viewmodel.StoriesGridViewModel;

public final class StoriesPagerFactory implements ViewModelProvider.Factory {
    private final StoriesGridViewModel storiesGridVM;

    private final int index;
    public StoriesPagerFactory(final StoriesGridViewModel storiesGridVM, final int index) {
        super();
        this.storiesGridVM = storiesGridVM;
        this.index = index;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts StoriesPagerViewModel or any of its supertypes, such as
        // ViewModel itself. Any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(StoriesPagerViewModel.class)) {
            return (T) new StoriesPagerViewModel(storiesGridVM, index);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
