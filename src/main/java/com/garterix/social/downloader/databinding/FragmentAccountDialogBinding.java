/*
 * Declares the typed binding for the fragment_account_dialog layout, holding final references to
 * seven of its views and no binding variables. The inflate overloads create the layout through
 * ViewDataBinding, and the bind overloads attach to an already inflated view; all of them resolve
 * to the same layout resource.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hdvideodownloader.videodownloaderforfacebook.R;

public abstract class FragmentAccountDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addAccount;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView clear;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View viewAddAccount;

  @NonNull
  public final View viewLine;

  /**
   * Each view reference is assigned once here and stays fixed; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  public FragmentAccountDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addAccount, AppCompatImageView back, AppCompatTextView clear,
      RecyclerView recycleView, AppCompatTextView title, View viewAddAccount, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAccount = addAccount;
    this.back = back;
    this.clear = clear;
    this.recycleView = recycleView;
    this.title = title;
    this.viewAddAccount = viewAddAccount;
    this.viewLine = viewLine;
  }

  @NonNull
  public static FragmentAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountDialogBinding>inflateInternal(inflater, R.layout.fragment_account_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attachToRoot, so the root is returned unattached and the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentAccountDialogBinding>inflateInternal(inflater, R.layout.fragment_account_dialog, null, false, component);
  }

  /**
   * Use this when the dialog view was already inflated from fragment_account_dialog.
   */
  public static FragmentAccountDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class for this layout id, and the cast gives access to
    // the typed view fields.
    return (FragmentAccountDialogBinding)bind(component, view, R.layout.fragment_account_dialog);
  }
}
