/*
 * Builds MainFragmentViewModel instances that receive the activity-wide MainActivityViewModel,
 * giving the fragment view model access to activity state. MainFragment supplies this factory
 * through ViewModelFactoryFallbackGetter.
 */
package com.garterix.social.downloader.function.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garterix.social.downloader.activity.MainActivityViewModel;

public final class MainFragmentViewModelFactory implements ViewModelProvider.Factory {
   private final MainActivityViewModel activityViewModel;

   public MainFragmentViewModelFactory(MainActivityViewModel activityViewModel) {
      this.activityViewModel = activityViewModel;
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      // isAssignableFrom accepts MainFragmentViewModel or any of its supertypes, such as ViewModel
      // itself. Any other class is rejected.
      if (!modelClass.isAssignableFrom(MainFragmentViewModel.class)) {
         throw new IllegalArgumentException("Unknown ViewModel class");
      }
      return (T) new MainFragmentViewModel(this.activityViewModel);
   }
}
