/*
 * Static callbacks for disk-cache get listeners that take no action with the listener, entry or
 * status they receive.
 */
package app.listeners;

import com.mopub.common.CacheService;

import kotlin.jvm.internal.Intrinsics;

/**
 * No-op handlers for DiskLruCacheGetListener callbacks.
 */
public final class CacheListeners {
    public static void onEntryAdded(CacheService.DiskLruCacheGetListener listener, String key,
                                    byte[] entry) {
        // A null key fails fast through Kotlin's parameter check; no other argument is checked.
        Intrinsics.checkNotNullParameter(key, "key");

    }

    public static void onCacheStatus(CacheService.DiskLruCacheGetListener listener, boolean available) {

    }
}
