package app.ads2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.VastVideoCloseButtonWidget;
import com.mopub.network.MoPubImageLoader;
import com.mopub.network.MoPubNetworkError;

/**
 * Shows a downloaded close-button image in the widget. A failed load is only logged, so the widget
 * keeps whatever it already shows.
 */
public class CloseButtonImageListener implements MoPubImageLoader.ImageListener {
    @NonNull public final VastVideoCloseButtonWidget widget;
    @NonNull
    public final String imageUrl;

    public CloseButtonImageListener(@NonNull final VastVideoCloseButtonWidget widget, @NonNull final String imageUrl) {
        this.widget = widget;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onErrorResponse(@NonNull MoPubNetworkError moPubNetworkError) {
        MoPubLog.log(MoPubLog.SdkLogEvent.ERROR_WITH_THROWABLE, "Failed to load image.", moPubNetworkError);
    }

    @Override
    public void onResponse(@NonNull MoPubImageLoader.ImageContainer imageContainer, boolean isImmediate) {
        final Bitmap imageBitmap = imageContainer.getBitmap();
        final ImageView imageView = widget.t;
        // Both must be present. A null bitmap or a widget without an image view leaves the widget
        // unchanged, and only the URL is logged.
        if (imageBitmap != null && imageView != null) {
            imageView.setImageBitmap(imageBitmap);
            widget.v = true;
        } else {
            MoPubLog.log(MoPubLog.SdkLogEvent.CUSTOM, String.format("%s returned null bitmap", imageUrl));
        }
    }
}
