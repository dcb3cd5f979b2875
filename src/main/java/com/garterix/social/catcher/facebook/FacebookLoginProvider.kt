package com.garterix.social.catcher.facebook

import android.webkit.CookieManager
import androidx.appcompat.app.AppCompatActivity
import app.cookie.CookieManager2
import author.AuthorInfo
import catchlistener.CatchListenerHolder
import com.example.facebook.catcher.FaceBookCatcherImpl
import com.example.facebook.catcher.FacebookSite
import com.garterix.social.catcher.facebook.screen.login.DialogLoginFragment
import com.garterix.social.catcher.facebook.utils.AccountUtils
import com.garterix.social.downloader.database.DatabaseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The catcher module's front: the stored accounts ([cookieManager]), checking an account's cookie
 * with the site, catching a link with the selected account, login and logout, and the bridge that
 * hands caught videos to the app and asks it for their download state ([downloadManager]).
 */
object FacebookLoginProvider : CatchListenerHolder() {

    lateinit var cookieManager: CookieManager2
        private set

    /** Set by the main screen's view model: runs the verification of the selected account again. */
    var verifyCallback: (() -> Unit)? = null

    /** Set by the main screen: turns its pager's swiping on (true) or off while a catcher view takes the gestures. */
    @JvmField
    var pagingStatusCallback: ((Boolean) -> Unit)? = null

    /** The login screen, which reports its outcome through [onLoginResult]: the login dialog, set at [init]. */
    @JvmField
    var loginScreen: ((AppCompatActivity) -> Unit)? = null

    val downloadManager = CatcherDownloadManager()

    private var loginCallback: ((Boolean) -> Unit)? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Joins the account store to the app's database; the app's start calls it once the database is open. */
    fun init() {
        cookieManager = CookieManager2(DatabaseHelper.get().getCookieDao())
        loginScreen = { DialogLoginFragment.show(it.supportFragmentManager, true) }
    }

    override fun isValidLink(text: String): Boolean = FacebookSite.isFacebookLink(text)

    fun isCatchable(text: String?): Boolean = text != null && isValidLink(text)

    /** The videos of a post or Watch link, caught with the selected account's cookie. */
    suspend fun catchVideo(url: String): CatchResult = withContext(Dispatchers.IO) {
        val result = FaceBookCatcherImpl.shared.catchVideo(url, AccountUtils.getCookies())
        CatchResult(result.data?.map { FacebookResultMapper.mapVideoInfo(it) }, result.error)
    }

    /** True when the site takes the cookie (its home page opens), false when it answers with the login page, null when it can't be reached. */
    suspend fun verifyCookie(cookies: String): Boolean? {
        val page = AccountUtils.loadPage("/", cookies) ?: return null
        return if (page.needsLogin) false else if (page.code == 200) true else null
    }

    /**
     * A site page opened without the session: puts the selected account's cookie into the web
     * view's cookie jar and has the account verified again.
     */
    fun checkCookie() {
        scope.launch {
            val selected = cookieManager.getSelectCookie() ?: return@launch
            val jar = CookieManager.getInstance()
            selected.cookies.split(";").map { it.trim() }.filter { it.contains('=') }.forEach {
                jar.setCookie(FacebookSite.baseUrl, it)
            }
            verifyCallback?.invoke()
        }
    }

    override fun checkLogin(activity: AppCompatActivity, callback: (Boolean) -> Unit) {
        scope.launch {
            if (cookieManager.getSelectCookie() != null) callback(true) else login(activity, callback)
        }
    }

    fun login(activity: AppCompatActivity, callback: (Boolean) -> Unit) {
        loginCallback = callback
        loginScreen?.invoke(activity) ?: onLoginResult(false)
    }

    /** The login screen closed: true when an account was logged in and stored. */
    fun onLoginResult(success: Boolean) {
        val callback = loginCallback
        loginCallback = null
        callback?.invoke(success)
    }

    /** Ends the web session (the web view's cookies) and asks for a login again. */
    fun logout(activity: AppCompatActivity, callback: (Boolean) -> Unit) {
        CookieManager.getInstance().removeAllCookies(null)
        login(activity, callback)
    }

    /** The bridge between the catcher's screens and the app's downloads. */
    class CatcherDownloadManager internal constructor() {
        /** The app's listener for a video picked in the catcher's screens (it opens the catch dialog). */
        @JvmField
        var listener: ((AuthorInfo) -> Unit)? = null

        fun download(info: AuthorInfo) {
            listener?.invoke(info)
        }

        fun getDownloadState(videoId: String): DownloadState? = stateListener?.invoke(videoId)

        fun addDownloadStateListener(listener: (String, DownloadState) -> Unit) {
            synchronized(stateListeners) { stateListeners.add(listener) }
        }

        fun removeDownloadStateListener(listener: (String, DownloadState) -> Unit) {
            synchronized(stateListeners) { stateListeners.remove(listener) }
        }
    }
}
