/*
 * Orders downloads by their request's file name, case-sensitively in String order with null names
 * first; for example "B.mp4" sorts before "a.mp4".
 */
package com.garterix.social.downloader.function.search;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import model.DownloadInfo;

public final class DownloadNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((DownloadInfo) first).getRequest().getFileName(), ((DownloadInfo) second).getRequest().getFileName());
    }
}
