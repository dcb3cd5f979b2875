/*
 * Holds typed references to the sixteen views of fragment_story_detail and offers static factories
 * that inflate that layout or attach to a view already inflated from it. Each factory ends in the
 * base class's bind or inflateInternal with R.layout.fragment_story_detail and casts the result to
 * this type, so the object returned must be a subclass of it. No field is a nested binding: every
 * one is a view, including headerBgView, which is typed only as View.
 */
package com.garterix.social.catcher.facebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.catcher.facebook.ui.CircleImageView;
import com.garterix.social.catcher.facebook.ui.FBStoriesHeaderView;
import com.garterix.social.catcher.facebook.ui.InsidePagerView;
import com.garterix.social.catcher.facebook.ui.SingerRelativeLayout;
import com.garterix.social.catcher.facebook.ui.player_view.PlayControllerView;

public abstract class FragmentStoryDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final AppCompatImageView downloadIv;
    @NonNull
    public final InsidePagerView downloadRl;
    @NonNull
    public final LinearLayout groupTitleLl;
    @NonNull
    public final InsidePagerView groupTitleRl;
    @NonNull
    public final View headerBgView;
    @NonNull
    public final FBStoriesHeaderView headerStories;
    @NonNull
    public final ImageView imageStories;
    @NonNull
    public final SingerRelativeLayout itemView;
    @NonNull
    public final RelativeLayout loadingItem;
    @NonNull
    public final RelativeLayout loadingRl;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final PlayControllerView playerControllerView;
    @NonNull
    public final CircleImageView profileIv;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final InsidePagerView viewClick;

    /**
     * Parameters run in alphabetical order of field name. Several share a type: three
     * InsidePagerView, two RelativeLayout, two TextView and two ImageView, and an
     * AppCompatImageView also fits an ImageView slot, so a caller that swaps two of these still
     * compiles and the wrong view lands in the field.
     */
    public FragmentStoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView closeIv, AppCompatImageView downloadIv, InsidePagerView downloadRl,
            LinearLayout groupTitleLl, InsidePagerView groupTitleRl, View headerBgView,
            FBStoriesHeaderView headerStories, ImageView imageStories,
            SingerRelativeLayout itemView, RelativeLayout loadingItem, RelativeLayout loadingRl,
            TextView nameTv, PlayControllerView playerControllerView, CircleImageView profileIv,
            TextView timeTv, InsidePagerView viewClick) {
        // The local field count comes from the subclass and tells the base class how many
        // observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIv = closeIv;
        this.downloadIv = downloadIv;
        this.downloadRl = downloadRl;
        this.groupTitleLl = groupTitleLl;
        this.groupTitleRl = groupTitleRl;
        this.headerBgView = headerBgView;
        this.headerStories = headerStories;
        this.imageStories = imageStories;
        this.itemView = itemView;
        this.loadingItem = loadingItem;
        this.loadingRl = loadingRl;
        this.nameTv = nameTv;
        this.playerControllerView = playerControllerView;
        this.profileIv = profileIv;
        this.timeTv = timeTv;
        this.viewClick = viewClick;
    }

    public static FragmentStoryDetailBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil, which is null unless one has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStoryDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // bind does not inflate anything; it expects view to be the root of an already inflated
        // fragment_story_detail.
        return (FragmentStoryDetailBinding)bind(component, view, R.layout.fragment_story_detail);
    }

    @NonNull
    public static FragmentStoryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false: root only lends layout parameters and the caller adds the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStoryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentStoryDetailBinding)inflateInternal(inflater, R.layout.fragment_story_detail,
                    root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentStoryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned root carries no container layout
        // parameters and is not attached.
        return (FragmentStoryDetailBinding)inflateInternal(inflater, R.layout.fragment_story_detail, null, false, component);
    }
}
