/*
 * Types the children of login_web_facebook: two text views, an image and two buttons, all stored
 * once by the constructor. Static inflate and bind overloads without a component fill in
 * DataBindingUtil's default component. inflateInternal then builds a new tree, or
 * ViewDataBinding.bind attaches to an existing root, both keyed by R.layout.login_web_facebook.
 * The watch fragment holds an instance as a contained binding and forwards invalidation, lifecycle
 * owner and execution to it.
 */
package com.garterix.social.catcher.facebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;

public abstract class LoginWebFacebookBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView detailTv;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final AppCompatTextView titleTv;
    @NonNull
    public final Button tryAgainButton;

    /**
     * _localFieldCount sizes the table of observed fields that ViewDataBinding keeps for this
     * binding.
     */
    public LoginWebFacebookBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatTextView detailTv, AppCompatImageView image, Button loginButton,
                                      AppCompatTextView titleTv, Button tryAgainButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailTv = detailTv;
        this.image = image;
        this.loginButton = loginButton;
        this.titleTv = titleTv;
        this.tryAgainButton = tryAgainButton;
    }

    @NonNull
    public static LoginWebFacebookBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument form, which inflates with no parent and no attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginWebFacebookBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Keeps root and attachToRoot and only supplies the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginWebFacebookBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root. Otherwise root only lends layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_web_facebook, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LoginWebFacebookBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // With no parent and no attach, the tree is returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_web_facebook, null, false, component);
    }

    public static LoginWebFacebookBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginWebFacebookBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds for a view whose layout is login_web_facebook.
        return (LoginWebFacebookBinding)ViewDataBinding.bind(component, view, R.layout.login_web_facebook);
    }
}
