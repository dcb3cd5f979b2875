/*
 * Looks up, through the fragment's NavController, the back stack entry of the main navigation
 * graph. Wrapped in a Lazy, that entry is the scope for view models shared across destinations in
 * that graph.
 */
package com.garterix.social.downloader.function.download;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.hdvideodownloader.videodownloaderforfacebook.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DownloadFragment$MainNavBackStackEntry extends Lambda
  implements Function0 {
  public final Fragment fragment;

  @Override
  public Object invoke() {
     // getBackStackEntry throws IllegalArgumentException when the graph is not on the back stack,
     // so the fragment must be displayed inside it.
     return FragmentKt.findNavController(this.fragment).getBackStackEntry(R.id.main_navigation);

  }

  public DownloadFragment$MainNavBackStackEntry(Fragment fragment, int navId) {
    super(0);
    this.fragment = fragment;
  }
}
