/*
 * Owns a full-size FrameLayout that moves between activities' content views and holds the floating
 * view and the remove strip. It keeps a weak link to the activity it was last attached to, so that
 * activity can still be collected and a stale detach can be told apart. Adds, removes and params
 * updates catch and print exceptions, and report success as a boolean where they return one.
 */
package app.dramevel;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public class OverlayHost {
    public final FrameLayout root;
    public WeakReference<Activity> activityRef; // để nhận biết activity mẹ

    public OverlayHost(Application app) {
        root = new FrameLayout(app);
        // Xử lý inset
        root.setOnApplyWindowInsetsListener(new InsetsListener(this));
    }

    /**
     * Thêm view vào root. Tự gỡ khỏi parent cũ nếu cần
     */
    public boolean addToRoot(View child, ViewGroup.LayoutParams params) {
        // Detaching the child from any old parent first keeps addView from throwing; the child is
        // made visible once added.
        try {
            if (child.getParent() instanceof ViewGroup) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            if (root != null) {
                root.addView(child, params);
                child.setVisibility(View.VISIBLE);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Xoá view khỏi root
     */
    public boolean removeFromRoot(View child) {
        // Returns true whenever root exists, even if the child was not in it.
        try {
            if (root != null) {
                root.removeView(child);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void updateLayoutParamsIfNeeded(View child, FrameLayout.LayoutParams params) {
        try {
            child.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isActivity(Activity activity) {
        Activity a = activityRef != null ? activityRef.get() : null;
        // A cleared weak reference yields null, which matches only a null argument.
        return a == activity;
    }

    /**
     * Gỡ root khỏi parent cha
     */
    public final void removeFromParent() {
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
