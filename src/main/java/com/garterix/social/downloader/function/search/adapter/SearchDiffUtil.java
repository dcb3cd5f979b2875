package com.garterix.social.downloader.function.search.adapter;

import androidx.recyclerview.widget.DiffUtil;

import model.DownloadInfo;

import kotlin.jvm.internal.Intrinsics;

public final class SearchDiffUtil extends DiffUtil.ItemCallback<DownloadInfo>
{

    public SearchDiffUtil()
    {
    }

    public boolean areContentsTheSame(DownloadInfo downloadinfo, DownloadInfo downloadinfo1)
    {
        Intrinsics.checkNotNullParameter(downloadinfo, "oldItem");
        Intrinsics.checkNotNullParameter(downloadinfo1, "newItem");
        return Intrinsics.areEqual(downloadinfo, downloadinfo1);
    }

    /**
     * Two rows are the same item when their id fields match, even if other fields differ.
     * areContentsTheSame then uses equals to decide whether to rebind.
     */
    public boolean areItemsTheSame(DownloadInfo downloadinfo, DownloadInfo downloadinfo1)
    {
        Intrinsics.checkNotNullParameter(downloadinfo, "oldItem");
        Intrinsics.checkNotNullParameter(downloadinfo1, "newItem");
        return downloadinfo.id == downloadinfo1.id;
    }
}
