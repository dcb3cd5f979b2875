/*
 * Shows a square floating view on an overlay laid over an activity's content, moves it with touch
 * drags kept inside the overlay's padded area, and on release animates it to the nearest side.
 * attach must run before touches arrive, because it creates the view and its layout params and,
 * once the overlay is laid out, the drag bounds maxWidth and maxHeight. Each touch is also passed
 * to a tap detector and to the remove target, which drops the view when the finger is released
 * near the screen bottom.
 */
package app.dramevel;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public class DrameVelController implements View.OnTouchListener, RemoveTarget.RemoveListener {
    public final Application application;
    public final OverlayHost overlay;
    public final RemoveTarget removeTarget;
    public final GestureDetector gestureDetector;
    /**
     * Supplies the starting edge and the top margin in dp; attach reads both.
     */
    public final EdgeConfig edgeConfig;

    /**
     * Created once by attach and reused across activities; removeAdView sets it to null, and the
     * next attach then builds a fresh view.
     */
    public DrameVelView adView;
    public FrameLayout.LayoutParams layoutParams;
    /**
     * Drag bounds in pixels: the overlay size minus its padding, filled in after layout. They are
     * zero until then, so a drag before that clamps the view to the top-left corner.
     */
    public int maxWidth;
    public int maxHeight;
    /**
     * Raw screen position of the previous touch event, so each move applies only the step since
     * the last event.
     */
    public final PointF touchOffset = new PointF();
    /**
     * Any new touch cancels this snap animation so it does not fight the drag.
     */
    public ValueAnimator snapAnimator;
    public boolean attached = false;
    /** Side of the square floating ad. */
    public static final float AD_SIZE_DP = 72;

    public DrameVelController(Application app, EdgeConfig edgeConfig) {
        this.application = app;
        this.edgeConfig = edgeConfig;
        this.overlay = new OverlayHost(app);
        this.removeTarget = new RemoveTarget(app, overlay);
        removeTarget.callback = this;

        gestureDetector = new GestureDetector(app, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (adView != null) adView.performClick();
                return true;
            }
        });
    }

    public final int dpToPx(float dp) {
        float density = application.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 72 dp at density 1.33 gives 95.76, and adding 0.5 then
        // truncating gives 96.
        return (int)(dp * density + 0.5f);
    }

    /**
     * Lays the overlay over the activity's content and adds the ad view at the configured edge,
     * margin dp from the top. The drag bounds are taken from the overlay once it is laid out.
     */
    public void attach(Activity activity) {
        overlay.activityRef = new WeakReference<>(activity);
        // Takes the overlay off any earlier activity before adding it here, since a view can have
        // only one parent and addView would throw otherwise.
        overlay.removeFromParent();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(overlay.root,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The layout params are created together with the view, so they keep their margins across
        // re-attaches and the view returns to where it was left.
        if (adView == null) {
            adView = new DrameVelView(application);
            int size = dpToPx(AD_SIZE_DP);
            layoutParams = new FrameLayout.LayoutParams(size, size);
            layoutParams.topMargin = dpToPx(edgeConfig.margin);
            adView.setOnTouchListener(this);
        }
        // Records whether the add succeeded; removeAdView acts only when this is true.
        attached = overlay.addToRoot(adView, layoutParams);
        // Posted so the sizes are read after the overlay has been laid out; right after addView,
        // getWidth still returns zero.
        overlay.root.post(new Runnable() {
            @Override
            public void run() {
                maxWidth = overlay.root.getWidth() - overlay.root.getPaddingLeft() - overlay.root.getPaddingRight();
                maxHeight = overlay.root.getHeight() - overlay.root.getPaddingTop() - overlay.root.getPaddingBottom();
                // A RIGHT start places the view flush with the right bound, so maxWidth 1080 and
                // width 198 give leftMargin 882.
                if (edgeConfig.edge == EdgeConfig.Edge.RIGHT) layoutParams.leftMargin = maxWidth - layoutParams.width;
                updateLayoutParams();
            }
        });
    }

    /** Takes the overlay off the activity that is going away. */
    public void detach(Activity activity) {
        // Removes the overlay only when it belongs to this activity, so a late detach from an
        // older activity does not pull it off a newer one.
        if (overlay.isActivity(activity)) overlay.removeFromParent();
    }

    /**
     * Drops the view from the overlay and forgets it, so the next attach builds a new view with
     * fresh layout params at its default position.
     */
    public void removeAdView() {
        if (attached) {
            if (overlay.removeFromRoot(adView)) {
                attached = false;
            }
            adView = null;
        }
    }

    public void updateLayoutParams() {
        // Skipped until attach has created both the view and its params; the drag code and the
        // snap animation both move the view through this method.
        if (adView != null && layoutParams != null) {
            overlay.updateLayoutParamsIfNeeded(adView, layoutParams);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (snapAnimator != null) snapAnimator.cancel();
        // Every event goes to the tap detector and the remove target before the drag handling
        // below.
        gestureDetector.onTouchEvent(event);
        removeTarget.handleMoveEvent(event);

        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchOffset.set(rawX, rawY);
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = rawX - touchOffset.x;
                float deltaY = rawY - touchOffset.y;
                // Moves by the step since the last event, then clamps both axes to 0 through max
                // minus the view's size. The zero checks run last, so they win when the view is
                // larger than the bounds.
                float newLeft = layoutParams.leftMargin + deltaX;
                float newTop = layoutParams.topMargin + deltaY;

                if (newLeft + layoutParams.width > maxWidth) {
                    newLeft = maxWidth - layoutParams.width;
                }
                if (newTop + layoutParams.height > maxHeight) {
                    newTop = maxHeight - layoutParams.height;
                }
                if (newTop <= 0) newTop = 0;
                if (newLeft <= 0) newLeft = 0;

                layoutParams.leftMargin = (int)newLeft;
                layoutParams.topMargin = (int)newTop;
                updateLayoutParams();

                // Stores this event's position as the reference point for the next move.
                touchOffset.set(rawX, rawY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Final snap to edge
                if (snapAnimator != null) snapAnimator.cancel();

                // Turns margins into the distance to the nearer side. For example, maxWidth 1000,
                // left 700 and width 200 gives 100.
                int left = layoutParams.leftMargin;
                int right = left;
                if (right > maxWidth / 2) right = maxWidth - right - layoutParams.width;
                int top = layoutParams.topMargin;
                int bottom = top;
                if (bottom > maxHeight / 2) bottom = maxHeight - bottom - layoutParams.height;

                // The axis with the smaller nearest-side distance wins, and a tie picks the
                // horizontal sides. For example, a side distance of 100 against a vertical
                // distance of 300 chooses LEFT or RIGHT, and the half the left margin lies in
                // decides which.
                EdgeConfig.Edge e;
                if (right > bottom) {
                    e = top > (maxHeight / 2) ? EdgeConfig.Edge.BOTTOM : EdgeConfig.Edge.TOP;
                } else {
                    e = left > (maxWidth / 2) ? EdgeConfig.Edge.RIGHT : EdgeConfig.Edge.LEFT;
                }

                // Animates only the one margin on the chosen axis, from its current value to 0 or
                // to the far bound; the other margin stays where the drag left it.
                int check;
                switch (e) {
                    case LEFT:
                        check = layoutParams.leftMargin;
                        snapAnimator = ValueAnimator.ofInt(check, 0);
                    break;
                    case TOP:
                        check = layoutParams.topMargin;
                        snapAnimator = ValueAnimator.ofInt(check, 0);
                        break;
                    case RIGHT:
                        check = layoutParams.leftMargin;
                        snapAnimator = ValueAnimator.ofInt(check, maxWidth - layoutParams.width);
                        break;
                    case BOTTOM:
                        check = layoutParams.topMargin;
                        snapAnimator = ValueAnimator.ofInt(check, maxHeight - layoutParams.height);
                        break;
                    default:
                        break;
                }

                // Runs for 150 ms, and EdgeSnapListener writes each value back into the margins.
                snapAnimator.setDuration(150);
                snapAnimator.addUpdateListener(new EdgeSnapListener(DrameVelController.this, e));
                snapAnimator.start();
                break;
        }
        return true;
    }
}
