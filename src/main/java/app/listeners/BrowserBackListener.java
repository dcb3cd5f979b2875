package app.listeners;

import android.view.View;

import com.mopub.common.MoPubBrowser;

/**
 * Click listener that navigates the web view of a {@link MoPubBrowser} back, if it can.
 */
public class BrowserBackListener implements View.OnClickListener {
    public final MoPubBrowser browser;

    public BrowserBackListener(MoPubBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View view) {
        // Moves back only when the web view reports back history; otherwise the click does nothing.
        if (browser.getWebView().canGoBack()) {
            browser.getWebView().goBack();
        }
    }
}
