// Stand-in for the ad SDK's native ad view holder (the SDK is not available here): the views that
// a filled native ad would bind. The stand-in ads never fill, so nothing is bound.
package adview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.matrixad.ui.nativead.MatrixMediaView;
import com.android.matrixad.ui.nativead.MatrixSponsoredView;

public class NativeContentView {
    public final View rootView;
    public final View adOptionsView;
    public MatrixMediaView iconView;
    public TextView headlineView;
    public TextView bodyView;
    public Button callToActionView;
    public MatrixMediaView mediaView;
    public MatrixSponsoredView sponsoredView;

    public NativeContentView(View rootView, View adOptionsView) {
        this.rootView = rootView;
        this.adOptionsView = adOptionsView;
    }
}
