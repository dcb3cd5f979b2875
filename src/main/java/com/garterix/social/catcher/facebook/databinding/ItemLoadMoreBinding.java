/*
 * Gives typed access to the progress bar in item_load_more and offers the usual ways to get the
 * binding: inflate a new tree, with or without a parent, or bind a view that is already inflated.
 * Overloads without a component pass DataBindingUtil's default component. Every route ends in
 * inflateInternal or ViewDataBinding.bind, keyed by R.layout.item_load_more.
 */
package com.garterix.social.catcher.facebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;

public abstract class ItemLoadMoreBinding extends ViewDataBinding {

    /**
     * This is the only child field. It is set once in the constructor and is final.
     */
    @NonNull
    public final ProgressBar progress;

    public ItemLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
    }

    @NonNull
    public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument form, which inflates with no parent and does not attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Keeps root and attachToRoot and only adds the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is given and attachToRoot is false, root only supplies layout params to the new
        // tree.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_load_more, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_load_more, null, false, component);
    }

    public static ItemLoadMoreBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLoadMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds when view is the root of an item_load_more tree.
        return (ItemLoadMoreBinding)ViewDataBinding.bind(component, view, R.layout.item_load_more);
    }
}
