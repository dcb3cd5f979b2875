/*
 * Backs the account dialog: the cookie manager's account and selection flows become LiveData, are
 * merged into AccountItem rows, and each add, clear, delete or select call goes straight to the
 * cookie manager, whose flows then push the change back into these LiveData.
 */
package com.garterix.social.downloader.function.account

import account.AccountItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.garterix.social.catcher.facebook.FacebookLoginProvider
import app.cookie.CookieManager2
import data.cookie.CookieData
import transformations.TransformationLauncher
import transformations.TransformationObserver

class AccountDialogViewModel : ViewModel() {

    private val cookieManager: CookieManager2 = FacebookLoginProvider.cookieManager
    private val allAccount: LiveData<List<CookieData>> = cookieManager.cookiesFlow.asLiveData()
    /**
     * asLiveData collects the flow only while this LiveData has an active observer, so the
     * selection is read lazily.
     */
    val selectedAccount: LiveData<CookieData?> = cookieManager.selectedCookieFlow.asLiveData()

    // Recomputed whenever either the account list or the selected account changes.
    val accounts: LiveData<List<AccountItem>?> = run {
        val mergeFunction = AccountsCombiner()
        val launcher = TransformationLauncher()
        MediatorLiveData<List<AccountItem>?>().apply {
            // Both observers share one launcher and one AccountsCombiner; each is given the
            // opposite source and a distinct index (0 for the account list, 1 for the selection).
            this.addSource(
                allAccount,
                TransformationObserver(launcher, this, viewModelScope, mergeFunction, selectedAccount, 0)
            )
            this.addSource(
                selectedAccount,
                TransformationObserver(launcher, this, viewModelScope, mergeFunction, allAccount, 1)
            )
        }
    }
    /**
     * True when the merged list is null or empty. A null account list from the combiner and an
     * empty stored list both disable logout.
     */
    val disableLogout = Transformations.map(accounts) { entry ->
        entry.isNullOrEmpty()
    }

    fun addAccount(cookie: CookieData) {
        cookieManager.addCookie(cookie)
    }

    fun clearAllAccount() {
        cookieManager.clearAllCookie()
    }

    fun deleteAccount(cookieData: CookieData) {
        cookieManager.removeCookies(cookieData)
    }


    fun selectAccount(cookie: CookieData) {
        cookieManager.addSelectCookie(cookie)
    }
}
