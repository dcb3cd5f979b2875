package com.garterix.social.downloader.function.download;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import e3.d_2;

import oh.a_2;

import collectionutil.k_2;

public final class DownloadFragment$OwnerViewModelStore extends k_2
  implements a_2 {
  public final a_2 ownerProducer;

  @Override
  public Object invoke() {
    // The owner is requested on every call and must be a ViewModelStoreOwner, or the cast fails.
    ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
    d_2.i(viewModelStore, "ownerProducer().viewModelStore");
    return viewModelStore;
  }

  public DownloadFragment$OwnerViewModelStore(a_2 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }
}
