package com.garterix.social.downloader.function.download;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import eh.d_2;

import oh.a_2;

import collectionutil.k_2;

import uh.f_2;

/**
 * Prefers the producer's factory; when the producer is null or returns null, the entry's default
 * factory is used. In DownloadFragment the producer always builds a MainFragmentViewModelFactory,
 * so the fallback is not reached there.
 */
public final class DownloadFragment$BackStackEntryViewModelFactory extends k_2
  implements a_2 {
  public final a_2 factoryProducer;
  public final d_2 backStackEntry;

  @Override
  public Object invoke() {
    ViewModelProvider.Factory factory;
    a_2 producer = this.factoryProducer;
    if (producer != null) {
      factory = (ViewModelProvider.Factory)producer.invoke();
      if (factory != null) {
        return factory;
      }
    }

    // Fall back to the back stack entry's default factory
    NavBackStackEntry entry = (NavBackStackEntry)this.backStackEntry.getValue();
    e3.d_2.f(entry, "backStackEntry");
    factory = entry.getDefaultViewModelProviderFactory();
    e3.d_2.f(factory, "backStackEntry.defaultViewModelProviderFactory");
    return factory;
  }

  public DownloadFragment$BackStackEntryViewModelFactory(a_2 factoryProducer, d_2 backStackEntry, f_2 property) {
    super(0);
    this.factoryProducer = factoryProducer;
    this.backStackEntry = backStackEntry;
  }
}
