/*
 * Supplies, on each invoke, the default ViewModel factory of the activity that hosts the given
 * fragment. A view model created lazily in the fragment is then built the same way as one the
 * activity owns.
 */
package com.garterix.social.downloader.function.download;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DownloadFragment$ActivityViewModelFactory extends Lambda
  implements Function0 {
  public final Fragment fragment;

  @Override
  public Object invoke() {
    // requireActivity throws IllegalStateException when the fragment is not attached, so invoke
    // must only run after attachment.
    ComponentActivity activity = this.fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    return activity.getDefaultViewModelProviderFactory();
  }

  public DownloadFragment$ActivityViewModelFactory(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
