/*
 * Fetches the body at url on whichever thread runs this task and reports one outcome to the
 * listener: onDownloaded with every byte, or onFailed with the exception that stopped it.
 */
package adutil;

import display.DownloadListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a creative's asset and hands the bytes, or the failure, to the listener.
 */
public class DownloadTask implements Runnable {
    public final String url;
    public final DownloadListener listener;

    public DownloadTask(String url, DownloadListener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 (end of stream), so the whole body
                // is held in memory before the listener is called.
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                listener.onDownloaded(out.toByteArray());
            } finally {
                // This runs after the stream is closed, whether reading succeeded or threw.
                connection.disconnect();
            }
        } catch (Exception e) {
            // Catches a malformed URL, a connection or read failure, and an HTTP error status,
            // which getInputStream raises as an IOException.
            listener.onFailed(e);
        }
    }
}
