package com.garterix.social.downloader.function.download;

import androidx.fragment.app.Fragment;

import oh.a_2;

import collectionutil.k_2;

/**
 * Returns the fragment itself as owner, so the view model lives exactly as long as this fragment.
 */
public final class DownloadFragment$FragmentOwner extends k_2
  implements a_2 {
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
