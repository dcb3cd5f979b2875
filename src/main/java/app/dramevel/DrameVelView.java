/*
 * Stacks three children in the floating square: a media view and an image view that both fill it,
 * and an "Ad" label image pinned bottom-centre that stays hidden until content is set. setBytes
 * hands the bytes to the media view and, depending on the status it reports, shows either that
 * view or a decoded still bitmap. Window attach and detach start and stop the media view's worker.
 */
package app.dramevel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hdvideodownloader.videodownloaderforfacebook.R;

import media.AdMediaView;

public class DrameVelView extends FrameLayout {
    public AdMediaView mediaView;
    public ImageView contentImage;

    public ImageView adLabel;

    public DrameVelView(Context context) {
        super(context);
        mediaView = new AdMediaView(context);
        addView(mediaView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        contentImage = new ImageView(context);
        addView(contentImage, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        // Tạo label "Ad"
        adLabel = new ImageView(context);
        adLabel.setImageResource(R.drawable.ad_fly_ad_lablel);
        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        labelParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        addView(adLabel, labelParams); // add thêm label
        // Set invisible rather than gone, so the label still takes layout space; setBytes makes it
        // visible.
        adLabel.setVisibility(View.INVISIBLE);
    }


    public void setBytes(byte[] bytes) {
        mediaView.setBytes(bytes);
        // A nonzero status after setBytes means the bytes are shown as a decoded bitmap instead;
        // with status 0 the media view is shown and its worker is started.
        if (mediaView.getStatus() != 0) {
            setImageByte(bytes);
        } else {
            mediaView.setVisibility(View.VISIBLE);
            contentImage.setVisibility(View.INVISIBLE);
            startLoad();
        }

        if (adLabel != null) {
            adLabel.setVisibility(View.VISIBLE);
        }
    }


    private void setImageByte(byte[] mediaBytes) {
        mediaView.setVisibility(View.INVISIBLE);
        contentImage.setVisibility(View.VISIBLE);
        try {
            // decodeByteArray returns null for bytes it cannot decode, and then the previous image
            // stays in place.
            Bitmap bitmap = BitmapFactory.decodeByteArray(mediaBytes, 0, mediaBytes.length);
            if (bitmap != null) {
                contentImage.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the running flag before startWorker. It is also called on every window attach, so it
     * can run more than once for one view.
     */
    public void startLoad(){
        mediaView.running = true;
        mediaView.startWorker();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoad();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the worker when the view leaves the window: the flag is cleared, the thread is
        // interrupted and its reference is dropped.
        mediaView.running = false;
        if (mediaView.workerThread != null) {
            mediaView.workerThread.interrupt();
            mediaView.workerThread = null;
        }
    }
}
