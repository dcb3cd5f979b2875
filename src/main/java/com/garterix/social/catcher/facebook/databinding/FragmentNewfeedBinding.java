/*
 * Exposes the views of the fragment_newfeed layout as typed final fields and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in the base class's bind or inflateInternal with R.layout.fragment_newfeed, and the
 * result is cast to this type, so the object handed back must be a subclass such as
 * FragmentNewfeedBindingImpl. Three of the six fields are nested binding objects rather than
 * views, so the views inside those included layouts are reached through layoutLoading,
 * loginAccountLayout and tryAgainLayout.
 */
package com.garterix.social.catcher.facebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.catcher.facebook.screen.FaceBookWebView;
import com.garterix.social.catcher.facebook.ui.round_progress.RoundedHorizontalProgressBar;

public abstract class FragmentNewfeedBinding extends ViewDataBinding {
    @NonNull
    public final LoadingFacebookBinding layoutLoading;
    @NonNull
    public final LoginWebFacebookBinding loginAccountLayout;
    @NonNull
    public final RoundedHorizontalProgressBar seekbar;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final FacebookLayoutNoInternetConnectionWebBinding tryAgainLayout;
    @NonNull
    public final FaceBookWebView webView;

    /**
     * Parameters follow the field names in alphabetical order. _localFieldCount tells the base
     * class how many observable fields the subclass tracks; the Impl passes 2, one for each
     * data-bound included layout.
     */
    public FragmentNewfeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

    /**
     * Takes whatever component DataBindingUtil holds as its default, which is null unless one has
     * been set.
     */
    public static FragmentNewfeedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component argument may be null, which is also what the one-argument form passes when no
     * default component has been set.
     */
    @Deprecated
    public static FragmentNewfeedBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentNewfeedBinding)bind(component, view, R.layout.fragment_newfeed);
    }

    @NonNull
    public static FragmentNewfeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewfeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewfeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentNewfeedBinding)inflateInternal(inflater, R.layout.fragment_newfeed,
                    root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentNewfeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned root gets no layout parameters from a
        // container and is not attached anywhere.
        return (FragmentNewfeedBinding)inflateInternal(inflater, R.layout.fragment_newfeed, null, false, component);
    }
}
