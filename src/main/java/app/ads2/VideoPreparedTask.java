package app.ads2;

import androidx.media2.player.MediaPlayer;

import com.mopub.mobileads.EndCardType;
import com.mopub.mobileads.VastCompanionAdConfig;
import com.mopub.mobileads.VastResource;
import com.mopub.mobileads.VastVideoViewController;

import java.util.concurrent.Executor;

/**
 * Runs once the player is prepared. It calibrates the controller's progress and countdown widgets
 * against the video's duration and current position.
 */
public final class VideoPreparedTask implements Runnable  {
    public final MediaPlayer mediaPlayer;
    public final VastVideoViewController controller;
    public final Executor executor;

    @Override
    public final void run() {
        controller.l.onVideoPrepared(mediaPlayer.getDuration());
        controller.getMediaPlayer().setPlayerVolume(1.0f);

        final VastCompanionAdConfig vastCompanionAdConfig = VastVideoViewController._access$selectVastCompanionAd(this.controller);
        VastResource vastResource;
        VastResource.Type type;
        // With no companion ad, or an ad without a resource, a null type goes to
        // fromVastResourceType.
        if (vastCompanionAdConfig != null && (vastResource = vastCompanionAdConfig.getVastResource()) != null) {
            type = vastResource.getType();
        } else {
            type = null;
        }
        // Must run before the calibration below, which reads the countdown time set here.
        VastVideoViewController._access$setCountdownTime(this.controller, EndCardType.Companion.fromVastResourceType(type));
        // Duration and position are long values narrowed to int here.
        controller.getProgressBarWidget().calibrateAndMakeVisible((int) mediaPlayer.getDuration(), this.controller.getCountdownTimeMillis());
        controller.getRadialCountdownWidget().calibrate(this.controller.getCountdownTimeMillis());
        controller.getRadialCountdownWidget().updateCountdownProgress(this.controller.getCountdownTimeMillis(), (int) mediaPlayer.getCurrentPosition());
        // Set only after both widgets are calibrated.
        controller.setCalibrationDone(true);

        controller.c_4.onCompanionAdReady(vastCompanionAdConfig, (int) mediaPlayer.getDuration());
    }

    public VideoPreparedTask(MediaPlayer mediaPlayer, VastVideoViewController controller, Executor executor) {
        this.mediaPlayer = mediaPlayer;
        this.controller = controller;
        this.executor = executor;
    }
}
