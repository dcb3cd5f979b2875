/*
 * Holds the main screen's state: a shared or clipboard URL, a share-click notification id,
 * download completions relayed from downloadManager.completeFlows, and the account check. The init
 * block starts relaying completions, runs verifyAccount once and registers verifyAccount as
 * FacebookLoginProvider.verifyCallback; onCleared sets that callback back to null. verifyAccount
 * uses the given cookie or the selected one and checks it. A failing cookie is removed and sent
 * out on goToActiveAccount. A passing one has its data refetched if it has no avatar, and is then
 * added as the selected cookie, with verifyDialog true while this runs.
 */
package com.garterix.social.downloader.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garterix.social.catcher.facebook.FacebookLoginProvider
import com.garterix.social.catcher.facebook.utils.AccountUtils
import com.garterix.social.catcher.facebook.utils.SingleLiveEvent as SingLiveEvent
import data.cookie.CookieData
import app.download.DownloadGlobals.downloadManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.DownloadInfo

class MainActivityViewModel : ViewModel() {

    private val _shareOrClipboardUrl = MutableLiveData<String>()
    val shareOrClipboardUrl: LiveData<String> = _shareOrClipboardUrl
    private val shareClickedNotifyID = SingLiveEvent<Long>()

    fun shareClickedNotifyID(id: Long) {
        shareClickedNotifyID.value = id
    }

    fun getShareClickedNotifyID() : SingLiveEvent<Long> {
        return shareClickedNotifyID
    }

    fun shareOrClipboardUrl(url: String) {
        _shareOrClipboardUrl.value = url
    }

    private val _complete = SingLiveEvent<DownloadInfo>()
    val complete: LiveData<DownloadInfo> = _complete

    override fun onCleared() {
        super.onCleared()
        // The provider holds this callback in a static field, and the lambda captures this view
        // model, so it is cleared here to stop calls after the view model is gone.
        FacebookLoginProvider.verifyCallback = null
    }

    private val _verifyDialog = MutableLiveData<Boolean>()
    val verifyDialog: LiveData<Boolean> = _verifyDialog

    private var jobActive: Job? = null

    fun verifyAccount(cookieData: CookieData? = null) {
        var selectCookie = cookieData
        // Only one check runs at a time: a call made while the previous job is active is dropped,
        // and so is its cookieData argument.
        if (jobActive != null && jobActive!!.isActive) return
        jobActive = viewModelScope.launch {
            _verifyDialog.value = true
            // get Cookie
            if (selectCookie == null) {
                selectCookie = FacebookLoginProvider.cookieManager.getSelectCookie()
            }

            /// verify Cookie
            if (selectCookie == null) {
                _verifyDialog.value = false
                return@launch
            }

            val isCookieValid = FacebookLoginProvider.verifyCookie(selectCookie!!.cookies)

            // Only a result of false takes this path; any other result goes on to the update and
            // select steps.
            if (isCookieValid == false) {
                FacebookLoginProvider.cookieManager.removeCookies(selectCookie!!)
                _goToActiveAcount.value = selectCookie
                _verifyDialog.value = false
                return@launch
            }

            ///// updateCookie
            if (selectCookie?.avatarBase64.isNullOrEmpty() == true) {
                // fetch the account data again when the avatar is missing
                selectCookie = AccountUtils.fetchCookieData(selectCookie?.cookies ?: "")
                    ?: selectCookie
                // If fetchCookieData returns null, the old cookie is kept and is still passed to
                // launchUpdateCookie.
                FacebookLoginProvider.cookieManager.launchUpdateCookie(selectCookie!!)
            }

            /// addSelectCookie
            FacebookLoginProvider.cookieManager.addSelectCookie(selectCookie!!)
            // verifyDialog is set back to false on each normal exit: no cookie, rejected cookie,
            // or success.
            _verifyDialog.value = false
        }
    }

    private val _goToActiveAcount = SingLiveEvent<CookieData>()
    val goToActiveAccount: LiveData<CookieData> = _goToActiveAcount

    /**
     * Comes after every property, so all are set before verifyAccount and the completion collector
     * start.
     */
    init {
        viewModelScope.launch {
            downloadManager.completeFlows.collect {
                _complete.value = it
            }
        }
        verifyAccount()
        FacebookLoginProvider.verifyCallback = {
            verifyAccount()
        }
    }
}
