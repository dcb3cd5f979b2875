/*
 * Declares the abstract binding for the confirm-change-account dialog layout and exposes its four
 * text views as public final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with layout confirm_change_account_dialog, and bind ends in
 * ViewDataBinding.bind. The overloads without a component argument supply DataBindingUtil's
 * default component.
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

public abstract class ConfirmChangeAccountDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView cancel;
    @NonNull
    public final AppCompatTextView change;
    @NonNull
    public final AppCompatTextView description;
    @NonNull
    public final AppCompatTextView title;

    /**
     * A subclass calls this with the views it has already located; the local field count goes
     * straight to ViewDataBinding.
     */
    public ConfirmChangeAccountDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView cancel, AppCompatTextView change,
            AppCompatTextView description, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.change = change;
        this.description = description;
        this.title = title;
    }

    @NonNull
    public static ConfirmChangeAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the component overload, which inflates with no parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmChangeAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root; when it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConfirmChangeAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ConfirmChangeAccountDialogBinding)ViewDataBinding.<ConfirmChangeAccountDialogBinding>inflateInternal(inflater, R.layout.confirm_change_account_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ConfirmChangeAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ConfirmChangeAccountDialogBinding)ViewDataBinding.<ConfirmChangeAccountDialogBinding>inflateInternal(inflater, R.layout.confirm_change_account_dialog, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one,
     * using the default component.
     */
    public static ConfirmChangeAccountDialogBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfirmChangeAccountDialogBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ConfirmChangeAccountDialogBinding)ViewDataBinding.bind(component, view, R.layout.confirm_change_account_dialog);
    }
}
