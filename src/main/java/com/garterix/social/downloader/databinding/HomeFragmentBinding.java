/*
 * Declares the abstract binding for the home_fragment layout, which exposes seven non-null view
 * fields that a concrete subclass supplies through the constructor. Callers get an instance either
 * by inflating the layout or by binding an already inflated view. The short overloads pass the
 * default binding component on to the deprecated overloads, which do the library call and the cast
 * to this type.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hdvideodownloader.videodownloaderforfacebook.R;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout actionBar;

    @NonNull
    public final FrameLayout lineHorizontal;

    @NonNull
    public final RecyclerView listRv;

    @NonNull
    public final AppCompatImageView moreButton;

    @NonNull
    public final AppCompatTextView titleTxt;

    @NonNull
    public final View triggerAdIcon;

    @NonNull
    public final FrameLayout triggerBtn;

    /**
     * Each view is stored once in a final field, so it stays fixed for the binding's lifetime.
     * _localFieldCount is forwarded to ViewDataBinding, and the concrete subclass passes 0.
     */
    public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout actionBar, FrameLayout lineHorizontal, RecyclerView listRv,
            AppCompatImageView moreButton, AppCompatTextView titleTxt, View triggerAdIcon,
            FrameLayout triggerBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.lineHorizontal = lineHorizontal;
        this.listRv = listRv;
        this.moreButton = moreButton;
        this.titleTxt = titleTxt;
        this.triggerAdIcon = triggerAdIcon;
        this.triggerBtn = triggerBtn;
    }

    public static HomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up or creates the binding for an existing view of home_fragment and casts it to
        // this type.
        return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
    }

    @Deprecated
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // With attachToParent false, container only supplies layout parameters, and the caller
        // adds the returned root itself.
        return (HomeFragmentBinding)inflateInternal(inflater, R.layout.home_fragment, container, attachToParent, component);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root is inflated detached and without parent layout
        // parameters.
        return (HomeFragmentBinding)inflateInternal(inflater, R.layout.home_fragment, null, false, component);
    }
}
