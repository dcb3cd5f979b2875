/*
 * Exposes the card, preview image, profile image and title of item_stories as final typed fields,
 * and creates or attaches bindings for that layout. The constructor stores the four views passed
 * in by the implementation class. The static helpers either inflate the layout through
 * ViewDataBinding.inflateInternal or wrap an existing root through ViewDataBinding.bind. They fill
 * in DataBindingUtil's default component when none is passed.
 */
package com.garterix.social.catcher.facebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.catcher.facebook.ui.CircleImageView;

public abstract class ItemStoriesBinding extends ViewDataBinding {

    /**
     * This card sits inside the root ConstraintLayout and is not the root itself: the
     * implementation maps the root to slot 0 and the card to slot 1.
     */
    @NonNull
    public final MaterialCardView containerConstraint;
    @NonNull
    public final AppCompatImageView previewIv;
    @NonNull
    public final CircleImageView profileIv;
    @NonNull
    public final TextView titleTv;

    /**
     * Views must arrive in this order. The implementation passes slots 1 to 4, in turn.
     */
    public ItemStoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 MaterialCardView containerConstraint, AppCompatImageView previewIv,
                                 CircleImageView profileIv, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerConstraint = containerConstraint;
        this.previewIv = previewIv;
        this.profileIv = profileIv;
        this.titleTv = titleTv;
    }

    @NonNull
    public static ItemStoriesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root has no parent layout params until it is added
        // somewhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStoriesBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemStoriesBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root. Otherwise root only supplies layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_stories, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemStoriesBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_stories, null, false, component);
    }

    public static ItemStoriesBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStoriesBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the binding class registered for R.layout.item_stories. The cast fits only that
        // layout.
        return (ItemStoriesBinding)ViewDataBinding.bind(component, view, R.layout.item_stories);
    }
}
