/*
 * Gives typed access to the try-again button of the facebook_layout_no_internet_connection_web
 * layout through data binding. The static inflate and bind methods only choose a binding
 * component, the default one unless one is given, and pass this layout's resource id to
 * ViewDataBinding. The concrete subclass fills tryAgainButton through the constructor.
 */
package com.garterix.social.catcher.facebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;

/**
 * Data-binding base for the facebook_layout_no_internet_connection_web layout, included by the
 * web screens: a no-connection note and its try-again button.
 */
public abstract class FacebookLayoutNoInternetConnectionWebBinding extends ViewDataBinding {
    @NonNull
    public final Button tryAgainButton;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the Impl passes 0.
     */
    public FacebookLayoutNoInternetConnectionWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button tryAgainButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tryAgainButton = tryAgainButton;
    }

    @NonNull
    public static FacebookLayoutNoInternetConnectionWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the component set for the whole app, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FacebookLayoutNoInternetConnectionWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and binding are delegated to ViewDataBinding by layout id, and the result is
        // typed as this class.
        return ViewDataBinding.<FacebookLayoutNoInternetConnectionWebBinding>inflateInternal(inflater, R.layout.facebook_layout_no_internet_connection_web, root, attachToRoot, component);
    }

    @NonNull
    public static FacebookLayoutNoInternetConnectionWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FacebookLayoutNoInternetConnectionWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Unlike the three-argument form, this one never attaches: parent is null and attach is
        // false.
        return ViewDataBinding.<FacebookLayoutNoInternetConnectionWebBinding>inflateInternal(inflater, R.layout.facebook_layout_no_internet_connection_web, null, false, component);
    }

    public static FacebookLayoutNoInternetConnectionWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a facebook_layout_no_internet_connection_web layout.
     */
    @Deprecated
    public static FacebookLayoutNoInternetConnectionWebBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed is always this layout's id, so the cast matches the binding that id
        // resolves to.
        return (FacebookLayoutNoInternetConnectionWebBinding)bind(component, view, R.layout.facebook_layout_no_internet_connection_web);
    }
}
