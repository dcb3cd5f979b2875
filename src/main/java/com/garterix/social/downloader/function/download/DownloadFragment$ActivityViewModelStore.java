/*
 * Returns, when invoked, the ViewModelStore of the fragment's host activity. Paired with the
 * activity factory lambda, it makes a view model resolved in the fragment the same instance the
 * activity and its other fragments get.
 */
package com.garterix.social.downloader.function.download;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DownloadFragment$ActivityViewModelStore extends Lambda
  implements Function0 {
  public final Fragment fragment;

  @Override
  public Object invoke() {
    // The activity is resolved on each invoke and not in the constructor, because the fragment has
    // no activity yet when it is constructed.
    ComponentActivity activity = this.fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    ViewModelStore viewModelStore = activity.getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
    return viewModelStore;
  }

  public DownloadFragment$ActivityViewModelStore(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
