package com.garterix.social.downloader.function.search;

import helpers.LazyKt;

import java.util.Comparator;

import model.DownloadInfo;

/**
 * Orders downloads by file name. Both arguments must be DownloadInfo, or the cast throws.
 */
public final class DownloadNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return LazyKt.compareValues(((DownloadInfo) first).request.fileName, ((DownloadInfo) second).request.fileName);
    }
}
