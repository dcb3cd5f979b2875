package app.listeners;

import android.view.View;

import com.mopub.common.CloseableLayout;

public final class CloseLongClickListener implements View.OnLongClickListener {

    public final CloseableLayout layout;

    @Override
    public final boolean onLongClick(View view) {
        CloseableLayout this$0 = layout;
        int i = CloseableLayout.w;
        this$0.a();
        // Returning true consumes the long press, so no regular click follows it.
        return true;
    }

    public CloseLongClickListener(CloseableLayout layout) {
       this.layout = layout;
    }
}
