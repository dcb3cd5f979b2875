/*
 * Yields the ViewModelStore of a lazily found navigation back stack entry. View models created
 * from it live as long as that graph stays on the back stack, and destinations inside the graph
 * share them.
 */
package com.garterix.social.downloader.function.main;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

public final class BackStackEntryStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final Lazy backStackEntryLazy;

   public BackStackEntryStoreGetter(Lazy backStackEntryLazy, KProperty metadata) {
      super(0);
      this.backStackEntryLazy = backStackEntryLazy;
   }

   @Override
   public ViewModelStore invoke() {
      // Reading the Lazy performs the back stack lookup on first use and returns the cached entry
      // afterwards. ViewModelFactoryFallbackGetter reads the same entry.
      NavBackStackEntry backStackEntry = (NavBackStackEntry)this.backStackEntryLazy.getValue();
      ViewModelStore viewModelStore = backStackEntry.getViewModelStore();
      return viewModelStore;
   }
}
