/*
 * Declares the typed binding for the download_normal_item layout: final references to its views,
 * plus nine @Bindable variables that describe one download row. Setting a variable goes through
 * the abstract setters, which DownloadNormalItemBindingImpl implements by storing the value,
 * marking it dirty and scheduling a rebind. The getters here just return the stored field, so they
 * give null until a setter runs. The static inflate and bind helpers create or attach an instance
 * through ViewDataBinding, and all of them resolve to the same layout resource.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.downloader.function.download.DownloadViewModel;
import com.garterix.social.downloader.function.home.adapter.DownloadState;
import com.garterix.social.downloader.function.main.MainFragmentViewModel;

import model.DownloadInfo;

/**
 * Every view field is assigned once in the constructor and never changes, so callers may hold
 * these references for the binding's lifetime.
 */
public abstract class DownloadNormalItemBinding extends ViewDataBinding {
  @NonNull
  public final View bgVideoTime;

  @NonNull
  public final AppCompatImageView clock;

  @NonNull
  public final CardView downloadFl;

  @NonNull
  public final ProgressBar downloadPg;

  @NonNull
  public final AppCompatTextView durationTxt;

  @NonNull
  public final AppCompatImageView failedStateImg;

  @NonNull
  public final AppCompatTextView failedStateText;

  @NonNull
  public final View leftButton;

  @NonNull
  public final AppCompatTextView leftButtonTxt;

  @NonNull
  public final AppCompatTextView percentTxt;

  @NonNull
  public final View playVideoV;

  @NonNull
  public final CardView previewCv;

  @NonNull
  public final AppCompatImageView previewImg;

  @NonNull
  public final View rightButton;

  @NonNull
  public final AppCompatTextView rightButtonTxt;

  @NonNull
  public final AppCompatTextView sizeLabel;

  @NonNull
  public final AppCompatTextView sizeTxt;

  @NonNull
  public final AppCompatImageView socialIcon;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View verticalLine;

  @NonNull
  public final View viewGradientIcon;

  /**
   * Read only when the preview card is clicked, to call playVideo; no view text depends on it.
   */
  @Bindable
  public MainFragmentViewModel mMainViewModel;

  @Bindable
  public DownloadState mState;

  @Bindable
  public String mSize;

  @Bindable
  public String mImageUrl;

  /**
   * Passed to playVideo at click time together with the main view model; like that model, it
   * drives no view updates.
   */
  @Bindable
  public DownloadInfo mDownloadInfo;

  @Bindable
  public String mTitleString;

  @Bindable
  public String mSubTitleString;

  /**
   * Boxed so it can be null; the implementation unboxes null to 0 before formatting the duration
   * text.
   */
  @Bindable
  public Long mDuration;

  /**
   * Only stored: the implementation neither reads it in its bindings nor schedules a rebind when
   * it is set.
   */
  @Bindable
  public DownloadViewModel mViewModel;

  /**
   * Receives views the subclass has already located in the inflated hierarchy; _localFieldCount
   * goes to ViewDataBinding unchanged, and the shown subclass passes 0.
   */
  public DownloadNormalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgVideoTime, AppCompatImageView clock, CardView downloadFl, ProgressBar downloadPg,
      AppCompatTextView durationTxt, AppCompatImageView failedStateImg,
      AppCompatTextView failedStateText, View leftButton, AppCompatTextView leftButtonTxt,
      AppCompatTextView percentTxt, View playVideoV, CardView previewCv,
      AppCompatImageView previewImg, View rightButton, AppCompatTextView rightButtonTxt,
      AppCompatTextView sizeLabel, AppCompatTextView sizeTxt, AppCompatImageView socialIcon,
      AppCompatTextView subTitle, AppCompatTextView title, View verticalLine,
      View viewGradientIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgVideoTime = bgVideoTime;
    this.clock = clock;
    this.downloadFl = downloadFl;
    this.downloadPg = downloadPg;
    this.durationTxt = durationTxt;
    this.failedStateImg = failedStateImg;
    this.failedStateText = failedStateText;
    this.leftButton = leftButton;
    this.leftButtonTxt = leftButtonTxt;
    this.percentTxt = percentTxt;
    this.playVideoV = playVideoV;
    this.previewCv = previewCv;
    this.previewImg = previewImg;
    this.rightButton = rightButton;
    this.rightButtonTxt = rightButtonTxt;
    this.sizeLabel = sizeLabel;
    this.sizeTxt = sizeTxt;
    this.socialIcon = socialIcon;
    this.subTitle = subTitle;
    this.title = title;
    this.verticalLine = verticalLine;
    this.viewGradientIcon = viewGradientIcon;
  }

  /**
   * Each abstract setter is implemented to store the value and, except for setViewModel, flag it
   * dirty and request a rebind. Views therefore update on the next binding pass rather than
   * immediately.
   */
  public abstract void setMainViewModel(@Nullable MainFragmentViewModel mainViewModel);

  @Nullable
  public MainFragmentViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setState(@Nullable DownloadState state);

  @Nullable
  public DownloadState getState() {
    return mState;
  }

  public abstract void setSize(@Nullable String size);

  @Nullable
  public String getSize() {
    return mSize;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setDownloadInfo(@Nullable DownloadInfo downloadInfo);

  @Nullable
  public DownloadInfo getDownloadInfo() {
    return mDownloadInfo;
  }

  public abstract void setTitleString(@Nullable String titleString);

  @Nullable
  public String getTitleString() {
    return mTitleString;
  }

  public abstract void setSubTitleString(@Nullable String subTitleString);

  @Nullable
  public String getSubTitleString() {
    return mSubTitleString;
  }

  public abstract void setDuration(@Nullable Long duration);

  @Nullable
  public Long getDuration() {
    return mDuration;
  }

  public abstract void setViewModel(@Nullable DownloadViewModel viewModel);

  @Nullable
  public DownloadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DownloadNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DownloadNormalItemBinding>inflateInternal(inflater, R.layout.download_normal_item, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<DownloadNormalItemBinding>inflateInternal(inflater, R.layout.download_normal_item, null, false, component);
  }

  /**
   * Wraps an existing view inflated from download_normal_item instead of inflating a new one.
   */
  public static DownloadNormalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadNormalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base bind lookup returns for this layout id.
    return (DownloadNormalItemBinding)bind(component, view, R.layout.download_normal_item);
  }
}
