/*
 * Chooses the factory for a back-stack-scoped view model. It uses the supplied provider's factory
 * when the provider returns one, and otherwise the back stack entry's default factory. It shares
 * its Lazy entry with BackStackEntryStoreGetter, so both resolve against the same graph scope.
 */
package com.garterix.social.downloader.function.main;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

public final class ViewModelFactoryFallbackGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   public final Function0 factoryProvider;
   public final Lazy backStackEntryLazy;

   public ViewModelFactoryFallbackGetter(Function0 factoryProvider, Lazy backStackEntryLazy, KProperty metadata) {
      super(0);
      this.factoryProvider = factoryProvider;
      this.backStackEntryLazy = backStackEntryLazy;
   }

   @Override
   public ViewModelProvider.Factory invoke() {
      Function0 provider = this.factoryProvider;
      ViewModelProvider.Factory factory;
      // A null provider and a null result both fall through to the back stack entry below.
      if (provider != null) {
         factory = (ViewModelProvider.Factory)provider.invoke();
         if (factory != null) {
            return factory;
         }
      }

      // Falls back to the back stack entry's default factory
      NavBackStackEntry backStackEntry = (NavBackStackEntry)this.backStackEntryLazy.getValue();
      // MainFragment's provider always returns a new MainFragmentViewModelFactory, so for that
      // caller this line is not reached.
      factory = backStackEntry.getDefaultViewModelProviderFactory();
      return factory;
   }
}
