package app.tasks;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * Runs one of two static progress-bar calls. Type 0 takes the first branch, and any other value
 * takes the second.
 */
public final class ProgressBarRunnable implements Runnable {
    public final int type;
    public final ContentLoadingProgressBar progressBar;

    public ProgressBarRunnable(ContentLoadingProgressBar contentLoadingProgressBar, int type) {
        this.type = type;
        this.progressBar = contentLoadingProgressBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ContentLoadingProgressBar.d(this.progressBar);
                return;
            default:
                ContentLoadingProgressBar.b(this.progressBar);
                return;
        }
    }
}
