package app.listeners;

import androidx.annotation.NonNull;

import com.mopub.common.AdapterConfiguration;
import com.mopub.common.OnNetworkInitializationFinishedListener;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

/**
 * Notified when the adapter configurations have been initialized and when each network
 * finishes its initialization.
 */
public interface AdapterInitListener extends OnNetworkInitializationFinishedListener {
    /**
     * Receives every adapter configuration keyed by string; each network's own result arrives
     * separately through the method below.
     */
    void onAdapterConfigurationsInitialized(@NonNull Map<String, AdapterConfiguration> adapterConfigurationMap);

    @Override
    void onNetworkInitializationFinished(@NonNull Class<? extends AdapterConfiguration> adapterClass,
                                         @NonNull MoPubErrorCode errorCode);
}
