/*
 * Tells ListAdapter how to diff two lists of DownloadInfo: rows are the same item when their ids
 * match and unchanged when the objects are equal, so a row with the same id but different content
 * is rebound in place.
 */
package com.garterix.social.downloader.function.search.adapter;

import androidx.recyclerview.widget.DiffUtil;

import model.DownloadInfo;

import kotlin.jvm.internal.Intrinsics;

public final class SearchDiffUtil extends DiffUtil.ItemCallback<DownloadInfo>
{

    public SearchDiffUtil()
    {
    }

    public boolean areContentsTheSame(DownloadInfo oldResult, DownloadInfo newResult)
    {
        Intrinsics.checkNotNullParameter(oldResult, "oldItem");
        Intrinsics.checkNotNullParameter(newResult, "newItem");
        return Intrinsics.areEqual(oldResult, newResult);
    }

    public boolean areItemsTheSame(DownloadInfo oldResult, DownloadInfo newResult)
    {
        Intrinsics.checkNotNullParameter(oldResult, "oldItem");
        Intrinsics.checkNotNullParameter(newResult, "newItem");
        return oldResult.id == newResult.id;
    }
}
