package app.tasks;

import a1.AdIdProvider;
import adutil.AdLog;

import android.animation.ValueAnimator;

import androidx.core.widget.ContentLoadingProgressBar;

import c0.ConfigCallback;

import c5.PlaybackController;

import com.google.android.exoplayer2.source.l_2;
import com.google.android.exoplayer2.source.p_2;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.AdLifecycleListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubFullscreen;
import com.garterix.social.catcher.facebook.databinding.FragmentNewfeedBinding;
import com.garterix.social.catcher.facebook.screen.browser.v2.FacebookBrowserFragmentV2;
import com.garterix.social.catcher.facebook.screen.newfeed.FacebookNewFeedFragment;

import app.dispatch.AdIdTask;

import java.util.Objects;
import java.util.concurrent.Executors;

import sf.AnimatedPanel;

import inappmessaging.display.DisplayStateTracker;

import wb.ToggleState;

import x4.ConfigLoader;

import app.dramevel.OverlayHost;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable class serves eleven tasks. Each constructor sets type and target together, so run()
 * can cast target to the class that matches its case. A type number and its case must change
 * together, or the cast fails.
 */
public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        // Any type outside 0 to 9 falls to the default branch, which is the panel case that only
        // the type-10 constructor sets up.
        switch (this.type) {
            case 0:
                ContentLoadingProgressBar.a((ContentLoadingProgressBar) this.target);
                return;
            case 1:
                DisplayStateTracker displayStateTracker = (DisplayStateTracker) this.target;
                Objects.requireNonNull(displayStateTracker);
                try {
                    displayStateTracker.adId = AdIdProvider.getAdId(displayStateTracker.context);
                    AdLog.log("adid:  " + displayStateTracker.adId);
                    String adId = displayStateTracker.adId;
                    // The id is always stored and logged. The background task starts only when
                    // isAdIdSynced() returns false, and every such run creates a new single-thread
                    // executor.
                    if (!displayStateTracker.isAdIdSynced()) {
                        Executors.newSingleThreadExecutor().execute(new AdIdTask(displayStateTracker, adId));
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
                // setVisibility(0) is View.VISIBLE. Every current child of the container is shown,
                // and none is removed.
                for (int index = 0; index < overlayHost.container.getChildCount(); index++) {
                    overlayHost.container.getChildAt(index).setVisibility(0);
                }
                return;
            case 3:
                ConfigLoader configLoader = (ConfigLoader) this.target;
                configLoader.source.fetch(new ConfigCallback(configLoader));
                return;
            case 4:
                PlaybackController playbackController = (PlaybackController) this.target;
                int initFlag = PlaybackController.Defaults.initFlag;
                playbackController.refresh();
                return;
            case 5:
                l_2 source = (l_2) this.target;
                // The callback runs only while d0 is false. If the callback is then null,
                // requireNonNull throws a NullPointerException.
                if (!source.d0) {
                    p_2.a_2 callback = source.I;
                    Objects.requireNonNull(callback);
                    callback.a(source);
                }
                return;
            case 6:
                ToggleState toggleState = (ToggleState) this.target;
                boolean active = toggleState.active;
                boolean result = false;
                // The net effect is active = active && !stopped. For example, active=true and
                // stopped=true gives false, and active=false always stays false.
                if ((!active || !toggleState.stopped) && active) {
                    result = true;
                }
                toggleState.active = result;
                return;
            case 7:
                MoPubFullscreen moPubFullscreen = (MoPubFullscreen) this.target;
                Objects.requireNonNull(moPubFullscreen);
                MoPubLog.log(MoPubLog.AdapterLogEvent.EXPIRED, MoPubFullscreen.ADAPTER_NAME, "time in seconds");
                // The listener hears EXPIRED only when one is set. onInvalidate() always runs, and
                // only after that notification.
                AdLifecycleListener.LoadListener loadListener = moPubFullscreen.b;
                if (loadListener != null) {
                    loadListener.onAdLoadFailed(MoPubErrorCode.EXPIRED);
                }
                moPubFullscreen.onInvalidate();
                return;
            case 8:
                FacebookBrowserFragmentV2.hideSeekbar((FragmentNewfeedBinding) this.target);
                return;
            case 9:
                FacebookNewFeedFragment.hideSeekBar((FacebookNewFeedFragment) this.target);
                return;
            default:
                AnimatedPanel animatedPanel = (AnimatedPanel) this.target;
                Intrinsics.j(animatedPanel, "this$0");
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

    public TaskRunnable(ContentLoadingProgressBar contentLoadingProgressBar) {
        this.type = 0;
        this.target = contentLoadingProgressBar;
    }

    public TaskRunnable(DisplayStateTracker displayStateTracker) {
        this.type = 1;
        this.target = displayStateTracker;
    }

    public TaskRunnable(OverlayHost overlayHost) {
        this.type = 2;
        this.target = overlayHost;
    }

    public TaskRunnable(ConfigLoader configLoader) {
        this.type = 3;
        this.target = configLoader;
    }

    public TaskRunnable(PlaybackController playbackController) {
        this.type = 4;
        this.target = playbackController;
    }

    public TaskRunnable(l_2 source) {
        this.type = 5;
        this.target = source;
    }

    public TaskRunnable(ToggleState toggleState) {
        this.type = 6;
        this.target = toggleState;
    }

    public TaskRunnable(MoPubFullscreen moPubFullscreen) {
        this.type = 7;
        this.target = moPubFullscreen;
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
