/*
 * Returns the fragment itself as the ViewModelStoreOwner, so view models obtained through it are
 * scoped to that fragment instance's own store.
 */
package com.garterix.social.downloader.function.download;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DownloadFragment$FragmentOwner extends Lambda
  implements Function0 {
  public final Fragment fragment;

  @Override
  public Object invoke() {
    return this.fragment;
  }

  public DownloadFragment$FragmentOwner(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
