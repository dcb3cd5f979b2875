/*
 * Exposes the cookie manager's selected-cookie flow as LiveData, collected only while an observer
 * is active.
 */
package com.garterix.social.catcher.facebook.screen.browser.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.garterix.social.catcher.facebook.FacebookLoginProvider

class FragmentBrowserViewModelV2 : ViewModel() {
    val selectedCookie = FacebookLoginProvider.cookieManager.selectedCookieFlow.asLiveData()
}
