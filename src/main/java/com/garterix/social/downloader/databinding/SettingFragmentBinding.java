/*
 * Declares the typed view references and the bindable hasAccount variable for the settings screen,
 * and leaves the rebinding logic to a concrete subclass. Instances come from inflate or bind,
 * which go through ViewDataBinding with R.layout.setting_fragment, so the registered data-binding
 * mapper picks the class that is created. A caller changes hasAccount through setHasAccount, whose
 * implementation stores the value and schedules a rebind that updates the account-related views.
 * getHasAccount only reads the stored field.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.catcher.facebook.ui.CircleImageView;

public abstract class SettingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatTextView descriptionTheme;

  @NonNull
  public final View disclaimer;

  @NonNull
  public final View follow;

  @NonNull
  public final AppCompatTextView generalSetting;

  @NonNull
  public final AppCompatImageView imageDisclaimer;

  @NonNull
  public final AppCompatImageView imageFollow;

  @NonNull
  public final AppCompatImageView imagePrivacyPolicy;

  /**
   * Typed as the app's CircleImageView rather than a plain image view, so callers can use that
   * type's methods without a cast.
   */
  @NonNull
  public final CircleImageView imageProfile;

  @NonNull
  public final AppCompatImageView imageRateApp;

  @NonNull
  public final AppCompatImageView imageShareApp;

  @NonNull
  public final AppCompatImageView imageTheme;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final View lineUser;

  @NonNull
  public final AppCompatTextView login;

  @NonNull
  public final View loginBt;

  @NonNull
  public final View more;

  @NonNull
  public final AppCompatImageView moreAccount;

  @NonNull
  public final AppCompatImageView moreDisclaimer;

  @NonNull
  public final AppCompatImageView moreFeedback;

  @NonNull
  public final AppCompatImageView moreFollow;

  @NonNull
  public final AppCompatImageView morePrivacyPolicy;

  @NonNull
  public final AppCompatImageView moreShareApp;

  @NonNull
  public final AppCompatImageView moreTheme;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final View privacyPolicy;

  @NonNull
  public final View rateApp;

  @NonNull
  public final View shareApp;

  @NonNull
  public final View theme;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleDisclaimer;

  @NonNull
  public final AppCompatTextView titleFeedback;

  @NonNull
  public final AppCompatTextView titleFollow;

  @NonNull
  public final AppCompatTextView titleLogin;

  @NonNull
  public final AppCompatTextView titlePrivacyPolicy;

  @NonNull
  public final AppCompatTextView titleShareApp;

  @NonNull
  public final AppCompatTextView titleTheme;

  /**
   * Backing value of the hasAccount variable; null is allowed, and the rebind reads it through
   * safeUnbox, which treats null as false. Assigning the field directly sets no dirty flag, so
   * views keep their old state until some other rebind runs.
   */
  @Bindable
  public Boolean mHasAccount;

  /**
   * Arguments are positional: the subclass passes each mapped view in exactly this order, so
   * reordering parameters without matching the subclass binds the wrong view to a field or fails a
   * cast. _localFieldCount is the number of observable fields the binding tracks.
   */
  public SettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, AppCompatTextView descriptionTheme, View disclaimer, View follow,
      AppCompatTextView generalSetting, AppCompatImageView imageDisclaimer,
      AppCompatImageView imageFollow, AppCompatImageView imagePrivacyPolicy,
      CircleImageView imageProfile, AppCompatImageView imageRateApp,
      AppCompatImageView imageShareApp, AppCompatImageView imageTheme, View lineTitle,
      View lineUser, AppCompatTextView login, View loginBt, View more,
      AppCompatImageView moreAccount, AppCompatImageView moreDisclaimer,
      AppCompatImageView moreFeedback, AppCompatImageView moreFollow,
      AppCompatImageView morePrivacyPolicy, AppCompatImageView moreShareApp,
      AppCompatImageView moreTheme, AppCompatTextView name, View privacyPolicy, View rateApp,
      View shareApp, View theme, AppCompatTextView title, AppCompatTextView titleDisclaimer,
      AppCompatTextView titleFeedback, AppCompatTextView titleFollow, AppCompatTextView titleLogin,
      AppCompatTextView titlePrivacyPolicy, AppCompatTextView titleShareApp,
      AppCompatTextView titleTheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.descriptionTheme = descriptionTheme;
    this.disclaimer = disclaimer;
    this.follow = follow;
    this.generalSetting = generalSetting;
    this.imageDisclaimer = imageDisclaimer;
    this.imageFollow = imageFollow;
    this.imagePrivacyPolicy = imagePrivacyPolicy;
    this.imageProfile = imageProfile;
    this.imageRateApp = imageRateApp;
    this.imageShareApp = imageShareApp;
    this.imageTheme = imageTheme;
    this.lineTitle = lineTitle;
    this.lineUser = lineUser;
    this.login = login;
    this.loginBt = loginBt;
    this.more = more;
    this.moreAccount = moreAccount;
    this.moreDisclaimer = moreDisclaimer;
    this.moreFeedback = moreFeedback;
    this.moreFollow = moreFollow;
    this.morePrivacyPolicy = morePrivacyPolicy;
    this.moreShareApp = moreShareApp;
    this.moreTheme = moreTheme;
    this.name = name;
    this.privacyPolicy = privacyPolicy;
    this.rateApp = rateApp;
    this.shareApp = shareApp;
    this.theme = theme;
    this.title = title;
    this.titleDisclaimer = titleDisclaimer;
    this.titleFeedback = titleFeedback;
    this.titleFollow = titleFollow;
    this.titleLogin = titleLogin;
    this.titlePrivacyPolicy = titlePrivacyPolicy;
    this.titleShareApp = titleShareApp;
    this.titleTheme = titleTheme;
  }

  /**
   * Implemented by the subclass, which writes mHasAccount, marks it dirty, notifies listeners and
   * requests a rebind.
   */
  public abstract void setHasAccount(@Nullable Boolean hasAccount);

  @Nullable
  public Boolean getHasAccount() {
    return mHasAccount;
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless the app
    // registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding, which inflates R.layout.setting_fragment and creates the
    // binding class registered for that layout id.
    return ViewDataBinding.<SettingFragmentBinding>inflateInternal(inflater, R.layout.setting_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<SettingFragmentBinding>inflateInternal(inflater, R.layout.setting_fragment, null, false, component);
  }

  public static SettingFragmentBinding bind(@NonNull View view) {
    // Binds a view already inflated from the setting_fragment layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from setting_fragment, since the base bind looks up the
    // binding registered for that layout id.
    return (SettingFragmentBinding)bind(component, view, R.layout.setting_fragment);
  }
}
