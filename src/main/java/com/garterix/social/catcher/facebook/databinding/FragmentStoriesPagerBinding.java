/*
 * Holds the one view of fragment_stories_pager, a StoriesViewPager, and offers static factories to
 * inflate the layout or attach to a view already inflated from it. Each factory ends in the base
 * class's bind or inflateInternal with R.layout.fragment_stories_pager and casts the result,
 * expecting a subclass such as FragmentStoriesPagerBindingImpl.
 */
package com.garterix.social.catcher.facebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.catcher.facebook.ui.viewpager.StoriesViewPager;

public abstract class FragmentStoriesPagerBinding extends ViewDataBinding {
    @NonNull
    public final StoriesViewPager viewPager;

    /**
     * The subclass passes 0 as _localFieldCount, since this layout has no data-bound include to
     * observe.
     */
    public FragmentStoriesPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StoriesViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    public static FragmentStoriesPagerBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil, null unless one has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStoriesPagerBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentStoriesPagerBinding)bind(component, view, R.layout.fragment_stories_pager);
    }

    @NonNull
    public static FragmentStoriesPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false leaves adding the view to the caller; root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoriesPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStoriesPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentStoriesPagerBinding)inflateInternal(inflater, R.layout.fragment_stories_pager,
                    root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentStoriesPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and false: the root is not attached and gets no container layout parameters.
        return (FragmentStoriesPagerBinding)inflateInternal(inflater, R.layout.fragment_stories_pager, null, false, component);
    }
}
