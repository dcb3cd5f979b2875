package com.garterix.social.downloader.function.dialog.catcher

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import author.AuthorInfo

/** Makes the catch-info sheet's view model for the video handed over. */
class CatchInfoDialogFactory(
    private val application: Application,
    private val catchInfo: AuthorInfo
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CatchInfoDialogViewModel(application, catchInfo) as T
}
