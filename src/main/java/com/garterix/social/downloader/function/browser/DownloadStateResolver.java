/*
 * Looks up the current DownloadState for a resource id in the download manager's list. It gives
 * IDLE when the list has no value yet or no download carries that id.
 */
package com.garterix.social.downloader.function.browser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.download.DownloadGlobals;

import app.download.DownloadService2;

import com.garterix.social.catcher.facebook.DownloadState;

import model.DownloadInfo;

import statemapper.DownloadStateMapper;

public final class DownloadStateResolver extends Lambda<DownloadState> implements Function1<String, DownloadState> {
   public static final DownloadStateResolver INSTANCE = new DownloadStateResolver();

   public DownloadStateResolver() {
      // The 1 is the function's arity for the Kotlin Lambda base class.
      super(1);
   }

   public final DownloadState invoke(String resourceId) {
      Intrinsics.checkNotNullParameter(resourceId, "resourceId");
      DownloadService2 downloadManager = DownloadGlobals.downloadManager;
      if (downloadManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
         downloadManager = null;
      }

      // getValue returns the latest list without observing it, so the result reflects only what
      // was last set.
      List<DownloadInfo> downloadList = downloadManager.getDownloadList().getValue();
      if (downloadList != null) {
         DownloadInfo downloadInfo = null;
         // The first download whose request id matches wins, and later duplicates are not checked.
         for (DownloadInfo item : downloadList) {
            if (Intrinsics.areEqual(resourceId, item.getRequest().getId())) {
               downloadInfo = item;
               break;
            }
         }

         if (downloadInfo != null) {
            return DownloadStateMapper.toDownloadState(downloadInfo.getState());
         }
      }

      return DownloadState.IDLE;
   }
}
