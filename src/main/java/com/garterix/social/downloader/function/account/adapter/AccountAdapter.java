/*
 * Shows AccountItem rows in a RecyclerView, diffed by AccountDiffUtil, and sends each row's clicks
 * to one shared AccountListener. onCreateViewHolder inflates a row binding and wraps it in an
 * AccountViewHolder. The payload overload of onBindViewHolder chooses between a cheap selection
 * refresh and a full rebind.
 */
package com.garterix.social.downloader.function.account.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import com.garterix.social.downloader.databinding.AccountItemBinding;

import kotlin.collections.CollectionsKt;

import java.util.List;

import listener.AccountListener;

import account.AccountItem;

public final class AccountAdapter extends ListAdapter<AccountItem, AccountViewHolder> {
    private final AccountListener listener;

    public AccountAdapter(AccountListener accountListener) {
        super(new AccountDiffUtil());
        this.listener = accountListener;
    }

    @NonNull
    @Override
    public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AccountItemBinding binding = AccountItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AccountViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountViewHolder holder, int position) {
        holder.bindView(getItem(position));
    }

    @Override
    public void onBindViewHolder(@NonNull AccountViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is read, and any later merged payloads are ignored. For example,
        // toggling the selected flag yields 101 (PAYLOAD_SELECTION), so only updateSelect runs and
        // the avatar is not loaded again.
        Object firstPayload = CollectionsKt.firstOrNull(payloads);
        Integer payload = firstPayload instanceof Integer ?
            (Integer) firstPayload : null;
        if (payload != null) {
            AccountItem item = getItem(position);
            // Any other Integer payload, such as PAYLOAD_NAME_CHANGE, binds the row again.
            if (payload == AccountDiffUtil.PAYLOAD_SELECTION) {
                holder.updateSelect(item);
            } else {
                holder.bindView(item);
            }
        } else {
            // An empty payload list, or a first payload that is not an Integer, falls back to the
            // full bind.
            onBindViewHolder(holder, position);
        }
    }
}
