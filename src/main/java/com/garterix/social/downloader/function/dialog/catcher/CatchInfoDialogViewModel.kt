package com.garterix.social.downloader.function.dialog.catcher

import adconfig.AdConfig
import ads.AdCallbackOne
import ads.AdCallbackTwo
import ads.InterstitialAdManager as AdManagerOne
import ads.AppOpenAdManager as AdManagerTwo
import adstate.AdState
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import catchinfo.CatchVideoInfoContract.CatchVideoInfoModel
import model.DownloadInfo
import model.DownloadRequest
import app.download.DownloadGlobals
import app.download.DownloadService2
import downloadutil.startDownloadWithId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.DownloadListObserver
import livedata.MergeObserver
import app.ui2.MergeScope
import author.AuthorInfo
import author.VideoResolution

class CatchInfoDialogViewModel(
    private val app: Application,
    val catchInfo: AuthorInfo,
) : AndroidViewModel(app) {
    private val downloadManager: DownloadService2 = DownloadGlobals.downloadManager
    private val downloadList = downloadManager.downloadList

    val catchVideoInfo: LiveData<CatchVideoInfoModel>

    init {
        val mergeFunction: suspend (List<DownloadInfo>?) -> CatchVideoInfoModel =
            { download ->
                mergeDownloadWithCatcher(download)
            }
        // This mediator is never observed, so its source never becomes active.
        val unusedMediator = MediatorLiveData<CatchVideoInfoModel>()
        unusedMediator.addSource(downloadList, DownloadListObserver(viewModelScope, unusedMediator, mergeFunction))
        val mergeScope = MergeScope(null)
        val result = MediatorLiveData<CatchVideoInfoModel>()
        // catchVideoInfo has no value until this merge has run once, so reading .value early can
        // give null.
        result.addSource(downloadList, MergeObserver(mergeScope, viewModelScope, result, mergeFunction))
        catchVideoInfo = result
    }

    private suspend fun mergeDownloadWithCatcher(downloads: List<DownloadInfo>?): CatchVideoInfoModel {
        // Runs the merge on Dispatchers.Default; CatcherMergeFunction is the block, taking the
        // scope as its argument.
        return withContext(Dispatchers.Default, CatcherMergeFunction(downloads, this))
    }

    fun download(videoResolutionInfo: VideoResolution) {
        // The download runs from the ad path, either at once or through the ad callback object.
        showDownloadAd(videoResolutionInfo.height) {
            downloadWithoutAd(videoResolutionInfo)
        }
    }

    private fun downloadWithoutAd(videoResolutionInfo: VideoResolution) {
        // Reads the latest merged value; if none has been computed yet, no request is made.
        val current = catchVideoInfo.value
        val downloadInfo = current?.authorInfo
        if (downloadInfo != null) {
            val task = DownloadRequest(
                downloadInfo.id,
                downloadInfo.username,
                downloadInfo.profileUrl,
                downloadInfo.title,
                downloadInfo.thumbnail,
                downloadInfo.mediaUrl,
                downloadInfo.duration,
                videoResolutionInfo.height,
                videoResolutionInfo.url,
                videoResolutionInfo.subtitle?.takeIf { it.isNotEmpty() },
                downloadInfo.extra
            )
            downloadManager.download(task, "FBDown")
        }
    }


    fun pauseOrResume(id: Long) = viewModelScope.launch {
        downloadManager.pauseOrResume(id)
    }

    fun delete(videoInfo: CatchVideoInfoModel) {
        val downloadInfo = videoInfo.downloadInfo
        if (downloadInfo != null) {
            app.applicationContext.startDownloadWithId(downloadInfo.id)
            downloadManager.delete(downloadInfo.id)
        }
    }

    /**
     * Acts on the current merged value; nothing happens when no download matches this author.
     */
    fun delete() {
        val downloadInfo = catchVideoInfo.value?.downloadInfo
        if (downloadInfo != null) {
            app.applicationContext.startDownloadWithId(downloadInfo.id)
            downloadManager.delete(downloadInfo.id)
        }
    }

    private fun showDownloadAd(height: Int, callback: () -> Unit) {
        // Heights of 720 and above, and -3, go through the second ad manager.
        if (height >= 720 || height == -3) {
            val manager = AdManagerTwo
            val activity = manager.currentActivity?.get()
            val interstitialAdmob = manager.interstitialAdOne
            // If the activity is gone, no interstitial is loaded, or ads are off, the download
            // runs at once and the manager is cleared. Otherwise the callback goes to the ad's
            // callback object, and the shown flag is set before show.
            if (activity != null && interstitialAdmob != null && interstitialAdmob.isLoaded() && AdConfig.instance.showAds) {
                interstitialAdmob.callback = AdCallbackTwo(callback)
                AdState.shown = true
                interstitialAdmob.show(activity)
            } else {
                callback()
                manager.clearAll()
            }
        } else {
            // Same rules as the branch above, using the first ad manager and its interstitial.
            val manager = AdManagerOne
            val activity = manager.currentActivity?.get()
            val interstitialAdOne = manager.interstitial
            if (activity != null && interstitialAdOne != null && interstitialAdOne.isLoaded() && AdConfig.instance.showAds) {
                interstitialAdOne.callback = AdCallbackOne(callback)
                AdState.shown = true
                interstitialAdOne.show(activity)
            } else {
                callback()
                manager.clear()
            }
        }
    }
}
