/*
 * Describes one row of the app share list: no view fields, only the appShareItem variable and
 * static ways to inflate or bind the app_share_item layout. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with the layout id. A list adapter would set
 * appShareItem for each row, and the subclass turns it into icon and label on the next rebind.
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

import com.hdvideodownloader.videodownloaderforfacebook.R;
import shareitem.AppShareItem;

/**
 * Data-binding base for the app_share_item layout: one app of the share list, from appShareItem.
 */
public abstract class AppShareItemBinding extends ViewDataBinding {

    /**
     * Null until set; a null item leaves the row's icon and text empty.
     */
    @Bindable
    public AppShareItem mAppShareItem;

    /**
     * No views are exposed; the row's views are reached only through the bound item.
     */
    public AppShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Storing the item schedules a rebind, so the row changes on the next frame rather than during
     * the call.
     */
    public abstract void setAppShareItem(@Nullable AppShareItem appShareItem);

    @Nullable
    public AppShareItem getAppShareItem() {
        // Returns the last item set, or null.
        return mAppShareItem;
    }

    @NonNull
    public static AppShareItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppShareItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding class that the layout id maps to.
        return ViewDataBinding.<AppShareItemBinding>inflateInternal(inflater, R.layout.app_share_item, root, attachToRoot, component);
    }

    @NonNull
    public static AppShareItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppShareItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The row is inflated detached, so it gets no layout params from a parent.
        return ViewDataBinding.<AppShareItemBinding>inflateInternal(inflater, R.layout.app_share_item, null, false, component);
    }

    public static AppShareItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a app_share_item layout.
     */
    @Deprecated
    public static AppShareItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view that is the root of app_share_item.
        return (AppShareItemBinding)bind(component, view, R.layout.app_share_item);
    }
}
