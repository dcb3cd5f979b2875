/*
 * Declares the typed handle for the fragment_watch layout. The constructor stores the loading,
 * login, retry, progress bar, swipe refresh and web view children. Static inflate and bind
 * overloads build or attach an instance. The shorter overloads pass DataBindingUtil's default
 * component down to the four-argument inflate or the two-argument bind. Those hand
 * R.layout.fragment_watch to ViewDataBinding, which creates the binding class mapped to that
 * layout.
 */
package com.garterix.social.catcher.facebook.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.catcher.facebook.screen.FaceBookWebView;
import com.garterix.social.catcher.facebook.ui.round_progress.RoundedHorizontalProgressBar;

public abstract class FragmentWatchBinding extends ViewDataBinding {

    /**
     * Wrapped by a separate view-binding class rather than held as a contained data binding, so
     * invalidation and execution of this binding never reach it.
     */
    @NonNull
    public final LoadingFacebookBinding layoutLoading;
    /**
     * An included layout that the implementation observes as local field 0 and rebinds along with
     * this binding.
     */
    @NonNull
    public final LoginWebFacebookBinding loginAccountLayout;
    @NonNull
    public final RoundedHorizontalProgressBar seekbar;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * An included layout observed as local field 1. Its changes set dirty bit 0x2 in the
     * implementation.
     */
    @NonNull
    public final FacebookLayoutNoInternetConnectionWebBinding tryAgainLayout;
    @NonNull
    public final FaceBookWebView webView;

    /**
     * _localFieldCount tells ViewDataBinding how many observed fields to track. The implementation
     * passes 2, one for each included layout.
     */
    public FragmentWatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LoadingFacebookBinding layoutLoading, LoginWebFacebookBinding loginAccountLayout,
                                   RoundedHorizontalProgressBar seekbar, SwipeRefreshLayout swipeRefresh,
                                   FacebookLayoutNoInternetConnectionWebBinding tryAgainLayout, FaceBookWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutLoading = layoutLoading;
        this.loginAccountLayout = loginAccountLayout;
        this.seekbar = seekbar;
        this.swipeRefresh = swipeRefresh;
        this.tryAgainLayout = tryAgainLayout;
        this.webView = webView;
    }

    @NonNull
    public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls through to the two-argument form, using the component set through DataBindingUtil,
        // which may be null.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_watch and returns the binding class mapped to
        // it. With attachToRoot true, the new tree is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_watch, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // The null parent and false attach flag give a detached tree whose layout params are not
        // resolved against any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_watch, null, false, component);
    }

    public static FragmentWatchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWatchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds when view is the root of a fragment_watch tree. bind reads that
        // layout id to choose the binding class.
        return (FragmentWatchBinding)ViewDataBinding.bind(component, view, R.layout.fragment_watch);
    }
}
