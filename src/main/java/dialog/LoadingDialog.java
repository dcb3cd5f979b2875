/*
 * Shows a progress dialog that cannot be cancelled, titled with either a loading or a verifying
 * string. The companion tracks the dialog it shows through a static weak reference: show dismisses
 * whatever that reference still holds before showing a new dialog and storing it, and
 * dismissCurrent closes and forgets it.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import com.hdvideodownloader.videodownloaderforfacebook.R;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoadingDialog extends Dialog {

    /* Shows the "loading" text when true, the "verifying" text otherwise. */
    public final boolean showLoading;
    public static WeakReference<LoadingDialog> currentDialog;

    public static final Companion Companion = new Companion(null);


    public LoadingDialog(Context context, boolean showLoading) {
        super(context);
        this.showLoading = showLoading;
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Back presses and outside touches do not close it, so callers must end it through dismiss
        // or dismissCurrent.
        setCancelable(false);
        setContentView(R.layout.dialog_fb_loading);
        ((AppCompatTextView) findViewById(R.id.title)).setText(getContext().getString(this.showLoading ? R.string.loading : R.string.verifying));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final void dismissCurrent() {
            // get returns null once the dialog has been collected; the field is cleared either
            // way.
            WeakReference<LoadingDialog> weakReference = LoadingDialog.currentDialog;
            if (weakReference != null) {
                LoadingDialog dialog = weakReference.get();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            LoadingDialog.currentDialog = null;
        }

        public final void show(Context context, boolean showLoading) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Closes any earlier dialog first, so it is not left on screen once the field is
            // overwritten.
            dismissCurrent();
            LoadingDialog dialog = new LoadingDialog(context, showLoading);
            dialog.show();
            LoadingDialog.currentDialog = new WeakReference<>(dialog);
        }
    }

}
