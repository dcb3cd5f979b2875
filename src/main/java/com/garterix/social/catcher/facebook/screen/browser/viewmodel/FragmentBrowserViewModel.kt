/*
 * Relays browser-screen events from callers to observers: each public method writes one private
 * holder, and the matching read-only LiveData property exposes it. Login requests, login success,
 * video results and app-bar expansion go through SingleLiveEvent holders, while home navigation
 * and reload use plain MutableLiveData. Cookie lists and the selected cookie come straight from
 * the cookie manager's flows.
 */
package com.garterix.social.catcher.facebook.screen.browser.viewmodel

import author.AuthorInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.garterix.social.catcher.facebook.FacebookLoginProvider
import com.garterix.social.catcher.facebook.utils.SingleLiveEvent

class FragmentBrowserViewModel : ViewModel() {
    private val _openLoginEvent = SingleLiveEvent<Boolean>()
    var openLoginEvent: LiveData<Boolean> = _openLoginEvent

    private val _loginSuccess = SingleLiveEvent<Boolean>()
    var loginSuccess: LiveData<Boolean> = _loginSuccess

    /**
     * Plain MutableLiveData keeps the last source, so an observer attached later still receives
     * it.
     */
    private val _goToHomeWeb = MutableLiveData<Int>()
    var goToHomeWeb: LiveData<Int> = _goToHomeWeb

    private val _reloadWeb = MutableLiveData<Boolean>()
    var reloadWeb: LiveData<Boolean> = _reloadWeb

    private val _videoResults = SingleLiveEvent<AuthorInfo>()
    var videoResults: LiveData<AuthorInfo> = _videoResults

    private val _expandTabBar = SingleLiveEvent<Boolean>()
    var expandTabBar: LiveData<Boolean> = _expandTabBar

    /**
     * Both flows are collected only while these LiveData have active observers.
     */
    val selectedCookie = FacebookLoginProvider.cookieManager.selectedCookieFlow.asLiveData()
    val cookies = FacebookLoginProvider.cookieManager.cookiesFlow.asLiveData()


    fun expandAppBar() {
        _expandTabBar.call()
    }

    fun openLoginNewFeedTab() {
        _openLoginEvent.call()
    }

    fun reloadWeb() {
        _reloadWeb.value = true
    }

    fun sendLoginSuccess() {
        _loginSuccess.call()
    }

    /**
     * Assigning value requires the main thread, because LiveData.setValue asserts it.
     */
    fun sendVideoWebDataResult(result: AuthorInfo) {
        _videoResults.value = result
    }

    fun goToHomeWeb(source: Int) {
        _goToHomeWeb.value = source
    }

}
