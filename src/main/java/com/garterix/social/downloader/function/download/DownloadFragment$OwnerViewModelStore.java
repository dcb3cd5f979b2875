/*
 * Resolves a ViewModelStore by asking an owner producer for its owner each time it is invoked, so
 * the owner is chosen late, after the fragment exists.
 */
package com.garterix.social.downloader.function.download;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DownloadFragment$OwnerViewModelStore extends Lambda
  implements Function0 {
  public final Function0 ownerProducer;

  @Override
  public Object invoke() {
    // The producer's result is cast to ViewModelStoreOwner; a producer that returns any other type
    // fails here with ClassCastException.
    ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
    return viewModelStore;
  }

  public DownloadFragment$OwnerViewModelStore(Function0 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }
}
