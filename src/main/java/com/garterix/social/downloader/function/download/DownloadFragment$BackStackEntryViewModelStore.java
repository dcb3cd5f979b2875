package com.garterix.social.downloader.function.download;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;

import eh.d_2;

import oh.a_2;

import collectionutil.k_2;

import uh.f_2;

/**
 * View models kept here live as long as the main_navigation entry, outlive this fragment, and are
 * shared across that graph's destinations.
 */
public final class DownloadFragment$BackStackEntryViewModelStore extends k_2
  implements a_2 {
  public final d_2 backStackEntry;

  @Override
  public Object invoke() {
    NavBackStackEntry entry = (NavBackStackEntry)this.backStackEntry.getValue();
    e3.d_2.f(entry, "backStackEntry");
    ViewModelStore viewModelStore = entry.getViewModelStore();
    e3.d_2.f(viewModelStore, "backStackEntry.viewModelStore");
    return viewModelStore;
  }

  public DownloadFragment$BackStackEntryViewModelStore(d_2 backStackEntry, f_2 property) {
    super(0);
    this.backStackEntry = backStackEntry;
  }
}
