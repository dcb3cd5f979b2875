/*
 * Holds one account row. bindView fills the avatar, username and name color from an AccountItem,
 * while updateSelect refreshes only the selection look. Both store the item in accountItem, which
 * the row and delete click handlers read at click time to report the bound account to the
 * AccountListener.
 */
package com.garterix.social.downloader.function.account.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.downloader.databinding.AccountItemBinding;

import app.ui2.ViewBindingAdapters;

import kotlin.jvm.internal.DefaultConstructorMarker;

import data.cookie.CookieData;

import listener.AccountListener;

import account.AccountItem;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    private final AccountItemBinding binding;
    private final AccountListener accountListener;
    /**
     * Null until the first bind, and the click handlers ignore clicks while it is null.
     */
    private AccountItem accountItem;


    public AccountViewHolder(AccountItemBinding binding, AccountListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.accountListener = listener;

        // Listeners are set once per holder, not once per bind, so they read accountItem instead
        // of capturing an item. A recycled holder therefore reports whichever account it shows
        // now.
        binding.parentView.setOnClickListener(view -> onSelectItem(this, view));
        binding.delete.setOnClickListener(view -> onDeleteItem(this, view));
    }

    private static void onSelectItem(AccountViewHolder holder, View view) {
        if (holder.accountItem != null) {
            holder.accountListener.onSelect.invoke(holder.accountItem);
        }
    }

    private static void onDeleteItem(AccountViewHolder holder, View view) {
        if (holder.accountItem != null) {
            holder.accountListener.onDelete.invoke(holder.accountItem);
        }
    }
    /** The click handlers under the names the shared click listeners call. */
    public static void handleSelectClick(AccountViewHolder holder, View view) {
        onSelectItem(holder, view);
    }

    public static void handleDeleteClick(AccountViewHolder holder, View view) {
        onDeleteItem(holder, view);
    }

    public final void bindView(AccountItem account) {
        this.accountItem = account;
        CookieData item = account.cookieData;

        ViewBindingAdapters.loadBase64Image(binding.image, item.avatarBase64);
        TextView nameTextView = binding.name;
        nameTextView.setText(item.username);

        int textColorRes = account.selected ?
            R.color.account_manager_select_text_color : R.color.account_manager_normal_text_color;
        int textColor = ResourcesCompat.getColor(nameTextView.getResources(), textColorRes, null);
        nameTextView.setTextColor(textColor);

        // updateSelect sets the same color again and also updates the select view, so a full bind
        // covers everything a selection-only update does.
        updateSelect(account);
    }

    public final void updateSelect(AccountItem account) {
        this.accountItem = account;

        int textColorRes = account.selected ?
            R.color.account_manager_select_text_color : R.color.account_manager_normal_text_color;
        int textColor = ResourcesCompat.getColor(binding.name.getResources(), textColorRes, null);
        binding.name.setTextColor(textColor);

        // The select view receives the inverse of the selected flag: true for an unselected row
        // and false for the selected one.
        ViewBindingAdapters.setVisible(binding.select, !account.selected);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
