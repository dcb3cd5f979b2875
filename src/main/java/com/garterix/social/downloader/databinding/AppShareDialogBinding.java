/*
 * Holds the app_share_dialog list view and the loadingState variable, and gives static ways to
 * inflate or bind that layout. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated ones. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.app_share_dialog. Callers set loadingState through the abstract setter, and the
 * subclass turns the value into view visibility on the next rebind.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hdvideodownloader.videodownloaderforfacebook.R;

/**
 * Data-binding base for the app_share_dialog layout: the apps list and loadingState, which is true
 * once the list is loaded (a spinner shows until then).
 */
public abstract class AppShareDialogBinding extends ViewDataBinding {
    /**
     * Callers attach the adapter themselves; the binding only sets this view's visibility.
     */
    @NonNull
    public final RecyclerView listApp;

    /**
     * Null until setLoadingState is called; the subclass treats null the same as false.
     */
    @Bindable
    public Boolean mLoadingState;

    /**
     * Only listApp is passed in; the root LinearLayout and the ProgressBar stay private in the
     * subclass.
     */
    public AppShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView listApp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listApp = listApp;
    }

    /**
     * Stores the value, marks it dirty and schedules a rebind, so the views change on the next
     * frame rather than at once.
     */
    public abstract void setLoadingState(@Nullable Boolean loadingState);

    @Nullable
    public Boolean getLoadingState() {
        // Returns the last value set, or null if it was never set.
        return mLoadingState;
    }

    @NonNull
    public static AppShareDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppShareDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the binding class that inflateInternal builds.
        return ViewDataBinding.<AppShareDialogBinding>inflateInternal(inflater, R.layout.app_share_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static AppShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppShareDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent: the view gets no parent layout params and is not attached anywhere.
        return ViewDataBinding.<AppShareDialogBinding>inflateInternal(inflater, R.layout.app_share_dialog, null, false, component);
    }

    public static AppShareDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a app_share_dialog layout.
     */
    @Deprecated
    public static AppShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id mapping to this class; the view must be the layout's
        // root.
        return (AppShareDialogBinding)bind(component, view, R.layout.app_share_dialog);
    }
}
