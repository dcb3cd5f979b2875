/*
 * Declares the holder for the download list header row. It exposes the row's one text view and
 * offers inflate and bind factories for the download_header_item layout. Overloads without a
 * component argument supply DataBindingUtil's default component and forward to the deprecated
 * variants, which call into ViewDataBinding. DownloadHeaderItemBindingImpl supplies the binding
 * logic.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;

public abstract class DownloadHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView typeTxt;

  /**
   * typeTxt arrives already cast by the subclass from slot 1 of its bindings array.
   */
  public DownloadHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView typeTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeTxt = typeTxt;
  }

  @NonNull
  public static DownloadHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller receives a detached view tree.
    return ViewDataBinding.<DownloadHeaderItemBinding>inflateInternal(inflater, R.layout.download_header_item, null, false, component);
  }

  @NonNull
  public static DownloadHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DownloadHeaderItemBinding>inflateInternal(inflater, R.layout.download_header_item, root, attachToRoot, component);
  }

  public static DownloadHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a download_header_item layout for the cast to this type to
    // succeed.
    return (DownloadHeaderItemBinding)bind(component, view, R.layout.download_header_item);
  }
}
