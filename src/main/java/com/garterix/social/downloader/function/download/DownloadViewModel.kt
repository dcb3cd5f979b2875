/*
 * Turns the download manager's list of DownloadInfo into rows for a downloads screen, and passes
 * actions on single downloads to that manager. listDownload joins downloadList with the sort flag
 * through combine, and each result is rebuilt by convertToDownloadVideoInfoModel on
 * Dispatchers.Default. empty is derived from listDownload. _sortBy reads getSortEnabled only at
 * construction and in reloadData, so a changed sort setting is applied only after reloadData is
 * called.
 */
package com.garterix.social.downloader.function.download

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.garterix.social.catcher.facebook.utils.SingleLiveEvent as SingLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.deleteDownloadedFile as playAlarm
import common.combine
import app.ui2.getSortEnabled
import common.mapSingle
import app.download.DownloadGlobals
import items.DownloadItem
import items.ItemType
import items.RowType
import model.DownloadInfo
import model.DownloadState

class DownloadViewModel(private val app: Application) : AndroidViewModel(app) {
    private var _shareVideo: SingLiveEvent<DownloadInfo> = SingLiveEvent()
    val shareVideo: LiveData<DownloadInfo>
        get() {
            return _shareVideo
        }

    /**
     * A null value here is treated as false when the rows are built.
     */
    private var _sortBy: MutableLiveData<Boolean?> = MutableLiveData(getSortEnabled())
    private val sortBy: LiveData<Boolean?>
        get() {
            return _sortBy
        }
    private val downloadManager = DownloadGlobals.downloadManager

    private val downloadList: LiveData<List<DownloadInfo>> = downloadManager.downloadList
    val listDownload: LiveData<List<DownloadItem>> =
        combine(viewModelScope, downloadList, sortBy) { list, sortEnabled ->
            convertToDownloadVideoInfoModel(
                list,
                sortEnabled ?: false
            )
        }

    /**
     * Splits infos into two groups: COMPLETED goes to the done group, while FAILED and every other
     * state go to the in-progress group, each with its own row type. Each group is sorted and
     * added behind its header only if it has items, with in-progress first. Example: one completed
     * item and no others gives [DOWNLOADED_HEADER, item]; null or empty infos gives an empty list.
     */
    private suspend fun convertToDownloadVideoInfoModel(
        infos: List<DownloadInfo>?,
        sortedByTitle: Boolean
    ): List<DownloadItem> =
        withContext(Dispatchers.Default) {

            val list = arrayListOf<DownloadItem>()

            val downloadingArr = arrayListOf<DownloadItem>()
            val doneArr = arrayListOf<DownloadItem>()

            infos?.forEach {
                when (it.state) {

                    DownloadState.COMPLETED -> {
                        doneArr.add(DownloadItem(it, RowType.DOWNLOADED_ITEM))
                    }

                    DownloadState.FAILED -> {
                        downloadingArr.add(DownloadItem(it, RowType.FAILED_ITEM))
                    }

                    else -> {
                        downloadingArr.add(DownloadItem(it, RowType.DOWNLOADING_ITEM))
                    }
                }
            }

            val sortedDone = doneArr.sortBy(sortedByTitle)
            val sortedDownloading = downloadingArr.sortBy(sortedByTitle)

            if (sortedDownloading.isNotEmpty()) {
                list.add(DownloadItem(null, null, ItemType.DOWNLOADING_HEADER))
                list.addAll(sortedDownloading)
            }

            if (sortedDone.isNotEmpty()) {
                list.add(DownloadItem(null, null, ItemType.DOWNLOADED_HEADER))
                list.addAll(sortedDone)
            }

            return@withContext list
        }

    // Sorts by title, or newest first when not sorting by title.
    fun ArrayList<DownloadItem>.sortBy(sortedByTitle: Boolean): List<DownloadItem> {

        // compareValues puts null before non-null, so on title sort items without a title come
        // first. On date sort the arguments are swapped to put the newest first, which moves null
        // dates to the end. Example: dates 5 and 9 give 9, then 5.
        return when (sortedByTitle) {
            true -> this.sortedWith { lhs, rhs ->
                compareValues(lhs.downloadInfo?.request?.title, rhs.downloadInfo?.request?.title)
            }
            false -> this.sortedWith { lhs, rhs ->
                compareValues(rhs.downloadInfo?.date, lhs.downloadInfo?.date)
            }

        }
    }

    /**
     * True when the latest row list is null or empty; since headers are added only for non-empty
     * groups, any download makes it false.
     */
    val empty: LiveData<Boolean> = listDownload.mapSingle(viewModelScope) {
        withContext(Dispatchers.Default) {
            it.isNullOrEmpty()
        }
    }

    fun delete(downloadInfo: DownloadInfo) {
        // playAlarm is called with the id before downloadManager.delete receives it.
        playAlarm(app.applicationContext, downloadInfo.id)
        downloadManager.delete(downloadInfo.id)
    }

    /**
     * Launched in viewModelScope, so the work is cancelled when the ViewModel is cleared; the
     * returned Job lets callers wait on it or cancel it.
     */
    fun pauseOrResume(id: Long): Job =
        viewModelScope.launch {
            downloadManager.pauseOrResume(id)
        }

    fun reloadData() {
        _sortBy.value = getSortEnabled()
    }

    fun resumeWhenFailed(downloadInfo: DownloadInfo) {
        // Submits the stored request again, then logs a download_error analytics event with that
        // request's id and url.
        downloadManager.download(downloadInfo.request, "")
        val request = downloadInfo.request
        Firebase.analytics.logEvent("download_error") {
            param("videoId", request.id)
            param("url", request.url)
        }
    }

    fun share(downloadInfo: DownloadInfo) {
        _shareVideo.value = downloadInfo
    }

}
