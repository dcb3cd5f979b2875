/*
 * Shows a campaign's creatives one at a time in an ad view laid over the current activity. attach
 * lays the overlay through DrameVelController and picks a starting creative, then showMessage
 * binds that creative's image, either from bytes the creative already holds or from a background
 * download handed to a DownloadListener with an ImageBinder. focusRetry moves to the next
 * creative, wrapping to the first, when the tracked activity has window focus, and otherwise
 * reposts itself on the main-thread handler while the ad view stays attached. Campaign must be set
 * before attach does anything.
 */
package inappmessaging.display;

import adcontent.Campaign;
import adcontent.Creative;

import adutil.AdLog;
import adutil.DownloadTask;
import adutil.Downloader;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import display.DownloadListener;
import display.ImageBinder;

import app.dramevel.EdgeConfig;
import app.dramevel.DrameVelController;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MessageDisplayManager implements DisplayStateTracker.Callback
{
    /**
     * The creative on screen; focusRetry looks up its index in campaign.creatives to choose the
     * next one, so it is expected to be an element of that list.
     */
    public Creative currentMessage;
    public Campaign campaign;
    public final Application application;
    /**
     * Bound to the main looper, so focusRetry runs on the UI thread and its delayed reposts can be
     * removed again through this same handler.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DrameVelController activityTracker;

    // Moves to the next creative while the activity has focus; otherwise retries later as long as the ad view is attached.
    public final Runnable focusRetry = new Runnable()
    {
        @Override
        public void run()
        {
            // Drops any queued copies of this runnable before deciding whether to post a new one,
            // so repeated triggers don't pile up retries.
            MessageDisplayManager.this.handler.removeCallbacks(MessageDisplayManager.this.focusRetry);
            if ((MessageDisplayManager.this.campaign != null) && (MessageDisplayManager.this.campaign.creatives.size() > 0))
            {
                WeakReference<Activity> activityRef = MessageDisplayManager.this.activityTracker.overlay.activityRef;
                Activity activity = activityRef != null ? activityRef.get() : null;
                if ((activity != null) && (activity.hasWindowFocus()))
                {
                    List<Creative> list = MessageDisplayManager.this.campaign.creatives;
                    // Wraps around: with 3 creatives and the current one at index 2, j is 3, not
                    // below the size, so i stays 0 and the first creative is shown next; a current
                    // creative missing from the list gives indexOf -1, j 0, and also the first.
                    int i = list.indexOf(MessageDisplayManager.this.currentMessage);
                    int j = i + 1;
                    i = 0;
                    if (j < list.size())
                    {
                        i = j;
                    }
                    if (i < list.size())
                    {
                        MessageDisplayManager.this.currentMessage = list.get(i);
                        MessageDisplayManager.this.showMessage();
                    }
                }
                else
                {
                    boolean isAttached = false;
                    DrameVelController controller = MessageDisplayManager.this.activityTracker;
                    if ((controller.attached) && (controller.adView != null)) {
                        isAttached = true;
                    }
                    if (isAttached)
                    {
                        AdLog.log("Activity not Focus try again after : " + MessageDisplayManager.this.campaign.intervalSeconds + "s");
                        MessageDisplayManager manager = MessageDisplayManager.this;
                        // The retry delay is capped at 10 seconds: an interval of 30 waits 10 s,
                        // an interval of 4 waits 4 s, although the log line above prints the full
                        // interval.
                        long delaySeconds = Math.min(10L, manager.campaign.intervalSeconds);
                        manager.handler.postDelayed(manager.focusRetry, delaySeconds * 1000L);
                    }
                }
            }
        }
    };

    public MessageDisplayManager(Application application, EdgeConfig edgeConfig)
    {
        this.application = application;
        this.activityTracker = new DrameVelController(application, edgeConfig);
    }

    /**
     * Puts the floating ad over the activity and shows the campaign's current creative, the first
     * one to begin with.
     */
    public final void attach(Activity activity) {
        // Without a campaign nothing is laid over the activity.
        if (campaign == null) return;
        activityTracker.attach(activity);
        // An already chosen creative is kept across re-attaches; the first creative is taken only
        // when none is set and the list has one.
        if (currentMessage == null && !campaign.creatives.isEmpty()) {
            currentMessage = campaign.creatives.get(0);
        }
        showMessage();
    }

    public final void showMessage() {
        // Nothing is bound unless the shared AdState is enabled and the overlay has an ad view
        // attached.
        if ((this.campaign != null) && (this.currentMessage != null) && AdState.current.enabled) {
            boolean isAttached = false ;
            DrameVelController controller = this.activityTracker;
            if (controller.attached && controller.adView != null)
            {
                isAttached = true;
            }
            if (isAttached)
            {
                ImageBinder imageBinder = new ImageBinder(this, controller.adView) ;

                byte[] assetData = this.currentMessage.assetData;
                // Bytes already held by the creative are bound at once with no network work;
                // otherwise the image is fetched from assetUrl and the listener gets both the
                // creative and the binder.
                if (assetData == null)
                {
                    String assetUrl = this.currentMessage.assetUrl;
                    DownloadListener listener = new DownloadListener(this.currentMessage, imageBinder);
                    // Only the latest asset download is kept running.
                    Future pending = Downloader.pending;
                    if (pending != null)
                    {
                        pending.cancel(true);
                    }
                    // The executor is shut down at once, so its thread ends after the download.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    // The future lives in the static Downloader.pending, so the next call, from
                    // this or any other manager, can cancel it.
                    Downloader.pending = executor.submit(new DownloadTask(assetUrl, listener));
                    executor.shutdown();
                }
                else
                {
                    AdLog.log("Assert downloaded!!");
                    imageBinder.bind(assetData);
                }
            }
        }
    }

}
