/*
 * Binds the tutorial row of the home list, which has a collapsible body holding a Facebook
 * tutorial view. build calls initTutorial, which reads the stored tutorial_expand flag and creates
 * the ExpandableItemHolder that controls the body. It also inflates the tutorial layout into the
 * body frame and sets the body's initial expanded or collapsed look. build then attaches click
 * listeners to the state image and the group. onTutorialStateClick and onTutorialGroupClick each
 * toggle the holder and depend on build having run first.
 */
package com.garterix.social.downloader.function.home.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.catcher.facebook.FacebookLoginProvider;
import com.garterix.social.catcher.facebook.databinding.FacebookTutorialBinding;
import com.garterix.social.downloader.databinding.TutorialItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.Objects;

import inappmessaging.display.ViewClickListener;

import app.listeners.MultiClickListener;
import app.ui2.AppPrefs;

import kotlin.jvm.internal.DefaultConstructorMarker;

import expandable.ExpandableItemHolder;

import catching.CatchModule;

public final class TutorialViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    private final Context context;
    /**
     * Set only by initTutorial; until then the toggle handlers throw an uninitialized-property
     * exception.
     */
    private ExpandableItemHolder tutorialView;
    private final TutorialItemBinding viewBinding;

    public TutorialViewHolder(TutorialItemBinding tutorialItemBinding, Context context) {
        super(tutorialItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(tutorialItemBinding, "viewBinding");
        Intrinsics.checkNotNullParameter(context, "context");
        this.viewBinding = tutorialItemBinding;
        this.context = context;
    }

    private final void initTutorial() {
        SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // The stored flag defaults to true when the key has never been written.
        this.tutorialView = new ExpandableItemHolder(viewBinding.tutorialGroupFl, viewBinding.tutorialStateImg, sharedPreferences.getBoolean("tutorial_expand", true));
        FrameLayout frameLayout = this.viewBinding.tutorialGroupFl;
        // Throws ClassCastException if the catch module's listener is not a FacebookLoginProvider.
        FacebookLoginProvider listenerHolder = (FacebookLoginProvider) CatchModule.listenerHolder;
        Context context = this.context;
        String string = context.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n                    R.string.app_name\n                )");
        Objects.requireNonNull(listenerHolder);
        Context tutorialContext = context;
        String appName = string;
        Intrinsics.checkNotNullParameter(tutorialContext, "mContext");
        Intrinsics.checkNotNullParameter(appName, "appName");

        Intrinsics.checkNotNullParameter(tutorialContext, "context");
        Intrinsics.checkNotNullParameter(appName, "appName");
        // Inflated with no parent and attached to the tutorial frame below, so the binding's own
        // root is what gets added.
        FacebookTutorialBinding inflate = FacebookTutorialBinding.inflate(LayoutInflater.from(tutorialContext), null, false);
        inflate.openFbTv.setOnClickListener(new MultiClickListener(tutorialContext));
        // Fills the app name into the tutorial text format using English locale rules.
        inflate.appNameTv.setText(String.format(Locale.ENGLISH, tutorialContext.getString(R.string.fb_tutorial_form), appName));
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "view.root");
        frameLayout.addView(root);

        ExpandableItemHolder expandableItemHolder = this.tutorialView;
        if (expandableItemHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tutorialView");
            throw null;
        }
        View view = this.viewBinding.tutorialGroupFl;
        Intrinsics.checkNotNullExpressionValue(view, "viewBinding.tutorialGroupFl");
        // Toggles once to apply the stored state to the tutorial body
        if (expandableItemHolder.collapsed) {
            expandableItemHolder.expand();
            expandableItemHolder.collapsed = false;
        } else {
            view.getLayoutParams().height = 0;
            view.requestLayout();
            expandableItemHolder.collapsed = true;
        }

    }

    public final void build() {
        TutorialItemBinding tutorialItemBinding = viewBinding;
        // Must run before the listeners, because the click handlers use tutorialView, which
        // initTutorial creates.
        initTutorial();
        tutorialItemBinding.tutorialStateImg.setOnClickListener(new ViewClickListener(this));
        tutorialItemBinding.tutorialGroupCl.setOnClickListener(new MultiClickListener(this));
    }

    public void onTutorialStateClick(View view) {
        ExpandableItemHolder expandableItemHolder = this.tutorialView;
        if (expandableItemHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tutorialView");
            throw null;
        }
        // Toggles between expanded and collapsed; the group click below does the same.
        expandableItemHolder.toggle();
    }

    public void onTutorialGroupClick(View view) {
        ExpandableItemHolder expandableItemHolder = this.tutorialView;
        if (expandableItemHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tutorialView");
            throw null;
        }
        expandableItemHolder.toggle();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }


    }
}
