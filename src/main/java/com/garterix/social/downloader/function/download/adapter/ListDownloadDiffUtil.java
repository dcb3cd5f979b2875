/*
 * Tells the list's differ which download rows and headers are the same entry, whether their shown
 * contents changed, and which partial update to send. Headers match by having a type and download
 * rows by id. Contents compare type, progress percent and state. getChangePayload returns the
 * integers the adapter's payload bind switches on: 3 for state, 2 for progress and 4 for header
 * type.
 */
package com.garterix.social.downloader.function.download.adapter;

import androidx.recyclerview.widget.DiffUtil;

import items.DownloadItem;

import items.ItemType;

import model.DownloadInfo;

public final class ListDownloadDiffUtil extends DiffUtil.ItemCallback<DownloadItem> {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(DownloadItem oldItem, DownloadItem newItem) {
        DownloadInfo oldInfo = oldItem.downloadInfo;
        DownloadInfo newInfo = newItem.downloadInfo;
        ItemType itemType = oldItem.itemType;
        // Two typed items of different types always count as changed; this check runs before the
        // null-info shortcut, so typed items whose info is null can still report a change.
        if (itemType != null && newItem.itemType != null && itemType != newItem.itemType) {
            return false;
        }
        if (oldInfo == null || newInfo == null) {
            return true;
        }
        if (oldInfo.getProgress().getPercent() == newInfo.getProgress().getPercent() && oldInfo.getState() == newInfo.getState()) {
            return true;
        }
        return false;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(DownloadItem oldItem, DownloadItem newItem) {
        // Any two typed items count as the same entry, so a header whose type changes is updated
        // in place rather than removed and inserted.
        if (oldItem.itemType != null && newItem.itemType != null) {
            return true;
        }
        DownloadInfo oldInfo = oldItem.downloadInfo;
        if (oldInfo == null || newItem.downloadInfo == null || oldInfo.id != newItem.downloadInfo.id) {
            return false;
        }
        return true;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public Object getChangePayload(DownloadItem oldItem, DownloadItem newItem) {
        DownloadInfo newInfo = newItem.downloadInfo;
        DownloadInfo oldInfo = oldItem.downloadInfo;
        if (newInfo != null && oldInfo != null) {
            // State is checked first, so a change of both state and percent yields 3, which the
            // adapter handles with updateState, and that method also redraws progress.
            if (oldInfo.getState() != newInfo.getState()) {
                return 3;
            }
            if (oldInfo.getProgress().getPercent() != newInfo.getProgress().getPercent()) {
                return 2;
            }
        }
        ItemType itemType = oldItem.itemType;
        if (itemType != null && newItem.itemType != null && itemType != newItem.itemType) {
            return 4;
        }
        // Null makes the adapter fall back to a full bind.
        return null;
    }
}
