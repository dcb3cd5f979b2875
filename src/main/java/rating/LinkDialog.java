/*
 * Builds an untitled dialog from the rate_dialog layout and gives each of its three buttons a
 * listener built with the dialog itself, so each listener can reach the dialog and its public
 * link. Nothing is set up until onCreate runs, which Android does when the dialog is first shown.
 */
package rating;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.hdvideodownloader.videodownloaderforfacebook.R;

import app.listeners.MultiActionClickListener;
import app.listeners.MultiClickListener;
import inappmessaging.display.ViewClickListener;

/**
 * The rate dialog: rate opens the store, feedback opens the feedback dialog for the link, close
 * dismisses it.
 */
public final class LinkDialog extends android.app.Dialog {
    public final String link;

    public LinkDialog(Context context, String link) {
        super(context);
        this.link = link;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because Android refuses
        // window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rate_dialog);
        findViewById(R.id.rate_btn).setOnClickListener(new ViewClickListener(this));
        findViewById(R.id.feedback_btn).setOnClickListener(new MultiActionClickListener(this));
        findViewById(R.id.close_btn).setOnClickListener(new MultiClickListener(this));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The transparent background lets the layout's own shape show. The width is 90% of the
            // screen's pixel width, so 1080 px gives 972 px, and the height follows the content.
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
