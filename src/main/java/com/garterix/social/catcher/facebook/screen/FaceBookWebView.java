/*
 * A WebView for the configured site that exposes itself to page scripts under two names and
 * reports page events to the listener kept by IWebView. Scripts call showHTML or videoInfoCallBack
 * on a background thread. Each call is posted to the UI thread and dropped unless the current URL
 * passes isFacebookPage. Markup is then sorted into needs-login, logged-in or needs-login-watch
 * using form markers and the c_user cookie, while video data is parsed and mapped before it is
 * handed on. Navigation events from FaceBookWebViewClient, load progress and page titles are also
 * passed to the listener. Each of the three constructors repeats the same setup.
 */
package com.garterix.social.catcher.facebook.screen;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.example.facebook.catcher.FaceBookCatcherImpl;
import com.example.facebook.catcher.FacebookSite;
import com.example.facebook.catcher.data.video.FBVideoInfo;
import com.garterix.social.catcher.facebook.FacebookResultMapper;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import webchrome.ProgressChromeClient;

public final class FaceBookWebView extends IWebView implements ProgressChromeClient.ProgressListener {

   /**
    * Created in every constructor; openFaceBookLink requires it to be non-null.
    */
   private FaceBookWebViewClient myWebViewClient;
   /**
    * The latest URL given to loadUrl or loadHomeWeb.
    */
   private String urlLink = "";

   public FaceBookWebView(Context context) {
      super(context);
      // JavaScript must be on for pages to reach the interfaces added below.
      this.getSettings().setJavaScriptEnabled(true);
      this.getSettings().setPluginState(WebSettings.PluginState.ON);
      // Every request sends the same fixed mobile browser user agent, whatever device the app runs
      // on.
      this.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 8.0.0; Pixel 2 XL Build/OPD1.170816.004) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.66 Mobile Safari/537.36");
      // The chrome client reports progress to onProgress and titles to onGetTitle through the
      // function reference.
      WebChromeClient chromeClient = new ProgressChromeClient(this, new FaceBookWebViewGetTitleReference(this));
      this.setWebChromeClient(chromeClient);
      this.getSettings().setUseWideViewPort(true);
      this.getSettings().setDomStorageEnabled(true);
      this.getSettings().setLoadWithOverviewMode(true);
      // The same object is added under two names, so page scripts can call showHTML and
      // videoInfoCallBack on either one.
      this.addJavascriptInterface(this, "FBVideo");
      this.addJavascriptInterface(this, "HtmlViewer");
      this.setVerticalScrollBarEnabled(true);
      this.setHorizontalScrollBarEnabled(true);
      // Turned on only for debuggable builds; the setting is static, so it covers every WebView in
      // the process.
      WebView.setWebContentsDebuggingEnabled((this.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
      if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
         // Night mode no -> off, yes -> on, undefined -> auto
         int nightMode = this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
         // The FORCE_DARK constants are small ints and fit in a byte; the byte widens back to int
         // when passed to setForceDark.
         byte forceDark;
         if (nightMode != Configuration.UI_MODE_NIGHT_NO) {
            forceDark = WebSettingsCompat.FORCE_DARK_ON;
            if (nightMode != Configuration.UI_MODE_NIGHT_YES) {
               forceDark = WebSettingsCompat.FORCE_DARK_AUTO;
            }
         } else {
            forceDark = WebSettingsCompat.FORCE_DARK_OFF;
         }

         WebSettingsCompat.setForceDark(this.getSettings(), forceDark);
      }

      Context viewContext = this.getContext();
      // Each callback reads getListener when the event fires, so a listener set after construction
      // still gets the events.
      FaceBookWebViewClient.NavigationListener navigationListener = new FaceBookWebViewClient.NavigationListener() {
         @Override
         public void onLoadError() {
            IWebView.WebViewListener listener = FaceBookWebView.this.getListener();
            if (listener != null) {
               listener.onWebError();
            }

         }
         @Override
         public void onLoadStarted() {
            IWebView.WebViewListener listener = FaceBookWebView.this.getListener();
            if (listener != null) {
               listener.onLoadPageStated();
            }

         }
         @Override
         public void onLogout() {
            IWebView.WebViewListener listener = FaceBookWebView.this.getListener();
            if (listener != null) {
               listener.onLogoutAccount();
            }

         }

         @Override
         public void onOpenUrl(@Nullable String url) {
            IWebView.WebViewListener listener = FaceBookWebView.this.getListener();
            if (listener != null) {
               listener.onOpenUrl(url);
            }

         }
         @Override
         public void onRedirectHome() {
            IWebView.WebViewListener listener = FaceBookWebView.this.getListener();
            if (listener != null) {
               listener.onLoadingWeb();
            }

            // Clears the back list after going home, so onBack cannot return to pages from before
            // the redirect.
            FaceBookWebView.this.clearHistory();
         }
      };
      // The navigation listener has to exist before the client that calls it is built.
      this.myWebViewClient = new FaceBookWebViewClient(viewContext, navigationListener);
      this.setWebViewClient(this.myWebViewClient);
   }

   /**
    * Same setup as the one-argument constructor; a change to one must be made in all three.
    */
   public FaceBookWebView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.getSettings().setJavaScriptEnabled(true);
      this.getSettings().setPluginState(WebSettings.PluginState.ON);
      this.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 8.0.0; Pixel 2 XL Build/OPD1.170816.004) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.66 Mobile Safari/537.36");
      WebChromeClient chromeClient = new ProgressChromeClient(this, new FaceBookWebViewGetTitleReference(this));
      this.setWebChromeClient(chromeClient);
      this.getSettings().setUseWideViewPort(true);
      this.getSettings().setDomStorageEnabled(true);
      this.getSettings().setLoadWithOverviewMode(true);
      this.addJavascriptInterface(this, "FBVideo");
      this.addJavascriptInterface(this, "HtmlViewer");
      this.setVerticalScrollBarEnabled(true);
      this.setHorizontalScrollBarEnabled(true);
      WebView.setWebContentsDebuggingEnabled((this.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
      if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
         int nightMode = this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
         byte forceDark;
         if (nightMode != Configuration.UI_MODE_NIGHT_NO) {
            forceDark = WebSettingsCompat.FORCE_DARK_ON;
            if (nightMode != Configuration.UI_MODE_NIGHT_YES) {
               forceDark = WebSettingsCompat.FORCE_DARK_AUTO;
            }
         } else {
            forceDark = WebSettingsCompat.FORCE_DARK_OFF;
         }

         WebSettingsCompat.setForceDark(this.getSettings(), forceDark);
      }

      Context viewContext = this.getContext();
      FaceBookWebViewClient.NavigationListener navigationListener = new FaceBookWebViewClient.NavigationListener() {
         @Override
         public void onLoadError() {
            IWebView.WebViewListener listener = FaceBookWebView.this.getListener();
            if (listener != null) {
               listener.onWebError();
            }

         }
         @Override
         public void onLoadStarted() {
            IWebView.WebViewListener listener = FaceBookWebView.this.getListener();
            if (listener != null) {
               listener.onLoadPageStated();
            }

         }
         @Override
         public void onLogout() {
            IWebView.WebViewListener listener = FaceBookWebView.this.getListener();
            if (listener != null) {
               listener.onLogoutAccount();
            }

         }

         @Override
         public void onOpenUrl(@Nullable String url) {
            IWebView.WebViewListener listener = FaceBookWebView.this.getListener();
            if (listener != null) {
               listener.onOpenUrl(url);
            }

         }
         @Override
         public void onRedirectHome() {
            IWebView.WebViewListener listener = FaceBookWebView.this.getListener();
            if (listener != null) {
               listener.onLoadingWeb();
            }

            FaceBookWebView.this.clearHistory();
         }
      };
      this.myWebViewClient = new FaceBookWebViewClient(viewContext, navigationListener);
      this.setWebViewClient(this.myWebViewClient);
   }

   /**
    * Same setup again, except forceDark starts as ON and is only reassigned for the other night
    * modes.
    */
   public FaceBookWebView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.getSettings().setJavaScriptEnabled(true);
      this.getSettings().setPluginState(WebSettings.PluginState.ON);
      this.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 8.0.0; Pixel 2 XL Build/OPD1.170816.004) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.66 Mobile Safari/537.36");
      WebChromeClient chromeClient = new ProgressChromeClient(this, new FaceBookWebViewGetTitleReference(this));
      this.setWebChromeClient(chromeClient);
      this.getSettings().setUseWideViewPort(true);
      this.getSettings().setDomStorageEnabled(true);
      this.getSettings().setLoadWithOverviewMode(true);
      this.addJavascriptInterface(this, "FBVideo");
      this.addJavascriptInterface(this, "HtmlViewer");
      this.setVerticalScrollBarEnabled(true);
      this.setHorizontalScrollBarEnabled(true);
      WebView.setWebContentsDebuggingEnabled((this.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
      if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
         int nightMode = this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
         // Example: NIGHT_UNDEFINED fails both checks below and ends as FORCE_DARK_AUTO; NIGHT_YES
         // keeps ON.
         short forceDark = WebSettingsCompat.FORCE_DARK_ON;
         if (nightMode != Configuration.UI_MODE_NIGHT_NO) {
            if (nightMode != Configuration.UI_MODE_NIGHT_YES) {
               forceDark = WebSettingsCompat.FORCE_DARK_AUTO;
            }
         } else {
            forceDark = WebSettingsCompat.FORCE_DARK_OFF;
         }

         WebSettingsCompat.setForceDark(this.getSettings(), forceDark);
      }

      Context viewContext = this.getContext();
      FaceBookWebViewClient.NavigationListener navigationListener = new FaceBookWebViewClient.NavigationListener() {
         @Override
         public void onLoadError() {
            IWebView.WebViewListener listener = FaceBookWebView.this.getListener();
            if (listener != null) {
               listener.onWebError();
            }

         }
         @Override
         public void onLoadStarted() {
            IWebView.WebViewListener listener = FaceBookWebView.this.getListener();
            if (listener != null) {
               listener.onLoadPageStated();
            }

         }
         @Override
         public void onLogout() {
            IWebView.WebViewListener listener = FaceBookWebView.this.getListener();
            if (listener != null) {
               listener.onLogoutAccount();
            }

         }

         @Override
         public void onOpenUrl(@Nullable String url) {
            IWebView.WebViewListener listener = FaceBookWebView.this.getListener();
            if (listener != null) {
               listener.onOpenUrl(url);
            }

         }
         @Override
         public void onRedirectHome() {
            IWebView.WebViewListener listener = FaceBookWebView.this.getListener();
            if (listener != null) {
               listener.onLoadingWeb();
            }

            FaceBookWebView.this.clearHistory();
         }
      };
      this.myWebViewClient = new FaceBookWebViewClient(viewContext, navigationListener);
      this.setWebViewClient(this.myWebViewClient);
   }

   /**
    * Does nothing when no listener is set. Otherwise it reports exactly one of three outcomes:
    * needs login, login success or needs login for watch.
    */
   private static final void handleShowHtml(FaceBookWebView view, String html) {
      if (view.getListener() != null) {
         // Markup of a login or checkpoint form means the user has to sign in
         boolean needLogin = false;
         // Null html skips the marker check and falls through to the cookie test.
         if (html != null) {
            // Any one of these markers is enough; for example, a page containing only
            // checkpointSubmitButton still counts as needing login.
            String[] keys = new String[]{"login_form", "checkpointSubmitButton", "login_profile_form"};
            for (String key : keys) {
               if (html.contains(key)) {
                  needLogin = true;
                  break;
               }
            }
         }

         IWebView.WebViewListener listener;
         if (needLogin) {
            listener = view.getListener();
            if (listener != null) {
               listener.onNeedLogin();
            }
         } else {
            // A c_user cookie on the mobile site counts as a logged-in session
            String cookie = CookieManager.getInstance().getCookie(FacebookSite.url("/"));
            boolean loggedIn = false;
            // A null or empty cookie string, or one without c_user, counts as logged out.
            if (cookie != null && cookie.length() > 0 && cookie.contains("c_user")) {
               loggedIn = true;
            }

            if (loggedIn) {
               listener = view.getListener();
               if (listener == null) {
                  return;
               }

               listener.onLoginSuccess();
            } else {
               // Neither a login form nor a session cookie was found, so the listener is told to
               // offer login for watch.
               IWebView.WebViewListener watchListener = view.getListener();
               if (watchListener == null) {
                  return;
               }

               watchListener.onNeedLoginWatch();
            }
         }
      }

   }

   /**
    * Null or unreadable data is dropped; otherwise the payload is parsed and mapped before it reaches the
    * listener.
    */
   private static final void handleVideoInfo(String data, FaceBookWebView view) {
      if (data != null) {
         // A null result from the parser stops the data here, before it reaches the listener.
         FBVideoInfo info = FaceBookCatcherImpl.shared.jsDataToObject(data);
         IWebView.WebViewListener listener = view.getListener();
         if (listener != null && info != null) {
            listener.onFaceBookVideoReturn(FacebookResultMapper.mapVideoInfo(info));
         }
      }

   }

   @Override
   public void loadHomeWeb(boolean home) {
      String url;
      if (home) {
         url = FacebookSite.url("/");
      } else {
         url = FacebookSite.url("/watch");
      }

      // Set before loading; the loadUrl override then stores the same value again.
      this.urlLink = url;
      this.loadUrl(url);
   }

   @Override
   public void loadUrl(@NotNull String url) {
      // Stored after the load starts, so every path through loadUrl, including openFaceBookLink,
      // updates it.
      super.loadUrl(url);
      this.urlLink = url;
   }

   /**
    * Returns true only when it went back. At the site root it returns false even with history
    * left, so the caller handles the back press itself.
    */
   public final boolean onBack() {
      if (this.canGoBack() && !Objects.equals(this.getUrl(), FacebookSite.url("/"))) {
         this.goBack();
         return true;
      } else {
         return false;
      }
   }

   /**
    * Reached from the chrome client through FaceBookWebViewGetTitleReference.
    */
   public final void onGetTitle(@Nullable String title) {
      IWebView.WebViewListener listener = this.getListener();
      if (listener != null) {
         listener.onGetTitle(title);
      }

   }

   @Override
   public void onProgress(int progress) {
      // Progress from the chrome client is passed on as it is.
      IWebView.WebViewListener listener = this.getListener();
      if (listener != null) {
         listener.onWebLoading(progress);
      }

   }

   @Override
   public void openFaceBookLink(@NotNull String url, boolean newPage) {
      // Throws NullPointerException if the client is unset; the load then goes through the loadUrl
      // override.
      Objects.requireNonNull(this.myWebViewClient);
      this.loadUrl(url);
   }

   /**
    * Accepts the configured site's pages, and https with host facebook.com or a subdomain. m.facebook.com passes, while
    * notfacebook.com fails because the suffix check includes the dot. Null, other schemes or no
    * host give false.
    */
   private static boolean isFacebookPage(@Nullable String url) {
      if (url == null) {
         return false;
      }
      // Any URL that starts with the configured site root passes before the scheme and host are
      // checked.
      if (url.startsWith(FacebookSite.url("/"))) {
         return true;
      }
      Uri uri = Uri.parse(url);
      String host = uri.getHost();
      return "https".equalsIgnoreCase(uri.getScheme()) && host != null
              && (host.equalsIgnoreCase("facebook.com") || host.toLowerCase().endsWith(".facebook.com"));
   }

   @JavascriptInterface
   public final void showHTML(@Nullable String html) {
      // The script bridge calls in on a background thread; posting moves the work to the UI
      // thread, where getUrl may be called.
      this.post(() -> {
         // The URL is read when the posted task runs, so markup is dropped if the page has already
         // moved off the site.
         if (isFacebookPage(this.getUrl())) {
            handleShowHtml(this, html);
         }
      });
   }

   @JavascriptInterface
   public final void videoInfoCallBack(@Nullable String data) {
      // Same thread hop and URL check as showHTML, applied to video data.
      this.post(() -> {
         if (isFacebookPage(this.getUrl())) {
            handleVideoInfo(data, this);
         }
      });
   }
}
