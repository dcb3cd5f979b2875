/*
 * Exposes the views of fragment_stories_grid as typed final fields and offers static factories
 * that inflate that layout or attach to a view already inflated from it. All factories end in the
 * base class's bind or inflateInternal with R.layout.fragment_stories_grid, and the cast expects a
 * subclass of this type back, such as FragmentStoriesGridBindingImpl. loadingLayout and
 * loginAccountLayout are nested binding objects, not views; the other three fields are views held
 * directly.
 */
package com.garterix.social.catcher.facebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hdvideodownloader.videodownloaderforfacebook.R;

public abstract class FragmentStoriesGridBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyLinear;
    @NonNull
    public final LoadingFacebookBinding loadingLayout;
    @NonNull
    public final LoginWebFacebookBinding loginAccountLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Parameters follow the field names in alphabetical order. The subclass passes 1 as
     * _localFieldCount, for its single data-bound include.
     */
    public FragmentStoriesGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout emptyLinear, LoadingFacebookBinding loadingLayout,
            LoginWebFacebookBinding loginAccountLayout, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLinear = emptyLinear;
        this.loadingLayout = loadingLayout;
        this.loginAccountLayout = loginAccountLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public static FragmentStoriesGridBinding bind(@NonNull View view) {
        // Takes the default component from DataBindingUtil, which is null unless one has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStoriesGridBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentStoriesGridBinding)bind(component, view, R.layout.fragment_stories_grid);
    }

    @NonNull
    public static FragmentStoriesGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters and the caller adds the
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoriesGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStoriesGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentStoriesGridBinding)inflateInternal(inflater, R.layout.fragment_stories_grid,
                    root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentStoriesGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and false, so the root is neither given container layout
        // parameters nor attached.
        return (FragmentStoriesGridBinding)inflateInternal(inflater, R.layout.fragment_stories_grid, null, false, component);
    }
}
