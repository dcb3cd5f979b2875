/*
 * Declares the abstract binding for home_header_item, which has five view fields plus a bindable,
 * nullable Boolean enable variable. The concrete subclass implements setEnable, and getEnable
 * returns whatever was last stored in mEnable, which is null until it is set. Instances come from
 * the static inflate and bind overloads. These fall back to the default binding component and cast
 * the library's result for this layout to this type.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;

public abstract class HomeHeaderItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView downloadBtn;

    @NonNull
    public final ConstraintLayout headerView;

    @NonNull
    public final AppCompatEditText inputEdt;

    @NonNull
    public final View pasteLinkBg;

    @NonNull
    public final AppCompatTextView pasteLinkBtn;

    /**
     * Holds the enable variable, which is null before the first setEnable call. Readers must
     * handle null as well as true and false.
     */
    @Bindable
    public Boolean mEnable;

    /**
     * In the concrete subclass headerView is the layout's root view; all five views are stored
     * unchanged in final fields.
     */
    public HomeHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView downloadBtn, ConstraintLayout headerView,
            AppCompatEditText inputEdt, View pasteLinkBg, AppCompatTextView pasteLinkBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadBtn = downloadBtn;
        this.headerView = headerView;
        this.inputEdt = inputEdt;
        this.pasteLinkBg = pasteLinkBg;
        this.pasteLinkBtn = pasteLinkBtn;
    }

    /**
     * Left abstract so the concrete binding decides how a new value is stored and whether it
     * schedules a rebind.
     */
    public abstract void setEnable(@Nullable Boolean enable);

    @Nullable
    public Boolean getEnable() {
        return mEnable;
    }

    public static HomeHeaderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeHeaderItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up or creates the binding for an existing home_header_item view; the cast fails if
        // that binding is of another type.
        return (HomeHeaderItemBinding)bind(component, view, R.layout.home_header_item);
    }

    @Deprecated
    @NonNull
    public static HomeHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // With attachToParent false the container only supplies layout parameters, and the root
        // stays detached.
        return (HomeHeaderItemBinding)inflateInternal(inflater, R.layout.home_header_item, container, attachToParent, component);
    }

    @NonNull
    public static HomeHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (HomeHeaderItemBinding)inflateInternal(inflater, R.layout.home_header_item, null, false, component);
    }
}
