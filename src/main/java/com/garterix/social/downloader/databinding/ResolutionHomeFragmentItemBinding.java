/*
 * Holds the label view of a Home row's resolution button and offers the ways to create or attach
 * that binding. Overloads without a component pass the default one, and every path ends in
 * ViewDataBinding's inflateInternal or bind with the resolution_home_fragment_item layout, its
 * result cast to this type.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;

/**
 * Data-binding base for the resolution_home_fragment_item layout: one resolution button of a Home row.
 */
public abstract class ResolutionHomeFragmentItemBinding extends ViewDataBinding {
    /**
     * The title_txt view, set once by the constructor.
     */
    @NonNull
    public final AppCompatTextView titleTxt;

    /**
     * _localFieldCount is the number of observable fields a subclass watches; the Impl passes 0.
     */
    public ResolutionHomeFragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTxt = titleTxt;
    }

    /**
     * With attachToRoot true the row is added to root; with false, root only supplies layout
     * parameters and may be null.
     */
    @NonNull
    public static ResolutionHomeFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResolutionHomeFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ResolutionHomeFragmentItemBinding>inflateInternal(inflater, R.layout.resolution_home_fragment_item, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root gets no layout parameters until it is added to a container.
     */
    @NonNull
    public static ResolutionHomeFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResolutionHomeFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ResolutionHomeFragmentItemBinding>inflateInternal(inflater, R.layout.resolution_home_fragment_item, null, false, component);
    }

    /**
     * Binds a view that is already inflated, with the default component.
     */
    public static ResolutionHomeFragmentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a resolution_home_fragment_item layout.
     */
    @Deprecated
    public static ResolutionHomeFragmentItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ResolutionHomeFragmentItemBinding)bind(component, view, R.layout.resolution_home_fragment_item);
    }
}
