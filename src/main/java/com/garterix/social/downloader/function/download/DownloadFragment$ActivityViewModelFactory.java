package com.garterix.social.downloader.function.download;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import e3.d_2;

import oh.a_2;

import collectionutil.k_2;

/**
 * Uses the activity's default factory, matching the activity store, so activity-scoped view models
 * are created as the activity itself would create them.
 */
public final class DownloadFragment$ActivityViewModelFactory extends k_2
  implements a_2 {
  public final Fragment fragment;

  @Override
  public Object invoke() {
    ComponentActivity activity = this.fragment.requireActivity();
    d_2.i(activity, "requireActivity()");
    return activity.getDefaultViewModelProviderFactory();
  }

  public DownloadFragment$ActivityViewModelFactory(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
