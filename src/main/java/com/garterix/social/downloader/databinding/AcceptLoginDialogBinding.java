/*
 * Abstract data-binding class for the accept_login_dialog layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind. Overloads without a component pass DataBindingUtil's default one.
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
 * Data-binding base for the accept_login_dialog layout (a consent before the Facebook login).
 */
public abstract class AcceptLoginDialogBinding extends ViewDataBinding {

    /**
     * Passes the component, root view and count of observed fields straight to ViewDataBinding.
     */
    public AcceptLoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AcceptLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The view joins root only when attachToRoot is true; root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcceptLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcceptLoginDialogBinding>inflateInternal(inflater, R.layout.accept_login_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static AcceptLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains through the component overload below, which inflates with no parent and no
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcceptLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the layout's root layout_ attributes are ignored until the view is added
        // somewhere.
        return ViewDataBinding.<AcceptLoginDialogBinding>inflateInternal(inflater, R.layout.accept_login_dialog, null, false, component);
    }

    public static AcceptLoginDialogBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads without one do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a accept_login_dialog layout.
     */
    @Deprecated
    public static AcceptLoginDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (AcceptLoginDialogBinding)bind(component, view, R.layout.accept_login_dialog);
    }
}
