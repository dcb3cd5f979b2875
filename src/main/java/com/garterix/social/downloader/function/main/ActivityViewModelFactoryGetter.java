/*
 * Supplies the hosting activity's default ViewModel factory when invoked. MainFragment pairs it
 * with ActivityViewModelStoreGetter, so the activity view model is built the same way the activity
 * itself would build it.
 */
package com.garterix.social.downloader.function.main;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   public final Fragment fragment;

   public ActivityViewModelFactoryGetter(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public ViewModelProvider.Factory invoke() {
      // requireActivity throws if the fragment is not attached, so this may only run after
      // attachment, such as on first access of the lazy view model.
      ComponentActivity activity = this.fragment.requireActivity();
      return activity.getDefaultViewModelProviderFactory();
   }
}
