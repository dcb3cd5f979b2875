/*
 * Holds typed references to the five children of the disclaimer card layout and builds them either
 * by inflating or by looking up an existing view. inflate always inflates without attaching, adds
 * the root to the parent itself when asked, and then hands the root to bind. bind looks each child
 * up by id in a fixed order and stops at the first one it does not find. The root must be a
 * CardView, because bind casts it when building the holder.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hdvideodownloader.videodownloaderforfacebook.R;

public final class DialogDisclaimerBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatTextView agreeBtn;

    @NonNull
    public final AppCompatTextView disagreeBtn;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView message;

    @NonNull
    public final AppCompatTextView title;

    private DialogDisclaimerBinding(@NonNull CardView rootView,
                                    @NonNull AppCompatTextView agreeBtn, @NonNull AppCompatTextView disagreeBtn,
                                    @NonNull AppCompatImageView icon, @NonNull AppCompatTextView message,
                                    @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.agreeBtn = agreeBtn;
        this.disagreeBtn = disagreeBtn;
        this.icon = icon;
        this.message = message;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout parameters from XML are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Because the view is inflated unattached and added afterwards, parent must be non-null
        // whenever attachToParent is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDisclaimerBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so that after a break out of the labelled block the
        // error names the exact view that was missing.
        int id;
        missingId:
        {
            id = R.id.agree_btn;
            AppCompatTextView agreeBtn = ViewBindings.findChildViewById(rootView, id);
            if (agreeBtn == null) {
                break missingId;
            }

            id = R.id.disagree_btn;
            AppCompatTextView disagreeBtn = ViewBindings.findChildViewById(rootView, id);
            if (disagreeBtn == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.message;
            AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all five lookups have succeeded.
            return new DialogDisclaimerBinding((CardView) rootView, agreeBtn, disagreeBtn, icon,
                    message, title);
        }
        // Example: if the icon is missing, id still holds R.id.icon and the message carries that
        // id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
