/*
 * Robolectric tests of the site WebView. They check which page loadHomeWeb loads, the login state
 * the view reports from page markup and cookies, the video data that the page's bridge hands it,
 * and the callbacks of its WebViewClient. A reflection Proxy implements the listener, recording
 * each call's method name in calls and each reported video in videos. Tests compare these lists,
 * so both which calls happen and their order count.
 */
package com.garterix.social.catcher.facebook

import android.app.Activity
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import author.AuthorInfo
import com.example.facebook.catcher.FacebookSite
import com.example.facebook.catcher.SiteClient
import com.garterix.social.catcher.facebook.screen.FaceBookWebView
import com.garterix.social.catcher.facebook.screen.IWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class FaceBookWebViewTest {
    @get:Rule
    val site = StandInSite()

    private val calls = mutableListOf<String>()
    private val videos = mutableListOf<AuthorInfo>()
    /**
     * The argument of onFaceBookVideoReturn is kept; every other call is recorded by name only.
     */
    private val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IWebView.WebViewListener::class.java)) { _, method, args ->
        if (method.name == "onFaceBookVideoReturn") videos.add(args[0] as AuthorInfo) else calls.add(method.name)
        null
    } as IWebView.WebViewListener

    /** Shown in an activity, as the bridges' work is posted to the view. */
    private fun webView(): FaceBookWebView {
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return FaceBookWebView(activity).also {
            activity.setContentView(it)
            it.setWebViewListener(listener)
        }
    }

    /**
     * This runs the tasks that the view posted to the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theWatchPageComesFromTheSiteAndItsLoginStateFromTheMarkupAndTheCookie() {
        val view = webView()
        view.loadHomeWeb(false)
        // With false, the view loads the watch page; the shadow records the last loaded URL.
        assertEquals(FacebookSite.url("/watch"), shadowOf(view).lastLoadedUrl)

        // Markup with a login form makes the view report onNeedLogin.
        view.showHTML("<html><form id=\"login_form\"></form></html>")
        idle()
        // setCookie takes one cookie per call, so the login cookie is split into pairs. The feed
        // page after it then reports onLoginSuccess.
        site.login("alice@example.com", "alice-pass").split("; ").forEach { CookieManager.getInstance().setCookie(FacebookSite.baseUrl, it) }
        view.showHTML("<html>feed</html>")
        idle()
        // With the cookies gone, a watch page without a login form reports onNeedLoginWatch.
        CookieManager.getInstance().removeAllCookies(null)
        view.showHTML("<html>watch</html>")
        idle()
        assertEquals(listOf("onNeedLogin", "onLoginSuccess", "onNeedLoginWatch"), calls)
    }

    @Test
    fun aVideoThePageReportsIsMappedAndUnreadableOrOffSiteDataIsDropped() {
        val view = webView()
        view.loadHomeWeb(true)
        // This takes the first video object from the site's own watch data, the same shape the
        // page's bridge sends.
        val video = SiteClient.get(FacebookSite.url("/watch/?v=2001"), null).data()!!
            .getJSONObject("post").getJSONArray("videos").getJSONObject(0)
        view.videoInfoCallBack(video.toString())
        // Text that is not JSON is dropped without a call.
        view.videoInfoCallBack("{not json")
        idle()
        // Only the valid video is reported, matched by its id.
        assertEquals(listOf(video.getString("id")), videos.map { it.id })

        // After the view moves off the site, bridge data is ignored and the count stays at 1.
        view.loadUrl("https://example.com/")
        view.videoInfoCallBack(video.toString())
        idle()
        assertEquals(1, videos.size)
    }

    @Test
    fun theClientReportsStartsErrorsTheWayHomeAndLinksOffTheSite() {
        val view = webView()
        val client = shadowOf(view).webViewClient
        client.onPageStarted(view, FacebookSite.url("/"), null)
        // Links on the site load inside the view (false); an off-site link is taken by the app
        // (true) and reports onOpenUrl.
        assertFalse(client.shouldOverrideUrlLoading(view, request(FacebookSite.url("/home.php"), true)))
        assertFalse(client.shouldOverrideUrlLoading(view, request(FacebookSite.url("/watch"), true)))
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://example.com/page", true)))
        // An error on a resource that is not the main frame reports nothing; a main-frame error
        // reports onWebError.
        client.onReceivedError(view, request(FacebookSite.url("/media/x.png"), false), null)
        client.onReceivedError(view, request(FacebookSite.url("/"), true), null)
        assertEquals(listOf("onLoadPageStated", "onLoadingWeb", "onOpenUrl", "onWebError"), calls)
    }

    /**
     * A minimal request in which only the URL and the main-frame flag vary between tests.
     */
    private fun request(url: String, mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

}
