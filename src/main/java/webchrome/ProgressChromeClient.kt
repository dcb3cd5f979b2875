/*
 * Forwards the WebView's load progress, from 0 to 100, to a ProgressListener, and each page title
 * to a callback; the title may be null.
 */
package webchrome

import android.webkit.WebChromeClient
import android.webkit.WebView

/** Passes a page's load progress and title on. */
class ProgressChromeClient(
    private val listener: ProgressListener,
    private val titleCallback: (String?) -> Unit
) : WebChromeClient() {

    interface ProgressListener {
        fun onProgress(progress: Int)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        listener.onProgress(newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        titleCallback(title)
    }
}
