/*
 * Hosts the browser screen: it inflates a layout, places a FacebookBrowserFragmentV2 in its
 * container and relays download state to the catch module. observerData, run from onViewCreated,
 * observes the download manager's list with the view lifecycle and installs DownloadStateResolver
 * as the on-demand state lookup. Each list emission then pushes an (id, state) pair for every
 * download to every registered state listener. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.garterix.social.downloader.function.browser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.catcher.facebook.DownloadState;
import com.garterix.social.catcher.facebook.screen.browser.v2.FacebookBrowserFragmentV2;
import com.garterix.social.downloader.databinding.BrowserFragmentBinding;
import com.garterix.social.downloader.function.BaseFragment;

import app.download.DownloadGlobals;

import app.download.DownloadService2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import model.DownloadInfo;

import catching.CatchModule;

import statemapper.DownloadStateMapper;

import catchlistener.CatchListenerHolder;

public final class BrowserFragment extends BaseFragment {
   private BrowserFragmentBinding _binding;

   public BrowserFragment() {
   }

   /**
    * Throws when called outside the view's lifetime, while _binding is null.
    */
   private final BrowserFragmentBinding getBinding() {
      BrowserFragmentBinding binding = this._binding;
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   private final void observerData() {
      DownloadService2 downloadManager = DownloadGlobals.downloadManager;
      LiveData<List<DownloadInfo>> downloadList;
      if (downloadManager != null) {
         downloadList = downloadManager.getDownloadList();
      } else {
         // This call throws, so the code after the if/else only runs with a download manager
         // present.
         Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
         downloadList = null;
      }

      // LiveData does not allow one observer object under two lifecycle owners, so removing it
      // first keeps the observe call valid however often observerData runs.
      downloadList.removeObserver(this.observerDownloadState);
      downloadList.observe(this.getViewLifecycleOwner(), this.observerDownloadState);
      CatchModule.listenerHolder.stateListener = DownloadStateResolver.INSTANCE;
   }

   private static final void notifyStateListeners(List<DownloadInfo> downloadList) {
      Intrinsics.checkNotNullExpressionValue(downloadList, "downloadList");
      // Every emission re-sends all downloads, not only the changed ones: 3 downloads and 2
      // listeners give 6 calls.
      for (DownloadInfo it : downloadList) {
         CatchListenerHolder listenerHolder = CatchModule.listenerHolder;
         String videoId = it.getRequest().getId();
         DownloadState state = DownloadStateMapper.toDownloadState(it.getState());
         // notify every registered state listener about this video
         synchronized (listenerHolder.stateListeners) {
            // Iterating inside the list's lock serializes this loop with any other code that locks
            // the same list.
            Iterator<Function2<String, DownloadState, Unit>> iterator = listenerHolder.stateListeners.iterator();
            while (iterator.hasNext()) {
               iterator.next().invoke(videoId, state);
            }
         }
      }
   }

   /**
    * Kept as one instance so that removeObserver in observerData finds the earlier registration.
    */
   private final Observer<List<DownloadInfo>> observerDownloadState = list -> notifyStateListeners(list);

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this._binding = (BrowserFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.browser_fragment, container, false);
      View root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   public void onDestroyView() {
      super.onDestroyView();
      this._binding = null;
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.observerData();
      // The child fragment manager restores the child after recreation, so a new one is only added
      // when the container is empty.
      if (this.getChildFragmentManager().findFragmentById(R.id.browser_container) == null) {
         this.getChildFragmentManager().beginTransaction().add(R.id.browser_container, new FacebookBrowserFragmentV2()).commit();
      }

   }

   public void _$_clearFindViewByIdCache() {
   }
}
