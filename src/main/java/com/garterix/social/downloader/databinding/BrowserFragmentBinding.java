/*
 * Binds the browser_fragment layout, which exposes no views or variables, and gives static ways to
 * inflate it or bind an existing root. The overloads without a component pass DataBindingUtil's
 * default component on to the deprecated overloads. Those call ViewDataBinding.inflateInternal or
 * bind with R.layout.browser_fragment. Callers work with getRoot() and look up anything else
 * themselves.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;

/**
 * Data-binding base for the browser_fragment layout; the browser goes into its browser_container.
 */
public abstract class BrowserFragmentBinding extends ViewDataBinding {

    /**
     * Takes no views, so the subclass keeps only the root.
     */
    public BrowserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false root only supplies layout params; this is the usual form in a
     * fragment's onCreateView.
     */
    @NonNull
    public static BrowserFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BrowserFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the binding class that inflateInternal builds.
        return ViewDataBinding.<BrowserFragmentBinding>inflateInternal(inflater, R.layout.browser_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static BrowserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BrowserFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent layout params.
        return ViewDataBinding.<BrowserFragmentBinding>inflateInternal(inflater, R.layout.browser_fragment, null, false, component);
    }

    /**
     * Use this when the view was inflated without data binding.
     */
    public static BrowserFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a browser_fragment layout.
     */
    @Deprecated
    public static BrowserFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the layout's root, or the result is not this type.
        return (BrowserFragmentBinding)bind(component, view, R.layout.browser_fragment);
    }
}
