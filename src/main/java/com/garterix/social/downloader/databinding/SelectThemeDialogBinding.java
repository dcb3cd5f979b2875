/*
 * Wraps the theme-selection dialog layout so callers get typed references to its radio buttons,
 * text actions, row views and title instead of looking each one up by id. Either inflate overload
 * builds the view tree and hands its root to bind, which resolves every child and constructs the
 * instance. bind can also be called directly on a view already inflated from the same layout.
 * After construction the references are fixed, and getRoot returns the ConstraintLayout that holds
 * them.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hdvideodownloader.videodownloaderforfacebook.R;

public final class SelectThemeDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to ConstraintLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RadioButton dark;

  @NonNull
  public final RadioButton light;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RadioButton system;

  @NonNull
  public final TextView systemDescription;

  @NonNull
  public final TextView systemTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View viewDark;

  @NonNull
  public final View viewLight;

  @NonNull
  public final View viewSystem;

  private SelectThemeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull RadioButton dark, @NonNull RadioButton light, @NonNull TextView ok,
      @NonNull RadioButton system, @NonNull TextView systemDescription,
      @NonNull TextView systemTitle, @NonNull AppCompatTextView title, @NonNull View viewDark,
      @NonNull View viewLight, @NonNull View viewSystem) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dark = dark;
    this.light = light;
    this.ok = ok;
    this.system = system;
    this.systemDescription = systemDescription;
    this.systemTitle = systemTitle;
    this.title = title;
    this.viewDark = viewDark;
    this.viewLight = viewLight;
    this.viewSystem = viewSystem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectThemeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectThemeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while leaving attachment to the next step; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.select_theme_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectThemeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null test, so a break leaves id holding the first view
    // that was not found. For example, if cancel is found but dark is not, the block exits with id
    // equal to R.id.dark and the exception names dark; later views are not searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dark;
      RadioButton dark = ViewBindings.findChildViewById(rootView, id);
      if (dark == null) {
        break missingId;
      }

      id = R.id.light;
      RadioButton light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.system;
      RadioButton system = ViewBindings.findChildViewById(rootView, id);
      if (system == null) {
        break missingId;
      }

      id = R.id.system_description;
      TextView systemDescription = ViewBindings.findChildViewById(rootView, id);
      if (systemDescription == null) {
        break missingId;
      }

      id = R.id.system_title;
      TextView systemTitle = ViewBindings.findChildViewById(rootView, id);
      if (systemTitle == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is taken from the androidx.media R class rather than the
      // app's own R.
      id = androidx.media.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_dark;
      View viewDark = ViewBindings.findChildViewById(rootView, id);
      if (viewDark == null) {
        break missingId;
      }

      id = R.id.view_light;
      View viewLight = ViewBindings.findChildViewById(rootView, id);
      if (viewLight == null) {
        break missingId;
      }

      id = R.id.view_system;
      View viewSystem = ViewBindings.findChildViewById(rootView, id);
      if (viewSystem == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view, so every public field satisfies its
      // @NonNull annotation.
      return new SelectThemeDialogBinding((ConstraintLayout) rootView, cancel, dark, light, ok,
          system, systemDescription, systemTitle, title, viewDark, viewLight, viewSystem);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
