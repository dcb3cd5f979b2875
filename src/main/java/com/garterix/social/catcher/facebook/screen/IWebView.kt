package com.garterix.social.catcher.facebook.screen

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import author.AuthorInfo

/** A web view of the site that tells its [WebViewListener] what its pages do. */
abstract class IWebView : WebView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var listener: WebViewListener? = null
        private set

    fun setWebViewListener(listener: WebViewListener?) {
        this.listener = listener
    }

    /** Opens the site's home page (true) or its Watch page (false). */
    abstract fun loadHomeWeb(home: Boolean)

    abstract fun openFaceBookLink(url: String, newPage: Boolean)

    interface WebViewListener {
        fun onWebError()
        fun onLoadPageStated()
        fun onLogoutAccount()
        fun onOpenUrl(url: String?)
        fun onLoadingWeb()
        fun onNeedLogin()
        fun onLoginSuccess()
        fun onNeedLoginWatch()
        fun onFaceBookVideoReturn(data: AuthorInfo)
        fun onGetTitle(title: String?)
        fun onWebLoading(progress: Int)
    }
}
