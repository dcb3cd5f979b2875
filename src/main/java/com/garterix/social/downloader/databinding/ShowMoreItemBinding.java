/*
 * Typed handle onto the show_more_item layout, exposing its image view and text view as final
 * fields. An instance comes either from inflating the layout through one of the inflate overloads
 * or from wrapping an already inflated view with bind. The overloads that take no component pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the layout resource
 * to ViewDataBinding. The concrete subclass supplies the two views to the constructor.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;

public abstract class ShowMoreItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView showMoreImg;

  @NonNull
  public final TextView showMoreTxt;

  /**
   * Stores the two views that the subclass passes in, in this order; both fields are final, so
   * they stay fixed for the life of the binding.
   */
  public ShowMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView showMoreImg, TextView showMoreTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showMoreImg = showMoreImg;
    this.showMoreTxt = showMoreTxt;
  }

  @NonNull
  public static ShowMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, through the overload that takes a component.
   */
  @NonNull
  public static ShowMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShowMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ShowMoreItemBinding)ViewDataBinding.<ShowMoreItemBinding>inflateInternal(inflater, R.layout.show_more_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShowMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ShowMoreItemBinding)ViewDataBinding.<ShowMoreItemBinding>inflateInternal(inflater, R.layout.show_more_item, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static ShowMoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShowMoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShowMoreItemBinding)ViewDataBinding.<ShowMoreItemBinding>bind(component, view, R.layout.show_more_item);
  }
}
