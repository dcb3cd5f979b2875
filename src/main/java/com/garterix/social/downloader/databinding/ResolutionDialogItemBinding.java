/*
 * Base binding for one resolution row. It keeps the VideoResolution the row shows in a bindable
 * field and leaves setVideoResolution to the subclass, while getVideoResolution reads the field
 * back. The static inflate and bind methods create the binding from
 * R.layout.resolution_dialog_item, using DataBindingUtil's default component when none is given.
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
import author.VideoResolution;

/**
 * Data-binding base for the resolution_dialog_item layout: one resolution of the catch-info sheet.
 */
public abstract class ResolutionDialogItemBinding extends ViewDataBinding {

    @Bindable
    public VideoResolution mVideoResolution;

    public ResolutionDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Each concrete binding supplies the body, and callers pass a new value through it rather than
     * through the field.
     */
    public abstract void setVideoResolution(@Nullable VideoResolution videoResolution);

    @Nullable
    public VideoResolution getVideoResolution() {
        // Returns null until a value has been stored.
        return mVideoResolution;
    }

    @NonNull
    public static ResolutionDialogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root; with false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResolutionDialogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ResolutionDialogItemBinding>inflateInternal(inflater, R.layout.resolution_dialog_item, root, attachToRoot, component);
    }

    @NonNull
    public static ResolutionDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResolutionDialogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so the caller places the returned row.
        return ViewDataBinding.<ResolutionDialogItemBinding>inflateInternal(inflater, R.layout.resolution_dialog_item, null, false, component);
    }

    public static ResolutionDialogItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a resolution_dialog_item layout.
     */
    @Deprecated
    public static ResolutionDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from resolution_dialog_item.
        return (ResolutionDialogItemBinding)bind(component, view, R.layout.resolution_dialog_item);
    }
}
