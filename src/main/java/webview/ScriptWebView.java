package webview;

import android.webkit.WebView;

import webholder.WebViewHolder;

public class ScriptWebView extends WebViewBase {
    public ScriptWebView(WebView webView) {
        // A null WebView skips the settings change but is still wrapped in the holder.
        if (webView != null && !webView.getSettings().getJavaScriptEnabled()) {
            webView.getSettings().setJavaScriptEnabled(true);
        }

        this.webViewHolder = new WebViewHolder(webView);
    }
}
