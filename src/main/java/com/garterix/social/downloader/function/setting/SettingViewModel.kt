/*
 * Exposes the login cookie manager's selected cookie and its cookie list as LiveData, collecting
 * each flow only while observed.
 */
package com.garterix.social.downloader.function.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.garterix.social.catcher.facebook.FacebookLoginProvider

class SettingViewModel : ViewModel() {

    val selectedCookie = FacebookLoginProvider.cookieManager
        .selectedCookieFlow
        .asLiveData()
    val cookies = FacebookLoginProvider.cookieManager
        .cookiesFlow
        .asLiveData()
}
