package com.garterix.social.downloader.function.dialog.share

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import shareinfo.ShareVideoInfo

/** Holds what the share dialog shares. */
class AppShareDialogViewModel(private val shareVideoInfo: ShareVideoInfo) : ViewModel() {
    fun getShareVideoInfo(): ShareVideoInfo = shareVideoInfo
}

class AppShareDialogFactory(private val shareVideoInfo: ShareVideoInfo) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AppShareDialogViewModel(shareVideoInfo) as T
}
