// Stand-in for the floating (AdFly) ad SDK's animated image view (the SDK is not available here).
// It decodes no animations: getStatus() answers 1, so the caller shows the bytes as a still image,
// and startWorker() starts nothing.
package media;

import android.content.Context;
import android.widget.ImageView;

public class AdMediaView extends ImageView {
    public boolean running;
    public Thread workerThread;
    private byte[] bytes;

    public AdMediaView(Context context) {
        super(context);
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /** 0 would mean the bytes are an animation that this view plays; the stand-in plays none. */
    public int getStatus() {
        return 1;
    }

    public void startWorker() {
    }
}
