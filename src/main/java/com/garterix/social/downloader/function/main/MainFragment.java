/*
 * Hosts the main screen: a paged CustomViewPager kept in step with a bottom navigation bar, a back
 * handler that returns to the first page, and observers that turn view model events into
 * navigation or video playback. There are two lazily obtained view models. One comes from the
 * activity's store. The other is scoped to the main navigation graph's back stack entry and is
 * built with the activity view model. The view is inflated in onCreateView, wired in onViewCreated
 * and released in onDestroyView, which remembers the current page so the next view can restore it.
 */
package com.garterix.social.downloader.function.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.catcher.facebook.FacebookLoginProvider;
import com.garterix.social.downloader.activity.MainActivityViewModel;
import com.garterix.social.downloader.activity.VideoPlayerActivity;
import com.garterix.social.downloader.databinding.MainFragmentBinding;
import com.garterix.social.downloader.function.BaseFragment;
import com.garterix.social.downloader.function.main.adapter.MainViewPagerAdapter;
import com.garterix.social.catcher.facebook.utils.SingleLiveEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import model.NavigateAction;
import model.PlayVideoInfo;
import model.VideoLink;

public final class MainFragment extends BaseFragment implements BottomNavigationView.OnNavigationItemSelectedListener {
   /**
    * Non-null only between onCreateView and onDestroyView. getBinding returns it unchecked, so
    * every caller must run while the view exists.
    */
   private MainFragmentBinding _binding;
   /**
    * Resolved on the first getValue from the activity's store and default factory, so this
    * fragment and the activity hold the same instance.
    */
   private final Lazy mainActivityViewModelLazy;
   /**
    * Scoped to the main navigation graph's back stack entry and built by
    * MainFragmentViewModelFactory. It outlives this fragment's view and lasts as long as the graph
    * stays on the back stack.
    */
   private final Lazy mainFragmentViewModelLazy;
   /**
    * Saved in onDestroyView and reapplied after the next initView. It is null until a view has
    * been destroyed, which makes restoreCurrentPage start at page 0.
    */
   private Integer currentPage;
   private boolean destroyView;
   /**
    * Created disabled. onResume enables it and onPause disables it, so back presses are caught
    * only while the fragment is in front.
    */
   private final OnBackPressedCallback backCallBack;
   /**
    * Mirrors pager page changes onto the bottom navigation selection.
    */
   private final ViewPager.OnPageChangeListener callBack;

   public MainFragment() {
      this.mainActivityViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(MainActivityViewModel.class),
            new ActivityViewModelStoreGetter(this), new ActivityViewModelFactoryGetter(this));

      final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
         ViewModelFactoryProvider() {
            super(0);
         }

         @Override
         public ViewModelProvider.Factory invoke() {
            // Runs only when the lazy view model is first read. It reads the activity view model
            // at that point, so the activity must be attached by then.
            return new MainFragmentViewModelFactory(MainFragment.this.getMainActivityViewModel());
         }
      }
      Function0<ViewModelProvider.Factory> viewModelFactoryProvider = new ViewModelFactoryProvider();
      // The fragment view model is scoped to the main navigation graph
      Lazy navBackStackEntryLazy = LazyKt.lazy(new BackStackEntryGetter(this, R.id.main_navigation));
      this.mainFragmentViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(MainFragmentViewModel.class),
            new BackStackEntryStoreGetter(navBackStackEntryLazy, null),
            new ViewModelFactoryFallbackGetter(viewModelFactoryProvider, navBackStackEntryLazy, null));
      this.backCallBack = new OnBackPressedCallback(false) {
         // Goes back to the first page before handing the back press to the activity
         @Override
         public void handleOnBackPressed() {
            // For example, on page 2 a back press moves to page 0 and stops there. Only the next
            // press reaches the activity.
            if (MainFragment.this.getBinding().mainViewPager.getCurrentItem() != 0) {
               MainFragment.this.getBinding().mainViewPager.setCurrentItem(0);
            } else {
               // Disabled while the activity decides (exit dialog or finish), or its dispatcher
               // would call this same callback again; enabled again for the next press.
               setEnabled(false);
               MainFragment.this.requireActivity().onBackPressed();
               setEnabled(MainFragment.this.isResumed());
            }
         }
      };
      this.callBack = new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         }

         @Override
         public void onPageSelected(int position) {
            // Position 0 and any unexpected position both select home. Position 1 selects
            // download, and position 2 selects trending.
            switch(position) {
            case 0:
            default:
               MainFragment.this.getBinding().bottomNavigation.setSelectedItemId(R.id.navigation_home);
               break;
            case 1:
               MainFragment.this.getBinding().bottomNavigation.setSelectedItemId(R.id.navigation_download);
               break;
            case 2:
               MainFragment.this.getBinding().bottomNavigation.setSelectedItemId(R.id.navigation_trending);
            }

         }

         @Override
         public void onPageScrollStateChanged(int state) {
         }
      };
   }

   private final MainFragmentBinding getBinding() {
      return this._binding;
   }

   private final MainActivityViewModel getMainActivityViewModel() {
      return (MainActivityViewModel)this.mainActivityViewModelLazy.getValue();
   }

   private final MainFragmentViewModel getMainFragmentViewModel() {
      return (MainFragmentViewModel)this.mainFragmentViewModelLazy.getValue();
   }

   private final boolean initView() {
      MainFragmentBinding binding = this.getBinding();
      // This fragment handles bottom bar taps itself through onNavigationItemSelected, which moves
      // the pager.
      binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
      ViewPager mainViewPager = binding.mainViewPager;
      FragmentManager childFragmentManager = this.getChildFragmentManager();
      mainViewPager.setAdapter(new MainViewPagerAdapter(childFragmentManager));
      mainViewPager.addOnPageChangeListener(this.callBack);
      // Keeps up to three pages on each side of the current one alive, so switching tabs within
      // that range reuses their fragments instead of recreating them.
      mainViewPager.setOffscreenPageLimit(3);
      // Posted so the page is set after the pager has processed its new adapter. The returned
      // boolean only reports whether the runnable was queued.
      return binding.mainViewPager.post(() -> restoreCurrentPage(this, binding));
   }

   private static final void restoreCurrentPage(MainFragment fragment, MainFragmentBinding binding) {
      Integer currentPage = fragment.currentPage;
      if (currentPage != null) {
         // Passing false skips the scroll animation, so a recreated view opens directly on the
         // saved page.
         binding.mainViewPager.setCurrentItem(currentPage, false);
      } else {
         binding.mainViewPager.setCurrentItem(0, false);
      }

   }

   private final void observerData() {
      // Observers are bound to the view lifecycle, so they stop with the view and are registered
      // again in each onViewCreated.
      SingleLiveEvent navigateAction = this.getMainFragmentViewModel().getNavigateAction();
      LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
      navigateAction.observe(viewLifecycleOwner, action -> onNavigateAction(this, (NavigateAction) action));
      SingleLiveEvent playVideoInfo = this.getMainFragmentViewModel().getPlayVideoInfo();
      LifecycleOwner playVideoLifecycleOwner = this.getViewLifecycleOwner();
      playVideoInfo.observe(playVideoLifecycleOwner, info -> onPlayVideoInfo(this, (PlayVideoInfo) info));
      // A shared or clipboard URL only brings the pager back to the first page here; this method
      // does not read the URL.
      this.getMainActivityViewModel().getShareOrClipboardUrl().observe(this.getViewLifecycleOwner(),
            url -> onShareOrClipboardUrl(this, (String) url));
   }

   private static final void onNavigateAction(MainFragment fragment, NavigateAction action) {
      // The navigation runs as a coroutine block given to launchWhenResumed, which holds it until
      // the fragment's lifecycle is at least resumed.
      final class NavigateTask extends SuspendLambda implements Function2<Object, Object, Object> {
         NavigateTask(Continuation completion) {
            super(2, completion);
         }

         @Override
         public Object invoke(Object scope, Object completion) {
            NavigateTask task = new NavigateTask((Continuation) completion);
            task.invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         }

         @Override
         public final Object invokeSuspend(Object result) {
            // The first action opens the catch video info dialog, the second one the app share dialog
            int position = action == null ? -1 : action.ordinal();
            // A null action gives -1, which matches neither branch, so nothing happens.
            if (position != 0) {
               if (position == 1) {
                  FragmentKt.findNavController(fragment).navigate(R.id.action_to_appShareDialog);
               }
            } else {
               NavController controller = FragmentKt.findNavController(fragment);
               NavBackStackEntry currentBackStackEntry = controller.getCurrentBackStackEntry();
               NavDestination destination;
               // This check stops a second catch video info dialog from being pushed on top of one
               // already showing, for example when the event fires twice.
               boolean dialogShown = currentBackStackEntry != null
                     && (destination = currentBackStackEntry.getDestination()) != null
                     && destination.getId() == R.id.catchVideoInfoDialog;
               if (!dialogShown) {
                  FragmentKt.findNavController(fragment).navigate(R.id.action_to_catchVideoInfoDialog);
               }
            }
            return Unit.INSTANCE;
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new NavigateTask(completion);
         }
      }
      LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenResumed(new NavigateTask(null));
   }

   /**
    * A local video id takes precedence over an online link, and when both are null nothing starts.
    * The player receives either the play_video_id extra or the online URL and title extras.
    */
   private static final void onPlayVideoInfo(MainFragment fragment, PlayVideoInfo playVideoInfo) {
      Long videoId = playVideoInfo.videoId;
      VideoLink videoLink = playVideoInfo.videoLink;
      if (videoId != null) {
         Context context = fragment.requireContext();
         long id = videoId;
         Intent intent = new Intent(context, VideoPlayerActivity.class);
         intent.putExtra("play_video_id", id);
         context.startActivity(intent);
      } else if (videoLink != null) {
         Context context = fragment.requireContext();
         Intent intent = new Intent(context, VideoPlayerActivity.class);
         intent.putExtra("play_video_online_url", videoLink.url);
         intent.putExtra("play_video_online_title", videoLink.title);
         context.startActivity(intent);
      }

   }

   private static final void onShareOrClipboardUrl(MainFragment fragment, String url) {
      fragment.getBinding().mainViewPager.setCurrentItem(0);
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Registered with this fragment as lifecycle owner, so the dispatcher drops it when the
      // fragment is destroyed. onDestroy also removes it explicitly.
      this.requireActivity().getOnBackPressedDispatcher().addCallback(this, this.backCallBack);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToParent is false because the fragment manager adds the returned root to the
      // container itself.
      this._binding = (MainFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.main_fragment, container, false);
      View root = this.getBinding().getRoot();
      return root;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.backCallBack.remove();
   }

   @Override
   public void onDestroyView() {
      // The page is read before the binding is cleared, because the binding is the only place it
      // can be read from.
      this.currentPage = this.getBinding().mainViewPager.getCurrentItem();
      this.destroyView = true;
      this._binding = null;
      super.onDestroyView();
      // Clears the shared hook set in onViewCreated, so the login provider no longer calls into a
      // view that is gone.
      FacebookLoginProvider.INSTANCE.pagingStatusCallback = null;
   }

   @Override
   public boolean onNavigationItemSelected(MenuItem item) {
      // Download maps to page 1, trending to page 2 and anything else to page 0. Returning true
      // keeps the tapped item shown as selected.
      int itemId = item.getItemId();
      if (itemId != R.id.navigation_download) {
         if (itemId != R.id.navigation_trending) {
            this.getBinding().mainViewPager.setCurrentItem(0);
         } else {
            this.getBinding().mainViewPager.setCurrentItem(2);
         }
      } else {
         this.getBinding().mainViewPager.setCurrentItem(1);
      }

      return true;
   }

   @Override
   public void onPause() {
      super.onPause();
      // Disabled when paused, so a screen on top receives its own back presses.
      this.backCallBack.setEnabled(false);
   }

   @Override
   public void onResume() {
      super.onResume();
      this.backCallBack.setEnabled(true);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      final class PagingCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
         PagingCallback() {
            super(1);
         }

         @Override
         public Unit invoke(Boolean enable) {
            boolean enabled = enable;
            MainFragment.this.setViewPagerStatus(enabled);
            return Unit.INSTANCE;
         }
      }
      // Stored on a shared singleton so the login provider can switch pager swiping on and off.
      // onDestroyView clears it.
      FacebookLoginProvider.INSTANCE.pagingStatusCallback = new PagingCallback();
      this.initView();
      this.observerData();
   }

   public void setViewPagerStatus(boolean enable) {
      // Works only while the binding exists, that is, between onCreateView and onDestroyView.
      this.getBinding().mainViewPager.setPagingEnabled(enable);
   }
}
