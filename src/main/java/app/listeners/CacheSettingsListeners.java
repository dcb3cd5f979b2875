package app.listeners;

import com.mopub.common.CESettingsCacheService;
import com.mopub.mobileads.CreativeExperienceSettings;

import checks.NullChecks;

/**
 * No-op handlers for CESettingsCacheListener callbacks.
 */
public final class CacheSettingsListeners {
    /**
     * Ignores both arguments and checks nothing.
     */
    public static void onSettingsReceived(CESettingsCacheService.CESettingsCacheListener listener,
                                   CreativeExperienceSettings settings) {

    }

    /**
     * Only rejects a null hash; the listener and the hash are otherwise unused.
     */
    public static void onHashReceived(CESettingsCacheService.CESettingsCacheListener listener,
                               String hash) {
        NullChecks.checkParameterNotNull(hash, "hash");
    }
}
