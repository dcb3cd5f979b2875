/*
 * Lazily supplies the ViewModelStore of the activity hosting a fragment, so view models kept there
 * are shared by that activity and its fragments and outlive the fragment.
 */
package com.garterix.social.downloader.function.search;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityStoreProducer extends Lambda implements Function0 {
    public final Fragment fragment;
    
    // Supplies the hosting activity's ViewModelStore.
    @Override
    public final ViewModelStore invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // runs safely only after attachment, such as when the view model is first read.
        ComponentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ViewModelStore store = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
    
    public ActivityStoreProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
