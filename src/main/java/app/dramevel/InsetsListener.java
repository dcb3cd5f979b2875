/*
 * Pads the overlay root by the top and bottom system bar insets, so the drag bounds, which
 * subtract that padding, keep the floating view clear of the bars.
 */
package app.dramevel;

import adutil.AdLog;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final OverlayHost overlay;
    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        WindowInsets windowInsets = null;
        // From API 23 the insets are read from the root itself; from API 30 the system bars'
        // insets replace the deprecated system-window values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            windowInsets = overlay.root.getRootWindowInsets();
        } else {
            windowInsets = insets;
        }
        int top = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? windowInsets.getInsets(WindowInsets.Type.systemBars()).top : windowInsets.getSystemWindowInsetTop();
        int bottom = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? windowInsets.getInsets(WindowInsets.Type.systemBars()).bottom : windowInsets.getSystemWindowInsetBottom();
        AdLog.log("Padding: " + top + ", " + bottom);
        overlay.root.setPadding(0, top, 0, bottom);
        // The passed insets are returned unconsumed.
        return insets;
    }

    public InsetsListener(OverlayHost overlay) {
        this.overlay = overlay;
    }
}
