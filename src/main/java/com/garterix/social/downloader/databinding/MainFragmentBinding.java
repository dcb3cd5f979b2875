/*
 * Exposes the bottom navigation bar and the CustomViewPager of main_fragment as final fields and
 * offers the usual inflate and bind entry points for that layout. Overloads without a component
 * supply DataBindingUtil's default one. Then inflateInternal or bind builds the binding for
 * R.layout.main_fragment, which these static methods cast to this type.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.social.downloader.function.main.CustomViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hdvideodownloader.videodownloaderforfacebook.R;

/**
 * Data-binding base for the main_fragment layout: the tab pager and the bottom navigation.
 */
public abstract class MainFragmentBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final CustomViewPager mainViewPager;

    /**
     * bottomNavigation comes before mainViewPager. Swapping the two arguments fails to compile
     * because their types differ, unlike the slot numbers in the subclass, which the compiler
     * cannot check.
     */
    public MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView bottomNavigation,
            CustomViewPager mainViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.mainViewPager = mainViewPager;
    }

    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so the caller places the returned root.
        return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, null, false, component);
    }

    public static MainFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a main_fragment layout.
     */
    @Deprecated
    public static MainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from main_fragment.
        return (MainFragmentBinding)bind(component, view, R.layout.main_fragment);
    }
}
