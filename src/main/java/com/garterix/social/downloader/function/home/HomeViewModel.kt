/*
 * Catches video details for a pasted URL and shows them, together with the shared download list,
 * as one list of rows for the home screen. catcher checks connectivity first. It then runs one
 * cancellable coroutine that moves the header and state rows through loading and puts either
 * results or an error state into LiveData. Two mergeWith stages build the output: downloadList and
 * catcherResult become listData, and the header, listData and _itemState become homeViewItems.
 * Download requests go through showDownloadAd, which picks an ad type by resolution and starts the
 * download when the ad is dismissed, or at once if no ad is shown.
 */
package com.garterix.social.downloader.function.home

import adconfig.AdConfig
import ads.AppOpenAdManager
import ads.AppOpenCallback
import ads.InterstitialAdManager
import ads.InterstitialCallback
import adstate.AdState
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import catching.CatchModule
import author.AuthorInfo
import author.VideoResolution
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.garterix.social.catcher.facebook.CatcherError
import com.garterix.social.catcher.facebook.utils.SingleLiveEvent as SingLiveEvent
import app.download.DownloadService2 as DownloadController
import app.download.DownloadGlobals
import model.DownloadInfo
import model.DownloadRequest
import app.ui.startDownloadWithId
import catchinfo.CatchVideoInfoContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.mergeWith

class HomeViewModel(val app: Application) : AndroidViewModel(app) {

  private val downloadManager: DownloadController = DownloadGlobals.downloadManager
  private val downloadList = downloadManager.downloadList
  private val catcherResult = MutableLiveData<List<AuthorInfo>?>()
  private val listData: LiveData<List<CatchVideoInfoContract.CatchVideoInfoModel>> =
    mergeWith(viewModelScope, downloadList, catcherResult) { download, catcher ->
      mergeDownloadWithCatcher(download, catcher)
    }

  private var _shareVideo = SingLiveEvent<DownloadInfo>()
  val shareVideo: LiveData<DownloadInfo>
    get() = _shareVideo

  fun share(downloadInfo: DownloadInfo) {
    _shareVideo.value = downloadInfo
  }

  fun catcher(url: String) {
    // Cancels any earlier catch so that its late result cannot overwrite the rows for the new URL.
    catcherJob?.cancel()
    val connectivityManager =
      app.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // On API 23 and up, only a WiFi, cellular or Ethernet transport on the active network counts
    // as connected. Older versions check the type of the active network info instead.
    val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      connectivityManager.activeNetwork?.let { network ->
        connectivityManager.getNetworkCapabilities(network)?.let { networkCapabilities ->
          when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
          }
        } ?: false
      } ?: false
    } else {
      connectivityManager.activeNetworkInfo?.let {
        when (it.type) {
          ConnectivityManager.TYPE_MOBILE -> true
          ConnectivityManager.TYPE_WIFI -> true
          ConnectivityManager.TYPE_ETHERNET -> true
          else -> false
        }
      } ?: false
    }

    // When offline, only the state row changes, so earlier results and the header stay as they
    // were.
    if(!isConnected){
      _itemState.value = CatchVideoInfoContract.State(
        HomeState.NO_INTERNET,
      )
      return
    }

    catcherJob = viewModelScope.launch {
      // Old results are cleared before loading, so the list shows just the header and the loading
      // state.
      catcherResult.value = null
      _itemState.value = CatchVideoInfoContract.State(
        HomeState.LOADING_DATA,
      )
      _headerState.value = CatchVideoInfoContract.Header(true)

      val result =  CatchModule.listener.catchVideo(url)

      // A non-null list wins even when it is empty. An empty list merges to no result rows, which
      // leaves only the header and footer.
      result.list?.let {
        catcherResult.value = it
        _itemState.value = null
      } ?: run {
        result.error?.let {
          when (it) {
            // A login error sets the state row and also fires the one-shot needLogin event.
            CatcherError.NEED_LOGIN -> {
              needLogin.value = true
              _itemState.value = CatchVideoInfoContract.State(
                HomeState.RESULT_NEED_LOGIN,
              )
            }

            CatcherError.NOT_POST -> {
              _itemState.value = CatchVideoInfoContract.State(
                HomeState.RESULT_POST_LINK,
              )
            }

            else -> {
              _itemState.value = CatchVideoInfoContract.State(
                HomeState.RESULT_ERROR,
              )
              // Only errors other than NEED_LOGIN and NOT_POST are logged, with the failing URL as
              // a parameter.
              Firebase.analytics.logEvent("catch_error") {
                param("url", url)
              }
            }
          }
        }
      }

      // Runs only if the catch finishes without being cancelled. A newer catch sets the header
      // again itself.
      _headerState.value = CatchVideoInfoContract.Header(false)

    }
  }

  val needLogin = SingLiveEvent<Boolean>()

  /**
   * Null means no state row is shown between the header and the results.
   */
  private val _itemState = MutableLiveData<CatchVideoInfoContract.State?>()

  fun setIdleState() {
    _itemState.value = null
  }

  private var _inputText = ""

  val inputText: String
    get() = _inputText

  fun updateInputText(url: String) {
    _inputText = url
  }

  /**
   * inputText is a plain field, not LiveData, so re-emitting the header is the only way observers
   * learn that the text changed.
   */
  fun setInputFormClipboardOrIntent(url: String) {
    updateInputText(url)
    // phát lại header
    _headerState.value = _headerState.value
  }

  private var catcherJob: Job? = null

  /**
   * Starts with a header holding false, so the first homeViewItems emission already contains a
   * header row.
   */
  private val _headerState = MutableLiveData<CatchVideoInfoContract.Header?>(
    CatchVideoInfoContract.Header(false)
  )

  /**
   * Kotlin initialises properties in declaration order, so this must stay below _headerState,
   * listData and _itemState, or it would receive nulls.
   */
  val homeViewItems: LiveData<List<CatchVideoInfoContract>> =
    mergeWith(viewModelScope, _headerState, listData, _itemState) { header, list, state ->
      mergeHeaderWithCatch(header, list, state)
    }

  fun removeItem(videoInfo: CatchVideoInfoContract.CatchVideoInfoModel) {
    // the stored list is edited in place and emitted again
    val current = catcherResult.value as ArrayList<AuthorInfo>?
    current?.let {
      // The item is matched by id but removed by equality with videoInfo.authorInfo. If no match
      // is found, nothing changes and nothing is emitted.
      val item = it.find { v -> v.id == videoInfo.authorInfo?.id }
      if (item != null && it.isNotEmpty()) {
        it.remove(videoInfo.authorInfo!!)
        catcherResult.value = it
        // Once the last result is gone, the state and header are reset so the screen returns to
        // idle.
        if (it.isEmpty()) {
          _itemState.value = null
          _headerState.value = CatchVideoInfoContract.Header(false)
        }
      }
    }
  }

  /**
   * Never returns null. An id that is not in the download list gives an empty model with no
   * downloadInfo.
   */
  fun checkIdNotifyForPlayVideo(id: Long): CatchVideoInfoContract.CatchVideoInfoModel {
    var videoInfo = CatchVideoInfoContract.CatchVideoInfoModel()
    downloadList.value?.find { it.id == id }?.let { item ->
      videoInfo = CatchVideoInfoContract.CatchVideoInfoModel(downloadInfo = item)
    }
    return videoInfo
  }

  fun delete(videoInfo: CatchVideoInfoContract.CatchVideoInfoModel) {
    // Rows that already have a download go to the download layer by id. Rows that are only catch
    // results are removed locally.
    if (videoInfo.downloadInfo != null) {
      startDownloadWithId(app.applicationContext, videoInfo.downloadInfo.id)
      downloadManager.delete(videoInfo.downloadInfo.id)
    } else {
      removeItem(videoInfo)
    }
  }

  fun download(resourceId: String, videoResolutionInfo: VideoResolution) {
    // The download is wrapped in a lambda so that it runs only once the ad step is done.
    val listener = { downloadWithoutAd(resourceId, videoResolutionInfo) }
    showDownloadAd(videoResolutionInfo.height, listener)
  }

  fun pauseOrResume(id: Long): Job {
    return viewModelScope.launch {
      downloadManager.pauseOrResume(id)
    }
  }

  private fun downloadWithoutAd(id: String, resolution: VideoResolution) {
    // If the results were cleared or the id is gone, the lookup yields null and nothing is
    // downloaded. An empty subtitle becomes a null audioUrl.
    catcherResult.value?.find { it.id == id }?.let {
      DownloadRequest(
        id = it.id,
        username = it.username,
        profileUrl = it.profileUrl,
        title = it.title,
        thumbnail = it.thumbnail,
        mediaUrl = it.mediaUrl,
        duration = it.duration,
        height = resolution.height,
        url = resolution.url,
        audioUrl = resolution.subtitle?.takeIf { s -> s.isNotEmpty() },
        extra = it.extra
      ).apply {
        downloadManager.download(this, "FBDown")
      }
    }
  }

  private suspend fun mergeDownloadWithCatcher(
    download: List<DownloadInfo>?,
    catcher: List<AuthorInfo>?
  ): List<CatchVideoInfoContract.CatchVideoInfoModel> =
    withContext(Dispatchers.Default) {
      // With no catch results the list is empty, whatever the download list holds.
      if (catcher == null || catcher.isEmpty()) {
        return@withContext emptyList()
      }
      // Each author is paired with the download whose request id matches. For example, authors A
      // and B with a download for B give [A alone, B with its download].
      return@withContext catcher.map { author ->
        val find = download?.find { it.request.id == author.id }
        if (find != null) {
          return@map CatchVideoInfoContract.CatchVideoInfoModel(author, find)
        }
        CatchVideoInfoContract.CatchVideoInfoModel(author)
      }
    }

  private suspend fun mergeHeaderWithCatch(
    header: CatchVideoInfoContract.Header?,
    list: List<CatchVideoInfoContract.CatchVideoInfoModel>?,
    state: CatchVideoInfoContract.State?
  ): List<CatchVideoInfoContract> =
    withContext(Dispatchers.Default) {
      // Rows go in this order: header, then state, then results. A footer is always appended last,
      // so the list is never empty.
      val catching = ArrayList<CatchVideoInfoContract>()
      header?.let { catching.add(it) }
      state?.let { catching.add(it) }
      if (!list.isNullOrEmpty()) {
        catching.addAll(list)
      }
      catching.add(CatchVideoInfoContract.FooterItem)
      return@withContext catching
    }

  private fun showDownloadAd(quality: Int, listener: () -> Unit) {
    // Heights below 720 other than -3 use the interstitial manager. For example, 480 takes this
    // branch, while 720, 1080 or -3 use the app-open manager.
    if ((quality < 720) && quality != -3) {
      val ad = InterstitialAdManager
      val activity = ad.activityRef?.get()
      val item = ad.interstitialAd
      // An ad is shown only if the activity is still held, the ad is loaded and ads are enabled.
      // Otherwise the download starts at once and the manager is cleared.
      if (activity != null && item != null && item.isLoaded() && AdConfig.enabled) {
        item.callback = object : InterstitialCallback {
          override fun onDismiss() {
            // The download starts only after the user dismisses the ad, and then the manager is
            // cleared.
            listener.invoke()
            val thiz = InterstitialAdManager
            thiz.clear()
          }
        }
        // The shared flag is set before show is called.
        AdState.adShowing = true
        item.show(activity)
      } else {
        listener.invoke()
        val thiz = InterstitialAdManager
        thiz.clear()
      }
    } else {
      val ad = AppOpenAdManager
      val activity = ad.activityRef?.get()
      val item = ad.interstitialAd
      // Same checks as the interstitial branch, applied to the app-open manager's ad.
      if (activity != null && item != null && item.isLoaded() && AdConfig.enabled) {
        item.callback = object : AppOpenCallback {
          override fun onDismiss() {
            listener.invoke()
            val thiz = AppOpenAdManager
            thiz.clear()
          }
        }
        AdState.adShowing = true
        item.show(activity)
      } else {
        listener.invoke()
        val thiz = AppOpenAdManager
        thiz.clear()
      }
    }

  }


}
