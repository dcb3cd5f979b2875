/*
 * Declares the abstract binding for home_state_item, which exposes fifteen non-null views and one
 * bindable HomeState variable. A concrete subclass supplies the views through the constructor and
 * implements setState. getState returns mState as stored, which is null until a state is set. The
 * static bind and inflate overloads fill in the default binding component when none is given. They
 * then cast the library's result for R.layout.home_state_item to this type.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.downloader.function.home.HomeState;

public abstract class HomeStateItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView agreeTxt;

    @NonNull
    public final ProgressBar loadingPg;

    @NonNull
    public final AppCompatTextView loadingText;

    @NonNull
    public final View loadingView;

    @NonNull
    public final AppCompatTextView loginTxt;

    @NonNull
    public final AppCompatImageView noDataImg;

    @NonNull
    public final AppCompatTextView noInternetTxt;

    @NonNull
    public final AppCompatTextView noUnavailableTxt;

    @NonNull
    public final ConstraintLayout parentCl;

    @NonNull
    public final AppCompatImageView postImg;

    @NonNull
    public final AppCompatTextView postTxt;

    @NonNull
    public final AppCompatImageView privateImg;

    @NonNull
    public final AppCompatTextView privateTxt;

    @NonNull
    public final AppCompatTextView tryAgainTxt;

    @NonNull
    public final AppCompatImageView wifiImg;

    /**
     * Null until a state is stored; getState hands back this same reference without copying it.
     */
    @Bindable
    public HomeState mState;

    /**
     * Parameters come in alphabetical order of field name, from agreeTxt to wifiImg, and each one
     * is stored unchanged in the final field of the same name. A subclass must pass the views in
     * exactly this order, or the casts place views in the wrong fields. _localFieldCount is
     * forwarded to ViewDataBinding for observable tracking.
     */
    public HomeStateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView agreeTxt, ProgressBar loadingPg, AppCompatTextView loadingText,
            View loadingView, AppCompatTextView loginTxt, AppCompatImageView noDataImg,
            AppCompatTextView noInternetTxt, AppCompatTextView noUnavailableTxt,
            ConstraintLayout parentCl, AppCompatImageView postImg, AppCompatTextView postTxt,
            AppCompatImageView privateImg, AppCompatTextView privateTxt,
            AppCompatTextView tryAgainTxt, AppCompatImageView wifiImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeTxt = agreeTxt;
        this.loadingPg = loadingPg;
        this.loadingText = loadingText;
        this.loadingView = loadingView;
        this.loginTxt = loginTxt;
        this.noDataImg = noDataImg;
        this.noInternetTxt = noInternetTxt;
        this.noUnavailableTxt = noUnavailableTxt;
        this.parentCl = parentCl;
        this.postImg = postImg;
        this.postTxt = postTxt;
        this.privateImg = privateImg;
        this.privateTxt = privateTxt;
        this.tryAgainTxt = tryAgainTxt;
        this.wifiImg = wifiImg;
    }

    /**
     * Left abstract so the concrete binding decides how a new state is stored and whether it marks
     * the views for a rebind. A null state is allowed by the annotation.
     */
    public abstract void setState(@Nullable HomeState state);

    @Nullable
    public HomeState getState() {
        return mState;
    }

    public static HomeStateItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeStateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeStateItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Ties an existing view to home_state_item and casts the returned binding. If that binding
        // is not of this type, the call fails here with ClassCastException.
        return (HomeStateItemBinding)bind(component, view, R.layout.home_state_item);
    }

    @Deprecated
    @NonNull
    public static HomeStateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // With attachToParent false the container only supplies layout parameters, and the caller
        // attaches the returned root.
        return (HomeStateItemBinding)inflateInternal(inflater, R.layout.home_state_item, container, attachToParent, component);
    }

    @NonNull
    public static HomeStateItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no container and the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeStateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the returned binding's root is detached and has no parent
        // layout parameters.
        return (HomeStateItemBinding)inflateInternal(inflater, R.layout.home_state_item, null, false, component);
    }
}
