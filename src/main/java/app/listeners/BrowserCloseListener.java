/*
 * Closes a MoPubBrowser when any view is clicked by calling finish on the browser held since
 * construction; the clicked view is ignored.
 */
package app.listeners;

import android.view.View;

import com.mopub.common.MoPubBrowser;

/**
 * Click listener that finishes the {@link MoPubBrowser}.
 */
public class BrowserCloseListener implements View.OnClickListener {
    public final MoPubBrowser browser;

    public BrowserCloseListener(MoPubBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View view) {
        browser.finish();
    }
}
