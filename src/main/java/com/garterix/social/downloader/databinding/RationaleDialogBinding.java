/*
 * Gives typed creation of a binding for rationale_dialog, whose layout exposes no child views.
 * Each overload without a component passes DataBindingUtil's default component to its deprecated
 * twin. The twin calls inflateInternal or bind with R.layout.rationale_dialog and casts the result
 * to this type.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;

/**
 * Data-binding base for the rationale_dialog layout (why a permission is asked for).
 */
public abstract class RationaleDialogBinding extends ViewDataBinding {

    /**
     * No view fields; RationaleDialogBindingImpl passes 0 observable fields.
     */
    public RationaleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RationaleDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the new views are not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RationaleDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument casts whatever binding inflateInternal builds for this layout id to
        // this class.
        return ViewDataBinding.<RationaleDialogBinding>inflateInternal(inflater, R.layout.rationale_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static RationaleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RationaleDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RationaleDialogBinding>inflateInternal(inflater, R.layout.rationale_dialog, null, false, component);
    }

    public static RationaleDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a rationale_dialog layout.
     */
    @Deprecated
    public static RationaleDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from rationale_dialog.
        return (RationaleDialogBinding)bind(component, view, R.layout.rationale_dialog);
    }
}
