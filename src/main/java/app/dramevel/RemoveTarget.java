/*
 * Shows a full-width 48 dp strip at the bottom of the overlay while the floating view is touched,
 * and removes the floating view when the touch ends with the finger inside that strip. The strip
 * is inflated once and added on down. Its icon is dimmed while the finger is outside the zone and
 * fully opaque inside it, and the strip is taken off again on up or cancel.
 */
package app.dramevel;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.hdvideodownloader.videodownloaderforfacebook.R;

public class RemoveTarget {
    public interface RemoveListener {
    }

    public final Context context;
    public final OverlayHost overlay;
    public View removeRoot;
    public View iconView;
    public FrameLayout.LayoutParams removeParams;

    public int screenHeight;
    public int removeZoneHeight;
    /**
     * True while the strip is on the overlay, not whether the finger is in the zone; it keeps a
     * down event from adding the strip twice.
     */
    public boolean inRemoveZone = false;

    public RemoveListener callback;

    public RemoveTarget(Context context, OverlayHost overlay) {
        this.context = context;
        this.overlay = overlay;
        removeRoot = LayoutInflater.from(context).inflate(R.layout.ad_fly_remove_floating_layout, null);
        iconView = removeRoot.findViewById(R.id.ad_fly_remove_icon);

        // Screen height is read once, and rawY is measured on the full screen. The zone is the
        // bottom removeZoneHeight pixels, so at density 2.75 it is 132 pixels and a 2400 pixel
        // screen gives a threshold of 2268.
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        removeZoneHeight = (int) (context.getResources().getDisplayMetrics().density * 48.0F + 0.5F);
        removeParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, removeZoneHeight);
        removeParams.gravity = Gravity.BOTTOM;
    }

    /**
     * Hiển thị / ẩn vùng xoá
     */
    public void handleMoveEvent(MotionEvent event) {
        float rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!inRemoveZone) {
                    if (overlay.addToRoot(removeRoot, removeParams)) {
                        inRemoveZone = true;
                    }
                }
                // The icon's alpha shows whether releasing now would remove the view.
                iconView.setAlpha(rawY > screenHeight - removeZoneHeight ? 1f : 0.7f);
                break;

            case MotionEvent.ACTION_MOVE:
                iconView.setAlpha(rawY > screenHeight - removeZoneHeight ? 1f : 0.7f);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (inRemoveZone) {
                    if (overlay.removeFromRoot(removeRoot)) {
                        inRemoveZone = false;
                    }
                }
                // RemoveListener declares no methods, so callback must be a DrameVelController
                // for this cast.
                if (callback != null && rawY > screenHeight - removeZoneHeight) {
                    ((DrameVelController) callback).removeAdView();
                }
                break;
        }
    }
}
