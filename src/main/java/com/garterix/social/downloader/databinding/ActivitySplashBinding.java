/*
 * Holds the three views of the activity_splash layout and gives static ways to obtain an instance
 * by inflating that layout or binding an existing root. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_splash. The
 * subclass supplies the views, the root MotionLayout among them, through the constructor.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;

/**
 * Data-binding base for the activity_splash layout: the MotionLayout root, the native ad container
 * and the skip button.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    /**
     * The root view of the layout, so it is also the view returned by getRoot().
     */
    @NonNull
    public final MotionLayout motionLayout;
    /**
     * An empty container that callers fill with an ad view at run time.
     */
    @NonNull
    public final FrameLayout nativeContainer;
    @NonNull
    public final TextView shipButton;

    /**
     * The argument order motionLayout, nativeContainer, shipButton must match the slot casts in
     * ActivitySplashBindingImpl.
     */
    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MotionLayout motionLayout,
            FrameLayout nativeContainer,
            TextView shipButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.motionLayout = motionLayout;
        this.nativeContainer = nativeContainer;
        this.shipButton = shipButton;
    }

    /**
     * With attachToRoot true the inflated MotionLayout is added to root; with false root only
     * supplies layout params.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The id R.layout.activity_splash picks which binding class inflateInternal builds.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    /**
     * Suits an activity's setContentView, since no parent is involved.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root means no layout params come from a parent and the view stays detached.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    /**
     * Use this when the layout was inflated without data binding, for example through
     * setContentView.
     */
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a activity_splash layout.
     */
    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the binding that the layout id maps to; the view passed in must be that
        // layout's root.
        return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
    }
}
