/*
 * Typed handle onto the video_activity layout, exposing its twenty-four views as final fields,
 * together with a bindable VideoState variable. An instance comes either from inflating the layout
 * or from bind on an existing view. The overloads that take no component pass DataBindingUtil's
 * default component to the deprecated overloads, which hand the layout resource to
 * ViewDataBinding. The state can be read through getVideoState, while writing it is left to the
 * subclass's setVideoState.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.hdvideodownloader.videodownloaderforfacebook.R;

import video.VideoState;

public abstract class VideoActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView endTimeTxt;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final AppCompatTextView errorTxt;

  @NonNull
  public final View errorViewBg;

  @NonNull
  public final ConstraintLayout headerCl;

  @NonNull
  public final AppCompatTextView line;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final View loadingViewBg;

  @NonNull
  public final AppCompatImageView nextImg;

  @NonNull
  public final ConstraintLayout parentCl;

  @NonNull
  public final AppCompatImageView playImg;

  @NonNull
  public final View playViewBg;

  /**
   * Display view from the ExoPlayer UI library.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final AppCompatImageView previousImg;

  @NonNull
  public final AppCompatImageView scaleImg;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final AppCompatImageView soundImg;

  @NonNull
  public final AppCompatTextView startTimeTxt;

  @NonNull
  public final AppCompatTextView titleTxt;

  @NonNull
  public final AppCompatImageView trashButton;

  @NonNull
  public final AppCompatTextView tryAgainTxt;

  @NonNull
  public final ConstraintLayout viewGroupSeekbarCl;

  @Bindable
  public VideoState mVideoState;

  /**
   * All twenty-four views are positional arguments stored in final fields of the same name, so the
   * subclass must pass them in exactly this order. The _localFieldCount value goes to
   * ViewDataBinding unchanged.
   */
  public VideoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatTextView endTimeTxt, AppCompatImageView errorIcon,
      AppCompatTextView errorTxt, View errorViewBg, ConstraintLayout headerCl,
      AppCompatTextView line, ProgressBar loadingPb, View loadingViewBg,
      AppCompatImageView nextImg, ConstraintLayout parentCl, AppCompatImageView playImg,
      View playViewBg, PlayerView playerView, AppCompatImageView previousImg,
      AppCompatImageView scaleImg, AppCompatSeekBar seekbar, AppCompatImageView shareButton,
      AppCompatImageView soundImg, AppCompatTextView startTimeTxt, AppCompatTextView titleTxt,
      AppCompatImageView trashButton, AppCompatTextView tryAgainTxt,
      ConstraintLayout viewGroupSeekbarCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.endTimeTxt = endTimeTxt;
    this.errorIcon = errorIcon;
    this.errorTxt = errorTxt;
    this.errorViewBg = errorViewBg;
    this.headerCl = headerCl;
    this.line = line;
    this.loadingPb = loadingPb;
    this.loadingViewBg = loadingViewBg;
    this.nextImg = nextImg;
    this.parentCl = parentCl;
    this.playImg = playImg;
    this.playViewBg = playViewBg;
    this.playerView = playerView;
    this.previousImg = previousImg;
    this.scaleImg = scaleImg;
    this.seekbar = seekbar;
    this.shareButton = shareButton;
    this.soundImg = soundImg;
    this.startTimeTxt = startTimeTxt;
    this.titleTxt = titleTxt;
    this.trashButton = trashButton;
    this.tryAgainTxt = tryAgainTxt;
    this.viewGroupSeekbarCl = viewGroupSeekbarCl;
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, through the overload that takes a component.
   */
  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Does the actual inflation and passes the video_activity layout id, so ViewDataBinding builds
    // the binding that matches it.
    return (VideoActivityBinding)ViewDataBinding.<VideoActivityBinding>inflateInternal(inflater, R.layout.video_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (VideoActivityBinding)ViewDataBinding.<VideoActivityBinding>inflateInternal(inflater, R.layout.video_activity, null, false, component);
  }

  /**
   * Wraps an already inflated video_activity view rather than inflating a new one.
   */
  public static VideoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoActivityBinding)ViewDataBinding.<VideoActivityBinding>bind(component, view, R.layout.video_activity);
  }

  /**
   * Left abstract, so the concrete binding supplies how a new state is stored; the annotation
   * allows callers to pass null.
   */
  public abstract void setVideoState(@Nullable VideoState videoState);

  /**
   * Returns the field directly, so the result reflects whatever was last assigned, including a
   * direct write to the public field.
   */
  @Nullable
  public VideoState getVideoState() {
    return mVideoState;
  }
}
