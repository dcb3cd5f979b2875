/*
 * Signs a user in through the site's own login form in a WebView and turns the resulting session
 * cookie into a stored account. The cookie jar is emptied before the first load, so any c_user
 * cookie found later comes from this login. After each finished page, checkSession looks for that
 * cookie and starts a coroutine tied to the view. The coroutine fetches the profile and stores and
 * selects the account. The flag set there is what onDismiss reports, however the dialog is closed.
 */
package com.garterix.social.catcher.facebook.screen.login

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.example.facebook.catcher.FacebookSite
import com.garterix.social.catcher.facebook.FacebookLoginProvider
import com.garterix.social.catcher.facebook.utils.AccountUtils
import com.hdvideodownloader.videodownloaderforfacebook.R
import kotlinx.coroutines.launch

/**
 * The Facebook login: the site's login page in a web view, opened with an empty cookie jar. Once a
 * page finishes with a session cookie (c_user) in the jar, the account's profile is fetched with
 * that cookie, stored and selected, and the dialog closes. [FacebookLoginProvider.onLoginResult]
 * hears whether an account was logged in.
 */
class DialogLoginFragment : DialogFragment() {
    /**
     * Becomes true only after the account has been stored and selected, just before the dismissal;
     * otherwise every dismissal reports false.
     */
    private var loggedIn = false
    /**
     * Blocks a second fetch while one is running, since several pages can finish with the cookie
     * already present.
     */
    private var storing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // A missing bundle or a missing key both leave the dialog cancelable.
        isCancelable = arguments?.getBoolean(ARG_CANCELABLE, true) ?: true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_login_web, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<View>(view, R.id.close).setOnClickListener { dismiss() }
        val webView = ViewCompat.requireViewById<WebView>(view, R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) = checkSession()
        }
        // The login page is loaded only from the callback, after the clear has finished, so it
        // never sees an earlier session's cookies.
        CookieManager.getInstance().removeAllCookies { webView.loadUrl(FacebookSite.url("/login.php")) }
    }

    private fun checkSession() {
        // No cookie string yet for the site means there is nothing to check.
        val cookies = CookieManager.getInstance().getCookie(FacebookSite.baseUrl) ?: return
        // The cookie string is split on semicolons and each entry trimmed: in "datr=x; c_user=123"
        // the second entry matches.
        if (storing || cookies.split(";").none { it.trim().startsWith("c_user=") }) return
        storing = true
        viewLifecycleOwner.lifecycleScope.launch {
            val account = AccountUtils.fetchCookieData(cookies)
            // Cleared whether or not the fetch worked, so a later page finish can try again.
            storing = false
            if (account != null) {
                // join waits for the account to be stored before the dialog closes and reports
                // success.
                FacebookLoginProvider.cookieManager.addSelectCookie(account).join()
                loggedIn = true
                // This variant still dismisses if the fragment's state was saved while the
                // coroutine ran.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        FacebookLoginProvider.onLoginResult(loggedIn)
    }

    companion object {
        private const val ARG_CANCELABLE = "cancelable"
        private const val TAG = "DialogLoginFragment"

        fun show(manager: FragmentManager, cancelable: Boolean) {
            DialogLoginFragment().apply { arguments = bundleOf(ARG_CANCELABLE to cancelable) }.show(manager, TAG)
        }

        /** The close button's handler under the names the shared click listeners call. */
        @JvmStatic
        fun handleBackClick(fragment: DialogLoginFragment, view: View) = fragment.dismiss()

        @JvmStatic
        fun onCloseClick(fragment: DialogLoginFragment, view: View) = fragment.dismiss()
    }
}
