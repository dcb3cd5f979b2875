/*
 * Looks up the two text views of the facebook_tutorial layout by id and keeps them with its
 * LinearLayout root. inflate inflates without attaching, adds the root to the parent when asked,
 * and then calls bind. bind looks the views up in order and throws with the name of the first id
 * it cannot find.
 */
package com.garterix.social.catcher.facebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hdvideodownloader.videodownloaderforfacebook.R;

/**
 * View binding over the facebook_tutorial layout: the steps text and the open-Facebook button.
 */
public final class FacebookTutorialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView appNameTv;

    @NonNull
    public final AppCompatTextView openFbTv;

    private FacebookTutorialBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView appNameTv, @NonNull AppCompatTextView openFbTv) {
        this.rootView = rootView;
        this.appNameTv = appNameTv;
        this.openFbTv = openFbTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FacebookTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FacebookTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching happens by hand below, so with attachToParent true the parent must not be
        // null.
        View root = inflater.inflate(R.layout.facebook_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FacebookTutorialBinding bind(@NonNull View rootView) {
        // Holds the id looked up last, for the exception below.
        int id;
        missingId:
        {
            id = R.id.app_name_tv;
            // Returns null when no view under rootView has this id, which ends the lookup at once.
            AppCompatTextView appNameTv = ViewBindings.findChildViewById(rootView, id);
            if (appNameTv == null) {
                break missingId;
            }

            // If app_name_tv was found but open_fb_tv is missing, id now holds R.id.open_fb_tv and
            // the exception names that id.
            id = R.id.open_fb_tv;
            AppCompatTextView openFbTv = ViewBindings.findChildViewById(rootView, id);
            if (openFbTv == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new FacebookTutorialBinding((LinearLayout) rootView, appNameTv, openFbTv);
        }
        // getResourceName turns the last id tried into its full name, so the message shows which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
