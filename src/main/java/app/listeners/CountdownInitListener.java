package app.listeners;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.Preconditions;
import com.mopub.common.SdkInitializationListener;

/**
 * Wraps an SdkInitializationListener and notifies it once, on the main thread, after
 * {@code onInitializationFinished()} has been called the given number of times.
 */
public class CountdownInitListener implements SdkInitializationListener {
    @Nullable
    public SdkInitializationListener listener;
    /**
     * Calls still to come before the wrapped listener is notified.
     */
    public int remaining;

    public CountdownInitListener(@NonNull final SdkInitializationListener listener,
                                 final int targetCount) {
        Preconditions.checkNotNull(listener);
        this.listener = listener;
        this.remaining = targetCount;
    }

    @Override
    public void onInitializationFinished() {
        // Counts down once per call; with a targetCount of zero or less, the first call already
        // notifies.
        remaining -= 1;
        // Every call at or below zero posts a runnable; clearing listener inside it on the main
        // thread lets only the first runnable notify.
        if (remaining <= 0) {
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Notify the wrapped listener only once.
                    if (listener != null) {
                        listener.onInitializationFinished();
                        listener = null;
                    }
                }
            });
        }
    }
}
