/*
 * Declares the abstract binding for the bottom-sheet dialog layout, holding its coordinator, sheet
 * frame, content container, cancel area and outside-touch view as public final fields. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with layout dialog_bottom_sheet, and
 * bind ends in ViewDataBinding.bind. The overloads that take no component argument supply
 * DataBindingUtil's default component. Fields are assigned once in the constructor and never
 * replaced.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;

public abstract class DialogBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final View cancelButton;
    @NonNull
    public final ConstraintLayout cancelLayout;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final FrameLayout designBottomSheet;
    @NonNull
    public final View touchOutside;

    /**
     * A subclass passes the views in this order, so swapping two arguments of the same type, such
     * as cancelLayout and container, would bind the wrong views without any error.
     */
    public DialogBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View cancelButton, ConstraintLayout cancelLayout, ConstraintLayout container,
            CoordinatorLayout coordinator, FrameLayout designBottomSheet, View touchOutside) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.cancelLayout = cancelLayout;
        this.container = container;
        this.coordinator = coordinator;
        this.designBottomSheet = designBottomSheet;
        this.touchOutside = touchOutside;
    }

    @NonNull
    public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates without a parent and does not
        // attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attachToRoot and defaults only the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type from the layout's registered binding.
        return (DialogBottomSheetBinding)ViewDataBinding.<DialogBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (DialogBottomSheetBinding)ViewDataBinding.<DialogBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet, null, false, component);
    }

    public static DialogBottomSheetBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from dialog_bottom_sheet, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogBottomSheetBinding)ViewDataBinding.bind(component, view, R.layout.dialog_bottom_sheet);
    }
}
