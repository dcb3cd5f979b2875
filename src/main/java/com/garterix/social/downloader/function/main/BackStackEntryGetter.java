/*
 * Looks up the back stack entry of the main navigation graph through the fragment's NavController.
 * MainFragment wraps it in a Lazy, so the entry is found once and then reused as a view model
 * scope.
 */
package com.garterix.social.downloader.function.main;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentKt;

import com.hdvideodownloader.videodownloaderforfacebook.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackStackEntryGetter extends Lambda<NavBackStackEntry> implements Function0<NavBackStackEntry> {
   public final Fragment fragment;

   public BackStackEntryGetter(Fragment fragment, int navGraphId) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public NavBackStackEntry invoke() {
      // getBackStackEntry throws IllegalArgumentException when that graph is not on the back
      // stack, so the fragment must be shown inside it.
      return FragmentKt.findNavController(this.fragment).getBackStackEntry(R.id.main_navigation);
   }
}
