package com.garterix.social.downloader.function.download;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import e3.d_2;

import oh.a_2;

import collectionutil.k_2;

/**
 * Supplies the host activity's store, so the view model is shared with the activity and its other
 * fragments. requireActivity throws when detached.
 */
public final class DownloadFragment$ActivityViewModelStore extends k_2
  implements a_2 {
  public final Fragment fragment;

  @Override
  public Object invoke() {
    ComponentActivity activity = this.fragment.requireActivity();
    d_2.i(activity, "requireActivity()");
    ViewModelStore viewModelStore = activity.getViewModelStore();
    d_2.i(viewModelStore, "requireActivity().viewModelStore");
    return viewModelStore;
  }

  public DownloadFragment$ActivityViewModelStore(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
