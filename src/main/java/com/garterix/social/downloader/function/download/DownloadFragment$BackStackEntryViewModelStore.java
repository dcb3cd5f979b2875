/*
 * Returns the ViewModelStore of a navigation back stack entry, so view models created through it
 * live as long as that entry rather than as long as the fragment. The entry is read from a Lazy
 * shared with the factory lambda, so both see one entry.
 */
package com.garterix.social.downloader.function.download;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

public final class DownloadFragment$BackStackEntryViewModelStore extends Lambda
  implements Function0 {
  public final Lazy backStackEntry;

  @Override
  public Object invoke() {
    // The first read of the Lazy triggers the navigation lookup, which needs the fragment's
    // NavController to be reachable.
    NavBackStackEntry entry = (NavBackStackEntry)this.backStackEntry.getValue();
    Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
    ViewModelStore viewModelStore = entry.getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "backStackEntry.viewModelStore");
    return viewModelStore;
  }

  public DownloadFragment$BackStackEntryViewModelStore(Lazy backStackEntry, KProperty property) {
    super(0);
    this.backStackEntry = backStackEntry;
  }
}
