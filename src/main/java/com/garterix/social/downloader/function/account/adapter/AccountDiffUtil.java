package com.garterix.social.downloader.function.account.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import account.AccountItem;

/**
 * DiffUtil callback for AccountItem lists.
 *
 * Contents are never reported as equal, so every matched row gets a payload:
 *  - PAYLOAD_SELECTION when the "selected" flag changed,
 *  - PAYLOAD_NAME_CHANGE otherwise.
 */
public final class AccountDiffUtil extends DiffUtil.ItemCallback<AccountItem> {
    static final int PAYLOAD_SELECTION = 101;
    static final int PAYLOAD_NAME_CHANGE = 100;

    @Override
    public boolean areItemsTheSame(@NonNull AccountItem oldItem, @NonNull AccountItem newItem) {
        // rows are matched by cookie id
        return oldItem.cookieData.id == newItem.cookieData.id;
    }

    @Nullable
    @Override
    public Object getChangePayload(@NonNull AccountItem oldItem, @NonNull AccountItem newItem) {
        // Selection wins: if both the selected flag and the name changed, only PAYLOAD_SELECTION
        // is sent.
        if (oldItem.selected != newItem.selected) {
            return PAYLOAD_SELECTION;
        }
        return PAYLOAD_NAME_CHANGE;
    }

    @Override
    public boolean areContentsTheSame(@NonNull AccountItem oldItem, @NonNull AccountItem newItem) {
        // Always false, so DiffUtil asks getChangePayload for every row matched by
        // areItemsTheSame.
        return false;
    }

}
