/*
 * Loads images into ImageViews on a pool of worker threads, keeps the most recently used drawables
 * in memory, and applies finished downloads through a Handler. display and preload register a
 * target in pendingTargets, a view or the URL string itself, mapped to its URL, and a worker then
 * runs fetchImage. A successful fetch posts message 3 carrying an ImageEntry. handleMessage then
 * caches it and hands the drawable to the first waiting target with that URL. Building the loader
 * also replaces the process-wide default HTTPS socket factory.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class ImageLoader {
    public static ImageLoader instance;
    /**
     * Maps a waiting target to its URL: an ImageView for display, or for preload the URL string
     * keyed by itself, so a lookup by URL key finds only preload entries.
     */
    public final Map<Object, String> pendingTargets;
    /**
     * At most ten fetches run at once, and further submissions wait in the pool's queue.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(10);
    /**
     * Built with no Looper argument, so messages are handled on the thread that constructs the
     * loader, and that thread must have a Looper.
     */
    public final Handler handler = new ImageHandler(this);
    /**
     * Access-ordered map: each get or put moves the key to the newest end, and once a put makes
     * the size 51 removeEldestEntry drops the least recently used entry, so at most 50 drawables
     * stay cached.
     */
    public final Map<String, ImageEntry> imageCache = new LinkedHashMap<String, ImageEntry>(50, 0.75f, true) {
        @Override
        public boolean removeEldestEntry(Map.Entry<String, ImageEntry> eldest) {
            return size() > 50;
        }
    };

    public ImageLoader() {
        pendingTargets = new HashMap<>();

        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // null trust managers: the platform's default certificate checks apply
            sslContext.init(null, null, new SecureRandom());
            // This becomes the default for every HttpsURLConnection the process opens afterwards,
            // not only this loader's; a failure here is only printed and leaves the earlier
            // default in place.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

    }

    /**
     * The first call creates the loader, and every later call returns that same one.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public static class ImageHandler extends Handler {
        public final WeakReference<ImageLoader> ref;

        public ImageHandler(ImageLoader loader) {
            ref = new WeakReference<>(loader);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only what 3, the code fetchImage sends for a finished image, is handled; any other
            // message is ignored.
            if (msg.what == 3) {
                ImageLoader loader = ref.get();
                ImageEntry entry = (ImageEntry) msg.obj;
                synchronized (loader) {
                    loader.imageCache.put(entry.url, entry);

                    synchronized (loader.pendingTargets) {
                        // Only the first target found with a matching URL gets the drawable, and
                        // any others waiting on the same URL stay pending. The break right after
                        // remove stops the loop before the HashMap iterator steps past a removed
                        // entry, which it would reject.
                        for (Map.Entry<Object, String> en : loader.pendingTargets.entrySet()) {
                            Object target = en.getKey();
                            if (en.getValue().equals(entry.url)) {
                                // A preload entry's key is a String, so it is only removed,
                                // leaving the image in the cache for a later display.
                                if (target instanceof ImageView) {
                                    ((ImageView) target).setImageDrawable(entry.drawable);
                                }
                                loader.pendingTargets.remove(target);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Type 1 downloads from the URL. Type 2 decodes the string as Base64 image bytes. Any other
     * type does nothing. For type 1, a non-200 reply or a failure leaves drawable null, sends no
     * message and drops the URL's preload entry, so a later display downloads it again. Type 2
     * always builds a drawable, even when the bitmap fails to decode.
     */
    public void fetchImage(int type, final String url) {
        // type 1: url
        // Type 2: base64 encode
        try {
            Drawable drawable = null;
            HttpURLConnection connection = null;
            if (type == 1) {
                try {
                    URL downloadUrl = new URL(url);
                    connection = (HttpURLConnection) downloadUrl.openConnection();
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream input = connection.getInputStream();
                        if (input != null)
                            drawable = Drawable.createFromStream(input, null);
                    }
                } catch (Exception e) {
                    Log.e("AdsFamily", "URLCONNECTIONERROR", e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            } else if (type == 2) {
                byte[] decodedString = Base64.decode(url, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                drawable = new BitmapDrawable(bitmap);
            }

            if (drawable != null) {

                final Message message = handler.obtainMessage(3, new ImageEntry(url, drawable));
                message.sendToTarget();

            } else {
                // Only the URL-keyed preload entry goes here; a view waiting on the same URL keeps
                // its entry.
                synchronized (pendingTargets) {
                    pendingTargets.remove(url);
                }
            }

        } catch (Throwable e) {
            throw e;
        }
    }

    public void display(final ImageView view, final String url) {
        // A cache hit sets the drawable at once on the calling thread, and the read also refreshes
        // the entry's LRU position. The view's pending older URL, if any, is dropped so its late
        // download does not replace this image.
        if (imageCache.containsKey(url)) {
            synchronized (pendingTargets) {
                pendingTargets.remove(view);
            }
            view.setImageDrawable(imageCache.get(url).drawable);
            return;
        }
        // A preload still in flight for this URL is taken over: its entry is swapped for the view,
        // so the preload's result lands on the view with no second download.
        synchronized (pendingTargets) {
            if (pendingTargets.containsKey(url)) {
                pendingTargets.remove(url);
                pendingTargets.put(view, url);
                return;
            }
        }
        // The view is registered on the worker just before its fetch, so the entry exists before
        // the result message can be sent.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                synchronized (pendingTargets) {
                    pendingTargets.put(view, url);
                }
                fetchImage(1, url);
            }
        });
    }

    /**
     * A cached URL is skipped. Otherwise the URL becomes its own target, so the result only fills
     * the cache unless display takes the entry over first.
     */
    public void preload(final String url) {
        if (imageCache.containsKey(url)) {
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                synchronized (pendingTargets) {
                    pendingTargets.put(url, url);
                }
                fetchImage(1, url);
            }
        });
    }

    /**
     * Carries one result from a worker to the handler; url is both the cache key and the value
     * that pending targets are matched against.
     */
    public static class ImageEntry {
        public Drawable drawable;
        public String url;

        public ImageEntry(String url, Drawable drawable) {
            this.url = url;
            this.drawable = drawable;
        }
    }
}
