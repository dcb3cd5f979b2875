/*
 * Connects the activity's shared-URL state and the catch module to the main screen through
 * one-shot navigation and playback events. On creation it registers itself as the catch module's
 * listener, and on clearing it unregisters. It keeps the last caught or shared item so a dialog
 * can read it when it opens. Every playback path ends in playVideoInfo, either as a finished
 * download's id or as a URL with a display title.
 */
package com.garterix.social.downloader.function.main

import androidx.lifecycle.ViewModel
import author.AuthorInfo as CatchVideoInfo
import author.VideoResolution
import app.ui2.getDisplayNamePair
import com.garterix.social.downloader.activity.MainActivityViewModel
import com.garterix.social.catcher.facebook.utils.SingleLiveEvent as SingLiveEvent
import catchinfo.CatchVideoInfoContract
import model.NavigateAction
import model.PlayVideoInfo
import model.VideoLink
import model.DownloadInfo
import model.DownloadState
import catching.CatchModule

class MainFragmentViewModel(activityViewModel: MainActivityViewModel) :
    ViewModel() {

    val shareOrClipboardUrl = activityViewModel.shareOrClipboardUrl

    val shareClickedNotifyID = activityViewModel.getShareClickedNotifyID()

    /**
     * Set by the catch listener just before CATCH_DIALOG is emitted, so observers of that event
     * find it already filled in.
     */
    var catchDialogInfo: CatchVideoInfo? = null
        private set
    /**
     * Holds the item passed to showShareDialogInfo while SHARE_DIALOG is pending, and is null
     * again after IDLE.
     */
    var shareDialogInfo: DownloadInfo? = null
        private set

    val navigateAction: SingLiveEvent<NavigateAction> = SingLiveEvent()
    val playVideoInfo: SingLiveEvent<PlayVideoInfo> = SingLiveEvent()

    init {

        // The holder keeps one listener, so a newer instance replaces this one. A bound reference
        // compares equal to a fresh one on the same instance, and onCleared relies on that.
        CatchModule.catchListenerHolder.listener = ::showCatchDialogInfo
    }

    override fun onCleared() {
        // Drops the holder's reference only while it is still this view model's listener.
        if (CatchModule.catchListenerHolder.listener == ::showCatchDialogInfo) CatchModule.catchListenerHolder.listener = null
    }


    private fun showCatchDialogInfo(authorInfo: CatchVideoInfo) {
        catchDialogInfo = authorInfo
        navigateAction.value = NavigateAction.CATCH_DIALOG
    }


    /**
     * A COMPLETED download plays by id; any other state plays the request URL, titled with the
     * second part of the display-name pair.
     */
    fun playVideo(downloadInfo: DownloadInfo) {
        if (downloadInfo.state == DownloadState.COMPLETED) {
            playVideoInfo.value = PlayVideoInfo(downloadInfo.id)
        } else {
            val (_, videoTitle) = downloadInfo.getDisplayNamePair()
            playVideo(VideoLink(downloadInfo.request.url, videoTitle))
        }
    }

    /**
     * Calling with no argument clears the stored info and emits IDLE.
     */
    fun showShareDialogInfo(downloadInfo: DownloadInfo? = null) {
        if (downloadInfo != null) {
            shareDialogInfo = downloadInfo
            navigateAction.value = NavigateAction.SHARE_DIALOG
        } else {
            shareDialogInfo = null
            navigateAction.value = NavigateAction.IDLE
        }
    }

    /**
     * Download info takes precedence over author info; when both are null, no event is emitted.
     */
    fun playVideo(catchVideoInfoModel: CatchVideoInfoContract.CatchVideoInfoModel) {
        val downloadInfo = catchVideoInfoModel.downloadInfo
        val authorInfo = catchVideoInfoModel.authorInfo
        if (downloadInfo != null) playVideo(downloadInfo)
        else if (authorInfo != null) playVideo(authorInfo)
    }

    fun playVideo(videoInfo: PlayVideoInfo) {
        playVideoInfo.value = videoInfo
    }


    private fun playVideo(videoLink: VideoLink) {
        playVideoInfo.value = PlayVideoInfo(videoLink = videoLink)
    }


    /**
     * For example, heights [720, -2, 480] pick the -2 entry, and [720, 480] picks 720. An empty
     * resolutions list emits nothing.
     */
    private fun playVideo(authorInfo: CatchVideoInfo) {
        val videoTitle = authorInfo.getDisplayNamePair().second
        // Prefer the resolution with code -3, then -2, else the first one available
        var resolution: VideoResolution? = null
        for (videoResolution in authorInfo.resolutions) {
            if (videoResolution.height == -3) {
                resolution = videoResolution
                break
            }
        }
        if (resolution == null) {
            for (videoResolution in authorInfo.resolutions) {
                if (videoResolution.height == -2) {
                    resolution = videoResolution
                    break
                }
            }
        }
        if (resolution == null && authorInfo.resolutions.isNotEmpty()) {
            resolution = authorInfo.resolutions[0]
        }
        resolution?.let { playVideo(VideoLink(it.url, videoTitle)) }
    }
}
