/*
 * Holds the four text views of the logout-all dialog and gives static ways to get a binding for
 * it, either by inflating logout_all_dialog or by attaching to a view already inflated from it.
 * Each overload without a component passes DataBindingUtil's default component to its deprecated
 * twin. That twin calls inflateInternal with the layout id, or ViewDataBinding.bind, and casts the
 * result to this type.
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
 * Data-binding base for the logout_all_dialog layout: title, question and the two buttons.
 */
public abstract class LogoutAllDialogBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once in the constructor, so they stay tied to the one
     * inflated layout this binding was built for.
     */
    @NonNull
    public final AppCompatTextView cancel;
    @NonNull
    public final AppCompatTextView delete;
    @NonNull
    public final AppCompatTextView description;
    @NonNull
    public final AppCompatTextView title;

    /**
     * _localFieldCount is how many observable fields the binding watches;
     * LogoutAllDialogBindingImpl passes 0.
     */
    public LogoutAllDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView cancel,
            AppCompatTextView delete,
            AppCompatTextView description,
            AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.delete = delete;
        this.description = description;
        this.title = title;
    }

    @NonNull
    public static LogoutAllDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root. With false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LogoutAllDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LogoutAllDialogBinding>inflateInternal(inflater, R.layout.logout_all_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LogoutAllDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LogoutAllDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attaching, the caller decides where the returned root goes.
        return ViewDataBinding.<LogoutAllDialogBinding>inflateInternal(inflater, R.layout.logout_all_dialog, null, false, component);
    }

    public static LogoutAllDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a logout_all_dialog layout.
     */
    @Deprecated
    public static LogoutAllDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding made for that layout id is a LogoutAllDialogBinding.
        return (LogoutAllDialogBinding)bind(component, view, R.layout.logout_all_dialog);
    }
}
