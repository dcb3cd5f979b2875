package app.listeners;

import com.mopub.common.CacheService;

import checks.NullChecks;

/**
 * No-op handlers for DiskLruCacheListener callbacks.
 */
public final class CacheListeners {
    /**
     * Only a null key is rejected; the listener and the entry bytes are ignored.
     */
    public static void onEntryAdded(CacheService.DiskLruCacheListener listener, String key,
                                    byte[] entry) {
        NullChecks.checkParameterNotNull(key, "key");

    }

    public static void onCacheStatus(CacheService.DiskLruCacheListener listener, boolean available) {

    }
}
