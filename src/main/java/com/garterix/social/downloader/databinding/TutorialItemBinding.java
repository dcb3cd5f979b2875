/*
 * Typed handle onto the tutorial_item layout, exposing its constraint and frame containers, a
 * state image, a title text and a plain view as final fields. An instance comes either from
 * inflating the layout or from bind on an existing view. The overloads that take no component pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the layout resource
 * to ViewDataBinding. The constraint layout field holds the layout root itself, because the
 * subclass passes slot 0 into it.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;

public abstract class TutorialItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout tutorialGroupCl;

  @NonNull
  public final FrameLayout tutorialGroupFl;

  @NonNull
  public final AppCompatImageView tutorialStateImg;

  @NonNull
  public final AppCompatTextView tutorialTitleTxt;

  @NonNull
  public final View view;

  /**
   * Stores each view in the final field of the same name, so the subclass must pass the views in
   * exactly this order.
   */
  public TutorialItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout tutorialGroupCl, FrameLayout tutorialGroupFl,
      AppCompatImageView tutorialStateImg, AppCompatTextView tutorialTitleTxt, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tutorialGroupCl = tutorialGroupCl;
    this.tutorialGroupFl = tutorialGroupFl;
    this.tutorialStateImg = tutorialStateImg;
    this.tutorialTitleTxt = tutorialTitleTxt;
    this.view = view;
  }

  @NonNull
  public static TutorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, through the overload that takes a component.
   */
  @NonNull
  public static TutorialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation and passes the tutorial_item layout id, so ViewDataBinding can build
   * the binding that matches it.
   */
  @Deprecated
  @NonNull
  public static TutorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TutorialItemBinding)ViewDataBinding.<TutorialItemBinding>inflateInternal(inflater, R.layout.tutorial_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TutorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TutorialItemBinding)ViewDataBinding.<TutorialItemBinding>inflateInternal(inflater, R.layout.tutorial_item, null, false, component);
  }

  /**
   * Binds to an existing view of this layout rather than inflating a new one.
   */
  public static TutorialItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutorialItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TutorialItemBinding)ViewDataBinding.<TutorialItemBinding>bind(component, view, R.layout.tutorial_item);
  }
}
