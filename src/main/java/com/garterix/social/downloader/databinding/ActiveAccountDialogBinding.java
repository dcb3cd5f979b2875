/*
 * Holds the four views of the active_account_dialog layout and gives static ways to obtain an
 * instance, either by inflating that layout or by binding a view that already holds it. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.active_account_dialog. The concrete subclass finds the views in the tree and passes
 * them to the constructor, so callers only read the final fields.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;

/**
 * Data-binding base for the active_account_dialog layout: the rejected account and the log-in and
 * log-out buttons.
 */
public abstract class ActiveAccountDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatTextView loginBt;
    @NonNull
    public final AppCompatTextView logoutBt;
    @NonNull
    public final AppCompatTextView userName;

    /**
     * The views arrive already found in the inflated tree, in the order image, loginBt, logoutBt,
     * userName. The three text views share one type, so swapping two of them would compile and
     * quietly swap the buttons.
     */
    public ActiveAccountDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView image,
            AppCompatTextView loginBt,
            AppCompatTextView logoutBt,
            AppCompatTextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.loginBt = loginBt;
        this.logoutBt = logoutBt;
        this.userName = userName;
    }

    /**
     * With attachToRoot false the root only supplies layout params; with true the inflated dialog
     * is also added to it.
     */
    @NonNull
    public static ActiveAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActiveAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks the binding class, and the result is typed to this class without a
        // cast at the call site.
        return ViewDataBinding.<ActiveAccountDialogBinding>inflateInternal(inflater, R.layout.active_account_dialog, root, attachToRoot, component);
    }

    /**
     * Gives a detached view with no parent layout params, which suits a dialog's content view.
     */
    @NonNull
    public static ActiveAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActiveAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActiveAccountDialogBinding>inflateInternal(inflater, R.layout.active_account_dialog, null, false, component);
    }

    /**
     * Use this for a view inflated some other way, for example by a dialog that inflated the
     * layout itself.
     */
    public static ActiveAccountDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a active_account_dialog layout.
     */
    @Deprecated
    public static ActiveAccountDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows whatever binding the layout id maps to; it holds only while that id
        // maps to this class.
        return (ActiveAccountDialogBinding)bind(component, view, R.layout.active_account_dialog);
    }
}
