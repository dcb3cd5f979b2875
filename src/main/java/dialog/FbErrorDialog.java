/*
 * Shows an error dialog whose layout comes from a view binding, sized to most of the screen width,
 * with its one button given a ViewClickListener built on this dialog. A static weak reference lets
 * dismissCurrent close whatever dialog it still points to, from any caller.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.garterix.social.catcher.facebook.databinding.DialogFbErrorBinding;

import kotlin.jvm.internal.Intrinsics;

import inappmessaging.display.ViewClickListener;

import java.lang.ref.WeakReference;

public final class FbErrorDialog extends Dialog {

    /**
     * Weak, so holding it does not keep the dialog alive; dismissCurrent reads it and then clears
     * it.
     */
    public static WeakReference<FbErrorDialog> currentDialog;

    public DialogFbErrorBinding binding;

    public FbErrorDialog(Context context) {
        super(context);
    }

    /**
     * Dismisses the referenced dialog only if the reference exists and its target has not been
     * collected, then clears the field in every case, so a second call does nothing.
     */
    public static final void dismissCurrent() {
        WeakReference<FbErrorDialog> weakReference = currentDialog;
        if (weakReference != null) {
            FbErrorDialog dialog = weakReference.get();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        currentDialog = null;
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with a null parent and attachToParent false, so the root is handed to
        // setContentView rather than added to a view group.
        DialogFbErrorBinding inflate = DialogFbErrorBinding.inflate(LayoutInflater.from(getContext()), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), null, false)");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        Window window = getWindow();
        if (window != null) {
            // The width is 90% of the screen width, for example 1080 px gives 972 px. The height
            // wraps its content.
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9d), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The binding was assigned just above, so the else branch only enforces the lateinit
        // contract.
        DialogFbErrorBinding dialogFbErrorBinding = this.binding;
        if (dialogFbErrorBinding != null) {
            dialogFbErrorBinding.button.setOnClickListener(new ViewClickListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
