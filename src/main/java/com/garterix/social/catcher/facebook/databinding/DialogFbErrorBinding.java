/*
 * Looks up the views of the dialog_fb_error layout by id and holds them, so callers reach the root
 * LinearLayout and its button without further lookups. Both inflate overloads end in bind, which
 * checks that the required view is present.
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
 * View binding over the dialog_fb_error layout: an error message and its close button.
 */
public final class DialogFbErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView button;

    private DialogFbErrorBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFbErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFbErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching and then added by hand. With attachToParent
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_fb_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFbErrorBinding bind(@NonNull View rootView) {
        // Holds the id looked up last, for the exception below.
        int id;
        missingId:
        {
            id = R.id.button;
            // Returns null when no view under rootView has this id.
            AppCompatTextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                // Leaving the labeled block jumps to the exception, with id still holding
                // R.id.button.
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new DialogFbErrorBinding((LinearLayout) rootView, button);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
