package display;

import adutil.AdLog;

import app.dramevel.DrameVelView;

import inappmessaging.display.MessageDisplayManager;
import inappmessaging.display.ViewClickListener;

/**
 * Shows a creative's bytes in the floating ad view: counts the impression, opens the campaign on a
 * tap and schedules the next creative after the campaign's interval.
 */
public class ImageBinder {
    public final MessageDisplayManager manager;
    public final DrameVelView view;

    public ImageBinder(MessageDisplayManager manager, DrameVelView view) {
        this.manager = manager;
        this.view = view;
    }

    public void bind(byte[] bytes) {
        view.setBytes(bytes);
        AdLog.ping(manager.campaign.imgTrackerUrl);
        view.setOnClickListener(new ViewClickListener(manager));
        manager.handler.postDelayed(manager.focusRetry, manager.campaign.intervalSeconds * 1000L);
    }
}
