/*
 * Declares the abstract binding for the confirm-delete dialog layout and exposes its five views,
 * all typed as AppCompatTextView, as public final fields. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with layout confirm_delete_dialog, and bind reaches
 * ViewDataBinding.bind. The overloads without a component argument fill in DataBindingUtil's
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

public abstract class ConfirmDeleteDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView cancelBtn;
    @NonNull
    public final AppCompatTextView lineHorizontal;
    @NonNull
    public final AppCompatTextView lineVertical;
    @NonNull
    public final AppCompatTextView okBtn;
    @NonNull
    public final AppCompatTextView titleTxt;

    /**
     * The subclass supplies the located views in this parameter order, and the field count is
     * passed to ViewDataBinding unchanged.
     */
    public ConfirmDeleteDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView cancelBtn, AppCompatTextView lineHorizontal,
            AppCompatTextView lineVertical, AppCompatTextView okBtn, AppCompatTextView titleTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelBtn;
        this.lineHorizontal = lineHorizontal;
        this.lineVertical = lineVertical;
        this.okBtn = okBtn;
        this.titleTxt = titleTxt;
    }

    @NonNull
    public static ConfirmDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged; only the component is defaulted.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConfirmDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ConfirmDeleteDialogBinding)ViewDataBinding.<ConfirmDeleteDialogBinding>inflateInternal(inflater, R.layout.confirm_delete_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ConfirmDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ConfirmDeleteDialogBinding)ViewDataBinding.<ConfirmDeleteDialogBinding>inflateInternal(inflater, R.layout.confirm_delete_dialog, null, false, component);
    }

    /**
     * Wraps an existing view inflated from this layout, using the default component.
     */
    public static ConfirmDeleteDialogBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfirmDeleteDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (ConfirmDeleteDialogBinding)ViewDataBinding.bind(component, view, R.layout.confirm_delete_dialog);
    }
}
