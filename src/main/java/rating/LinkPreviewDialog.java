/*
 * Builds a feedback form from a view binding and lets the user toggle four problem labels through
 * their selected state. On send, it gathers the selected labels, the typed note and the stored
 * link into one plain-text message. The message goes to the system chooser, titled with the form's
 * title text, and the dialog then closes. The close image dismisses the dialog without sending
 * anything.
 */
package rating;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.garterix.social.downloader.databinding.SendUsFeedbackDialogBinding;

/**
 * The feedback dialog: the problems tapped (tap again to unselect) and the note are sent, with the
 * link, through the apps that take text.
 */
public final class LinkPreviewDialog extends android.app.Dialog {
    private final String link;

    public LinkPreviewDialog(String link, Context context) {
        super(context);
        this.link = link;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        SendUsFeedbackDialogBinding binding = SendUsFeedbackDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        TextView[] problems = {binding.cantDownloadTxt, binding.cantSaveGalleryTxt, binding.downloadSlowTxt, binding.lowVideoTxt};
        for (TextView problem : problems) {
            // The selected flag is the only record of a choice, and the send handler reads it
            // back.
            problem.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        }
        binding.closeImage.setOnClickListener(v -> dismiss());
        binding.sendFeedBackBtn.setOnClickListener(v -> {
            StringBuilder text = new StringBuilder();
            for (TextView problem : problems) {
                if (problem.isSelected()) {
                    // Each chosen label becomes its own dash-led line, in the array's order.
                    text.append("- ").append(problem.getText()).append('\n');
                }
            }
            text.append(binding.desEdt.getText()).append('\n').append(link);
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, text.toString().trim());
            getContext().startActivity(Intent.createChooser(send, binding.titleTxt.getText())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            dismiss();
        });
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The same sizing as the rate dialog: 90% of the screen width, with the height set by
            // the content.
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
