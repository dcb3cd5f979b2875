/*
 * Typed handle onto the sort_bottom_sheet_dialog layout, exposing its title, two radio buttons,
 * two sort-by views and a separator view as final fields. An instance comes either from inflating
 * the layout or from bind on an existing view. The overloads that take no component pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the layout resource
 * to ViewDataBinding. The concrete subclass passes the views to the constructor in the order it
 * declares.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;

public abstract class SortBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton byName;

  @NonNull
  public final RadioButton byTime;

  @NonNull
  public final View line;

  @NonNull
  public final View sortByName;

  @NonNull
  public final View sortByTime;

  @NonNull
  public final TextView title;

  /**
   * The parameters are positional, so the subclass must pass the radio buttons, the separator,
   * both sort views and the title in exactly this order; each one is stored in the final field of
   * the same name.
   */
  public SortBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton byName, RadioButton byTime, View line, View sortByName, View sortByTime,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.byName = byName;
    this.byTime = byTime;
    this.line = line;
    this.sortByName = sortByName;
    this.sortByTime = sortByTime;
    this.title = title;
  }

  @NonNull
  public static SortBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, through the overload that takes a component.
   */
  @NonNull
  public static SortBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SortBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Does the actual inflation and passes the layout id, so ViewDataBinding builds the binding
    // that matches this layout.
    return (SortBottomSheetDialogBinding)ViewDataBinding.<SortBottomSheetDialogBinding>inflateInternal(inflater, R.layout.sort_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SortBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SortBottomSheetDialogBinding)ViewDataBinding.<SortBottomSheetDialogBinding>inflateInternal(inflater, R.layout.sort_bottom_sheet_dialog, null, false, component);
  }

  /**
   * Returns a binding over an already inflated view of this layout.
   */
  public static SortBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SortBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SortBottomSheetDialogBinding)ViewDataBinding.<SortBottomSheetDialogBinding>bind(component, view, R.layout.sort_bottom_sheet_dialog);
  }
}
