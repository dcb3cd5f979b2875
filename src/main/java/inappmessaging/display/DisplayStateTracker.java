package inappmessaging.display;

import adcontent.Campaign;

import adutil.AdLog;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import app.dispatch.AdIdTask;

import prefs.Settings;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DisplayStateTracker {

    public Boolean accessed = null;
    public Campaign config;
    public final Callback callback;
    public final Handler handler = new Handler();
    public final Application application;
    public final Settings settings;
    public String adId = null;

    public DisplayStateTracker(Application application, Settings settings, Callback callback) {
        this.application = application;
        this.settings = settings;
        this.callback = callback;
    }

    /**
     * Returns true when ads are off, settings are missing or the key is empty; callers treat true
     * as "stop".
     */
    public final boolean isEnabled() {
        return !(AdState.current.enabled && settings != null && !TextUtils.isEmpty((String) settings.key));
    }

    public final void refresh() {
        if (isEnabled()) return;
        AdLog.log("accessed:  " + accessed);
        // accessed must be set before this point; unboxing its initial null throws
        // NullPointerException.
        if (!accessed) return;
        if (adId != null) {
            if (isEnabled()) {
                return;
            }
            // A stored ad id goes to the task that takes it, and otherwise to the tracker-only task.
            // Every call starts a new single-thread executor, shut down so its thread ends after
            // the task.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new AdIdTask(this, adId));
            executor.shutdown();
        } else {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new app.tasks.TaskRunnable(this));
            executor.shutdown();
        }
    }

    /**
     * True once a campaign has come back for the stored ad id, so the id need not be sent again.
     */
    public final boolean isAdIdSynced() {
        return config != null;
    }

    public interface Callback {

    }
}
