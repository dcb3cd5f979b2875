package inappmessaging.display;

import ac.h_2;

import adutil.Request;

import android.database.Cursor;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import nc.q_2;
import nc.u_2;

import s4.m_2;
import s4.s_2;

import s8.i_2;
import s8.j_2;
import s8.k_2;

import wb.g_2;
import wb.q0_2;
import wb.s0_2;

import y4.p_2;

// One class serving several small callbacks; kind selects which one a call belongs to.
public final class DelegatingCallback
        implements Request.Listener,
                   z4.b_2.a_2,
                   p_2.b_2,
                   ra.b_2,
                   s8.b_2,
                   lg.d_2,
                   lg.a_2,
                   lg.c_2,
                   gg.f_2,
                   i_2,
                   u_2.a_2
{

    /**
     * kind is fixed by the constructor and picks which callback body runs; target's type must
     * match the kind it was stored with.
     */
    public final int kind;
    public final Object target;

    public DelegatingCallback(r4.c_2 backend) {
        this.kind = 1;
        this.target = backend;
    }

    @Override
    public Object execute() {
        return ((y4.c_2) this.target).n0();
    }

    public DelegatingCallback(y4.c_2 store) {
        this.kind = 2;
        this.target = store;
    }

    @Override
    public j_2 e(Object obj) {
        return s8.m_2.e((com.google.firebase.remoteconfig.internal.a_2.a_3) this.target);
    }

    public DelegatingCallback(Map map) {
        this.kind = 4;
        this.target = map;
    }

    /**
     * Dispatches on kind: 1 posts a request, 4 groups cursor rows, 9 fails a completion source,
     * and any other kind returns target unchanged.
     */
    @Override
    public Object apply(Object obj) {
        try {
            switch (this.kind) {
                case 1: {
                    r4.c_2 backend = (r4.c_2) this.target;
                    r4.c_2.a_2 request = (r4.c_2.a_2) obj;
                    o0.c_2.c("CctTransportBackend", "Making request to: %s", request.a);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.g);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here; 301, 302 and 307 are handed back to the
                    // caller with the Location URL instead.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    // The body written below goes through a gzip stream, so this header must stay
                    // in step with it.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String str = request.c;
                    if (str != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    // Leaving the try-with-resources closes the gzip stream and writes its trailer
                    // before getResponseCode runs; asking for the response earlier would send an
                    // incomplete body.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        ((hb.d_2) backend.a).a(request.b, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        // A failed connection is reported as status 500 rather than thrown, with
                        // no URL and a zero value.
                        o0.c_2.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new r4.c_2.b_2(500, null, 0L);
                    } catch (fb.c_2 | IOException e2) {
                        // Encoding or write failures are reported as status 400 rather than
                        // thrown.
                        o0.c_2.e("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        return new r4.c_2.b_2(400, null, 0L);
                    }
                    int responseCode = httpURLConnection.getResponseCode();
                    o0.c_2.k("CctTransportBackend", "Status Code: " + responseCode);
                    o0.c_2.k("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                    o0.c_2.k("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new r4.c_2.b_2(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    }
                    // Any other non-200 code is returned as is, and no body is read.
                    if (responseCode != 200) {
                        return new r4.c_2.b_2(responseCode, null, 0L);
                    }
                    // Only a response labelled gzip is decompressed; any other encoding is parsed
                    // from the raw stream.
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                        return new r4.c_2.b_2(responseCode, null, ((m_2) s_2.a(new BufferedReader(new InputStreamReader(gZIPInputStream)))).a);
                    }
                }
                case 4: {
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    // Rows are grouped by the id in column 0, and columns 1 and 2 form one entry
                    // in that id's set. A set is created the first time an id is seen. An empty
                    // cursor leaves the map unchanged.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Set set = (Set) map.get(id);
                        if (set == null) {
                            set = new HashSet();
                            map.put(id, set);
                        }
                        set.add(new p_2.c_2(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
                case 9: {
                    k_2 completionSource = (k_2) this.target;
                    Throwable error = (Throwable) obj;
                    // w takes an Exception, so Errors and other non-Exception throwables are
                    // wrapped in a RuntimeException first.
                    if (error instanceof Exception) {
                        completionSource.a.w((Exception) error);
                    } else {
                        completionSource.a.w(new RuntimeException(error));
                    }
                    return sg.d_2.s;
                }
                default: {
                    zc.c_2 content = (zc.c_2) this.target;
                    return content;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as an IOException from getResponseCode, leave apply
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    public DelegatingCallback(oa.a_2 analytics) {
        this.kind = 5;
        this.target = analytics;
    }

    public DelegatingCallback(CountDownLatch countDownLatch) {
        this.kind = 6;
        this.target = countDownLatch;
    }

    public DelegatingCallback(g_2 cacheClient) {
        this.kind = 7;
        this.target = cacheClient;
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 7: {
                g_2 cacheClient = (g_2) this.target;
                ad.e_2 response = (ad.e_2) obj;
                long expiration = response.y();
                long now = cacheClient.c.a();
                File file = new File(cacheClient.b.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
                // A nonzero expiration from the response decides on its own. Zero means none was
                // set, and the cache file's age decides instead: a file written at t ms stays
                // valid while now < t + 86,400,000.
                if (expiration != 0L) {
                    return now < expiration;
                }
                if (file.exists()) {
                    return now < file.lastModified() + TimeUnit.DAYS.toMillis(1L);
                }
                // With no expiration and no cache file, the response is treated as still valid.
                return true;
            }
            default: {
                String str = (String) this.target;
                zc.c_2 content = (zc.c_2) obj;
                // ON_FOREGROUND matches any content whose z() is true, before the trigger list is
                // searched.
                if (str.equals("ON_FOREGROUND") && content.z()) {
                    return true;
                }
                for (lb.g_2 condition : content.C()) {
                    // A condition matches when either its x() text or w().x() equals the event
                    // name. The first match ends the search, and an empty list gives false.
                    if (condition.x().toString().equals(str) || condition.w().x().equals(str)) {
                        p0.b_2.w(String.format("The event %s is contained in the list of triggers", str));
                        return true;
                    }
                }
                return false;
            }
        }
    }

    public DelegatingCallback(zc.c_2 content) {
        this.kind = 11;
        this.target = content;
    }

    public DelegatingCallback(yb.m_2 module) {
        this.kind = 12;
        this.target = module;
    }

    @Override
    public void a(Object first, Object second) {
        nc.p_2 client = (nc.p_2) this.target;
        s8.e_2 source = (s8.e_2) first;
        q_2.c.a(client);
        source.a(client);
    }

    public DelegatingCallback(nc.p_2 client) {
        this.kind = 14;
        this.target = client;
    }

    @Override
    public void b(gg.e_2 event) {
        // Throws NullPointerException when field a is null; otherwise this has no effect.
        Objects.requireNonNull(((yb.m_2) this.target).a);
    }

    @Override
    public void c(ra.a_2 handler) {
        oa.a_2 analytics = (oa.a_2) this.target;
        // The type check, the add to d and the hand-off to c all run under the analytics monitor,
        // so they stay together for any code that locks the same object.
        synchronized (analytics) {
            if (analytics.c instanceof ra.c_2) {
                // While c is an ra.c_2, the handler is also recorded in d; it is passed to c
                // either way.
                analytics.d.add(handler);
            }
            analytics.c.c(handler);
        }
    }

    public DelegatingCallback(k_2 completionSource) {
        this.kind = 9;
        this.target = completionSource;
    }

    /**
     * The latch is counted down whatever the task's outcome, so waiting threads are released on
     * failure too.
     */
    @Override
    public Object h(j_2 task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    public DelegatingCallback(String str) {
        this.kind = 10;
        this.target = str;
    }

    @Override
    public void run() {
        wb.q_2 displayCallback = (wb.q_2) this.target;
        s0_2 logger = displayCallback.f;
        ac.i_2 message = displayCallback.h;
        // Impression logging and the conversion decision are skipped when message.b.c is set. The
        // listeners below are notified either way.
        if (!message.b.c) {
            logger.c_4.getId().h(new q0_2(logger, message));
            boolean countsAsConversion = false;
            switch (message.a) {
                case CARD: {
                    ac.f_2 card = (ac.f_2) message;
                    boolean noPrimaryAction = !logger.b(card.g);
                    boolean noSecondaryAction = !logger.b(card.h);
                    // A card counts as a conversion only when logger.b rejects both its primary
                    // and its secondary action.
                    if (noPrimaryAction && noSecondaryAction) {
                        countsAsConversion = true;
                    }
                    break;
                }
                case MODAL:
                    // Modal, banner and image-only messages count as a conversion when logger.b
                    // rejects their single action.
                    countsAsConversion = !logger.b(((ac.j_2) message).g);
                    break;
                case BANNER:
                    countsAsConversion = !logger.b(((ac.c_2) message).g);
                    break;
                case IMAGE_ONLY:
                    countsAsConversion = !logger.b(((h_2) message).e);
                    break;
                default:
                    // Any other message type logs an error and is recorded as not a conversion.
                    Log.e("FIAM.Headless", "Unable to determine if impression should be counted as conversion.");
                    break;
            }
            logger.c(message, "fiam_impression", countsAsConversion);
        }
        // Each listener gets its own task on the shared executor wb.k_2.f, so run does not wait
        // for them.
        for (wb.k_2.f_2 listener : logger.f.d.values()) {
            ThreadPoolExecutor executor = wb.k_2.f;
            executor.execute(new l.a_2(listener, message));
        }
    }

    public DelegatingCallback(DisplayStateTracker tracker) {
        this.kind = 0;
        this.target = tracker;
    }

    public DelegatingCallback(wb.q_2 displayCallback) {
        this.kind = 8;
        this.target = displayCallback;
    }

    public DelegatingCallback(com.google.firebase.remoteconfig.internal.a_2.a_3 response) {
        this.kind = 13;
        this.target = response;
    }

    // Lets a checked exception pass through a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
