/*
 * Returns the hosting activity's ViewModelStore when invoked. A view model created through this
 * store is therefore shared by the activity and by every fragment that asks that store for the
 * same class.
 */
package com.garterix.social.downloader.function.main;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final Fragment fragment;

   public ActivityViewModelStoreGetter(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public ViewModelStore invoke() {
      // The activity is looked up at invoke time rather than in the constructor, because a
      // fragment being constructed has no activity yet.
      ComponentActivity activity = this.fragment.requireActivity();
      ViewModelStore viewModelStore = activity.getViewModelStore();
      return viewModelStore;
   }
}
