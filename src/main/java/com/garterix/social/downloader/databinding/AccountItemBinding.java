/*
 * Typed holder for the views of the account_item layout: a FrameLayout root with delete and image
 * icons, a name label, and the parent_view and select views. The inflate overloads never attach
 * during inflation; the one with a parent adds the root itself when asked. Both paths end in bind,
 * which finds each child by id and throws naming the first one missing.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hdvideodownloader.videodownloaderforfacebook.R;

/**
 * View binding over the account_item layout: one stored Facebook account of the account manager.
 */
public final class AccountItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView delete;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final View parentView;

    @NonNull
    public final View select;

    private AccountItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView delete, @NonNull AppCompatImageView image, @NonNull TextView name, @NonNull View parentView, @NonNull View select) {
        this.rootView = rootView;
        this.delete = delete;
        this.image = image;
        this.name = name;
        this.parentView = parentView;
        this.select = select;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false still lets it supply layout params for the root's
        // layout_ attributes.
        View root = inflater.inflate(R.layout.account_item, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountItemBinding bind(@NonNull View rootView) {
        // Holds the id looked up last, for the exception below.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below, with id left at
        // the view that was missing.
        missingId:
        {
            // Views are checked in this order, so when several are missing the message names
            // delete before image, and so on.
            id = R.id.delete;
            AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.parent_view;
            View parentView = ViewBindings.findChildViewById(rootView, id);
            if (parentView == null) {
                break missingId;
            }

            id = R.id.select;
            View select = ViewBindings.findChildViewById(rootView, id);
            if (select == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; otherwise it throws
            // ClassCastException.
            return new AccountItemBinding((FrameLayout) rootView, delete, image, name, parentView, select);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
