package app.listeners;

import android.view.View;

import com.mopub.common.MoPubBrowser;

/**
 * Click listener that reloads the web view of a {@link MoPubBrowser}.
 */
public class BrowserReloadListener implements View.OnClickListener {
    public final MoPubBrowser browser;

    public BrowserReloadListener(MoPubBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View view) {
        // Reloads on every click, with no state check, unlike back and forward.
        browser.getWebView().reload();
    }
}
