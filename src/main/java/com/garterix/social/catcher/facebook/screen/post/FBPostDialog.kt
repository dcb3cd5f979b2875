package com.garterix.social.catcher.facebook.screen.post

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import app.listeners.MultiActionClickListener
import com.hdvideodownloader.videodownloaderforfacebook.R

/**
 * The post dialog: the Facebook post (argument put_url) in a web view with the site's cookies, so
 * that a post that needs a login can be opened and logged in to. The home list's state row opens
 * it under the tag post_dialog; its close button goes through the shared click listener.
 */
class FBPostDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_login_web, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<View>(view, R.id.close).setOnClickListener(MultiActionClickListener(this))
        val webView = ViewCompat.requireViewById<WebView>(view, R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl(requireArguments().getString("put_url").orEmpty())
    }

    companion object {
        /** The close button's handler, which MultiActionClickListener calls. */
        @JvmStatic
        fun onPostDialogClick(dialog: FBPostDialog, view: View) = dialog.dismiss()
    }
}
