/*
 * Builds StoriesGridViewModel instances for ViewModelProvider and passes the browser view model
 * given at construction into each one. A requested class that StoriesGridViewModel is not
 * assignable to is rejected with IllegalArgumentException.
 */
package com.garterix.social.catcher.facebook.screen.stories.grid.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garterix.social.catcher.facebook.screen.browser.viewmodel.FragmentBrowserViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class StoriesGridFactory implements ViewModelProvider.Factory {
    private final FragmentBrowserViewModel browserViewModel;

    public StoriesGridFactory(FragmentBrowserViewModel fragmentBrowserViewModel) {
        Intrinsics.checkNotNullParameter(fragmentBrowserViewModel, "browserViewModel");
        this.browserViewModel = fragmentBrowserViewModel;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Accepts StoriesGridViewModel or any supertype of it, such as ViewModel itself; the
        // object created is always a StoriesGridViewModel.
        if (modelClass.isAssignableFrom(StoriesGridViewModel.class)) {
            return (T) new StoriesGridViewModel(this.browserViewModel);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
