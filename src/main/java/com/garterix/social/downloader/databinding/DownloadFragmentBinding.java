/*
 * Declares the holder for the download list screen: eleven final view references plus a bindable,
 * nullable Boolean state. Static factories either inflate the download_fragment layout or attach
 * the binding to an existing view. Each factory without a component argument fills in
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one,
 * which delegates to ViewDataBinding. setState is left to a subclass; DownloadFragmentBindingImpl
 * stores the value in mState, which is what getState returns.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hdvideodownloader.videodownloaderforfacebook.R;

public abstract class DownloadFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final View bgNoDownload;

  @NonNull
  public final FrameLayout lineHorizontal;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final FrameLayout nativeEmpty;

  @NonNull
  public final AppCompatImageView noDownloadImg;

  @NonNull
  public final AppCompatTextView noDownloadTxt;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView sort;

  @NonNull
  public final View triggerAdIcon;

  @NonNull
  public final FrameLayout triggerBtn;

  /**
   * Nullable, and null until setState is first called, so getState can return null and readers
   * that need a primitive must unbox it themselves.
   */
  @Bindable
  public Boolean mState;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * arrive already cast from the subclass's bindings array.
   */
  public DownloadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionBar, View bgNoDownload, FrameLayout lineHorizontal,
      RecyclerView listRv, FrameLayout nativeEmpty, AppCompatImageView noDownloadImg,
      AppCompatTextView noDownloadTxt, ImageView search, ImageView sort, View triggerAdIcon,
      FrameLayout triggerBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.bgNoDownload = bgNoDownload;
    this.lineHorizontal = lineHorizontal;
    this.listRv = listRv;
    this.nativeEmpty = nativeEmpty;
    this.noDownloadImg = noDownloadImg;
    this.noDownloadTxt = noDownloadTxt;
    this.search = search;
    this.sort = sort;
    this.triggerAdIcon = triggerAdIcon;
    this.triggerBtn = triggerBtn;
  }

  public abstract void setState(@Nullable Boolean state);

  @Nullable
  public Boolean getState() {
    return mState;
  }

  @NonNull
  public static DownloadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a view tree that is not attached to anything.
    return ViewDataBinding.<DownloadFragmentBinding>inflateInternal(inflater, R.layout.download_fragment, null, false, component);
  }

  @NonNull
  public static DownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates download_fragment into root and builds the binding that matches
    // that layout.
    return ViewDataBinding.<DownloadFragmentBinding>inflateInternal(inflater, R.layout.download_fragment, root, attachToRoot, component);
  }

  public static DownloadFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must be the root of a
    // download_fragment layout.
    return (DownloadFragmentBinding)bind(component, view, R.layout.download_fragment);
  }
}
