/*
 * Shows the section header above a group of download rows, choosing between the downloading and
 * downloaded titles from the item's type. The adapter calls build on a full bind and update when
 * the diff reports a header-type change (payload 4). Both write the same text view and differ only
 * in how a null type is handled.
 */
package com.garterix.social.downloader.function.download.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.downloader.databinding.DownloadHeaderItemBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import items.DownloadItem;

import items.ItemType;

public final class HeaderItemViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    private final DownloadHeaderItemBinding viewBinding;
    private final Context context;

    public HeaderItemViewHolder(DownloadHeaderItemBinding viewBinding, Context context) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
        this.context = context;
    }

    /**
     * A null type leaves the text as it was; DOWNLOADING_HEADER gets the downloading title and any
     * other type gets the downloaded title.
     */
    public final void build(DownloadItem data) {
        ItemType itemType = data.itemType;
        if (itemType != null) {
            if (itemType == ItemType.DOWNLOADING_HEADER) {
                this.viewBinding.typeTxt.setText(this.context.getResources().getString(R.string.download_fragment_downloading_type));
            } else {
                this.viewBinding.typeTxt.setText(this.context.getResources().getString(R.string.download_fragment_downloaded_type));
            }
        }
    }

    /**
     * Unlike build, a null type falls to the else branch and shows the downloaded title.
     */
    public final void update(DownloadItem data) {
        if (data.itemType == ItemType.DOWNLOADING_HEADER) {
            this.viewBinding.typeTxt.setText(this.context.getResources().getString(R.string.download_fragment_downloading_type));
        } else {
            this.viewBinding.typeTxt.setText(this.context.getResources().getString(R.string.download_fragment_downloaded_type));
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
