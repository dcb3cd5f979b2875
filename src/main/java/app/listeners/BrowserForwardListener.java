package app.listeners;

import android.view.View;

import com.mopub.common.MoPubBrowser;

/**
 * Click listener that navigates the web view of a {@link MoPubBrowser} forward, if it can.
 */
public class BrowserForwardListener implements View.OnClickListener {
    public final MoPubBrowser browser;

    public BrowserForwardListener(MoPubBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View view) {
        // Moves forward only when the web view reports forward history; otherwise the click does nothing.
        if (browser.getWebView().canGoForward()) {
            browser.getWebView().goForward();
        }
    }
}
