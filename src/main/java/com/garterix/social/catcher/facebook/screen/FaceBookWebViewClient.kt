package com.garterix.social.catcher.facebook.screen

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.example.facebook.catcher.FacebookSite

/**
 * Keeps the site's pages in the web view and tells [listener] about page starts, load errors,
 * logout, the return home after a login and links that lead off the site. Each loaded page gets
 * [PAGE_SCRIPT], which feeds the view's bridges: HtmlViewer.showHTML with the page's markup, and
 * FBVideo.videoInfoCallBack with the page data's video object (JSON) of a video that starts playing.
 */
class FaceBookWebViewClient(context: Context, private val listener: NavigationListener) : WebViewClient() {

    interface NavigationListener {
        fun onLoadError()
        fun onLoadStarted()
        fun onLogout()
        fun onOpenUrl(url: String?)
        fun onRedirectHome()
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        listener.onLoadStarted()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        view.evaluateJavascript(PAGE_SCRIPT, null)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError?) {
        if (request.isForMainFrame) listener.onLoadError()
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        overrideUrl(request.url.toString())

    /** True when the link is not loaded in the view (it leads off the site). */
    fun overrideUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        if (!FacebookSite.isFacebookLink(url)) {
            listener.onOpenUrl(url)
            return true
        }
        if (uri.host == "l.facebook.com" && uri.path == "/l.php") {
            listener.onOpenUrl(uri.getQueryParameter("u"))
            return true
        }
        val path = uri.path ?: ""
        if (path.startsWith("/logout")) listener.onLogout()
        else if (path == "/home.php" || uri.getQueryParameter("_rdr") != null || path.startsWith("/login/save-device")) listener.onRedirectHome()
        return false
    }

    companion object {
        const val PAGE_SCRIPT = """(function () {
  window.HtmlViewer.showHTML('<html>' + document.documentElement.innerHTML + '</html>');
  if (window.__videoHook) return;
  window.__videoHook = true;
  document.addEventListener('play', function (e) {
    var v = e.target, el = document.getElementById('data');
    if (!v || v.tagName !== 'VIDEO' || !el) return;
    var data;
    try { data = JSON.parse(el.textContent); } catch (x) { return; }
    var videos = (data.post && data.post.videos) || [], src = v.currentSrc || v.src;
    for (var i = 0; i < videos.length; i++) {
      var sources = videos[i].sources || [];
      for (var j = 0; j < sources.length; j++) {
        if (sources[j].url === src) { window.FBVideo.videoInfoCallBack(JSON.stringify(videos[i])); return; }
      }
    }
  }, true);
})();"""
    }
}
