package app.ads2;

import androidx.annotation.NonNull;

import com.mopub.common.Preconditions;
import com.mopub.mobileads.e_2;

import org.w3c.dom.Node;

/**
 * The null check comes after super because Java requires the super call first.
 */
public class VastNodeWrapper extends e_2 {
    public VastNodeWrapper(@NonNull Node node) {
        super(node);
        Preconditions.checkNotNull(node);
    }
}
