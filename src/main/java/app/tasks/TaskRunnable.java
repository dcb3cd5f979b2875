package app.tasks;

import a1.AdIdProvider;
import adutil.AdLog;

import android.animation.ValueAnimator;
import android.view.View;

import com.garterix.social.catcher.facebook.databinding.FragmentNewfeedBinding;
import com.garterix.social.catcher.facebook.screen.browser.v2.FacebookBrowserFragmentV2;
import com.garterix.social.catcher.facebook.screen.newfeed.FacebookNewFeedFragment;

import app.dispatch.AdIdTask;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sf.AnimatedPanel;

import inappmessaging.display.DisplayStateTracker;

import app.dramevel.OverlayHost;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable class serves several tasks. Each constructor sets type and target together, so run()
 * can cast target to the class that matches its case. A type number and its case must change
 * together, or the cast fails.
 */
public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        // Any other type falls to the default branch, which is the panel case that only
        // the type-10 constructor sets up.
        switch (this.type) {
            case 1:
                DisplayStateTracker displayStateTracker = (DisplayStateTracker) this.target;
                Objects.requireNonNull(displayStateTracker);
                try {
                    displayStateTracker.adId = AdIdProvider.getAdId(displayStateTracker.application);
                    AdLog.log("adid:  " + displayStateTracker.adId);
                    String adId = displayStateTracker.adId;
                    // The id is always stored and logged. The background task starts only when
                    // isAdIdSynced() returns false, and every such run creates a new single-thread
                    // executor, shut down so its thread ends after the task.
                    if (!displayStateTracker.isAdIdSynced()) {
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(new AdIdTask(displayStateTracker, adId));
                        executor.shutdown();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    AdLog.log("get ad id exception");
                    e.printStackTrace();
                    return;
                }
            case 2:
                OverlayHost overlayHost = (OverlayHost) this.target;
                // Every current child of the container is shown, and none is removed.
                for (int index = 0; index < overlayHost.root.getChildCount(); index++) {
                    overlayHost.root.getChildAt(index).setVisibility(View.VISIBLE);
                }
                return;
            case 8:
                FacebookBrowserFragmentV2.hideSeekbar((FragmentNewfeedBinding) this.target);
                return;
            case 9:
                FacebookNewFeedFragment.hideSeekBar((FacebookNewFeedFragment) this.target);
                return;
            default:
                AnimatedPanel animatedPanel = (AnimatedPanel) this.target;
                Intrinsics.checkNotNullParameter(animatedPanel, "this$0");
                // Only a panel in state 1 changes, moving to state 4. The state changes even when
                // no animator is set; a null animator just skips the start.
                if (animatedPanel.state == 1) {
                    animatedPanel.state = 4;
                    ValueAnimator valueAnimator = animatedPanel.animator;
                    if (valueAnimator != null) {
                        valueAnimator.start();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public TaskRunnable(DisplayStateTracker displayStateTracker) {
        this.type = 1;
        this.target = displayStateTracker;
    }

    public TaskRunnable(OverlayHost overlayHost) {
        this.type = 2;
        this.target = overlayHost;
    }

    public TaskRunnable(FragmentNewfeedBinding fragmentNewfeedBinding) {
        this.type = 8;
        this.target = fragmentNewfeedBinding;
    }

    public TaskRunnable(FacebookNewFeedFragment facebookNewFeedFragment) {
        this.type = 9;
        this.target = facebookNewFeedFragment;
    }

    public TaskRunnable(AnimatedPanel animatedPanel) {
        this.type = 10;
        this.target = animatedPanel;
    }
}
