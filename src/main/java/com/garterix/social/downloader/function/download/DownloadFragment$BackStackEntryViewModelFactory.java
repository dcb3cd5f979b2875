/*
 * Chooses the ViewModel factory for a view model scoped to a navigation back stack entry. A
 * caller-supplied producer wins when it exists and yields a non-null factory; otherwise the
 * entry's own default factory is used. The entry comes from a Lazy shared with the matching store
 * lambda, so both resolve the same entry and it is looked up only once.
 */
package com.garterix.social.downloader.function.download;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

public final class DownloadFragment$BackStackEntryViewModelFactory extends Lambda
  implements Function0 {
  public final Function0 factoryProducer;
  public final Lazy backStackEntry;

  @Override
  public Object invoke() {
    ViewModelProvider.Factory factory;
    Function0 producer = this.factoryProducer;
    if (producer != null) {
      // The producer is called on every invoke, so whatever it builds is built again each time a
      // factory is requested.
      factory = (ViewModelProvider.Factory)producer.invoke();
      if (factory != null) {
        return factory;
      }
    }

    // Fall back to the back stack entry's default factory
    NavBackStackEntry entry = (NavBackStackEntry)this.backStackEntry.getValue();
    Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
    factory = entry.getDefaultViewModelProviderFactory();
    Intrinsics.checkNotNullExpressionValue(factory, "backStackEntry.defaultViewModelProviderFactory");
    return factory;
  }

  public DownloadFragment$BackStackEntryViewModelFactory(Function0 factoryProducer, Lazy backStackEntry, KProperty property) {
    super(0);
    this.factoryProducer = factoryProducer;
    this.backStackEntry = backStackEntry;
  }
}
