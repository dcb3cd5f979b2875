/*
 * Feeds the download list, mixing header rows and download rows with native ad items placed by the
 * ListAdAdapter base. Items with an itemType become HeaderItemViewHolder (view type 0) and the
 * rest become NormalItemViewHolder (view type 1), while ListDownloadDiffUtil decides what changed
 * between list submissions. When the diff yields a payload, the payload bind sends it to the
 * narrowest holder update; otherwise holders rebuild from scratch. Both view models are passed
 * into every download row so its buttons and bindings act on them.
 */
package com.garterix.social.downloader.function.download.adapter;


import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.library.adintegrated.ui.recyclerview.ListAdAdapter;
import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.downloader.databinding.DownloadHeaderItemBinding;
import com.garterix.social.downloader.databinding.DownloadNormalItemBinding;
import com.garterix.social.downloader.function.download.DownloadViewModel;
import com.garterix.social.downloader.function.main.MainFragmentViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.List;

import remoteconfig.RemoteConfig;

import items.DownloadItem;

import items.ItemType;

import adconfig.RecycleAdConfig;

import adconfig.RecycleAdItem;

import app.ui2.AndroidUtilsKt;

public final class ListDownloadItemAdapter extends ListAdAdapter<DownloadItem, RecyclerView.ViewHolder> {
    private final Context context;
    private final DownloadViewModel downloadViewModel;
    private final MainFragmentViewModel mainFragmentViewModel;

    public ListDownloadItemAdapter(Context context, DownloadViewModel downloadViewModel, MainFragmentViewModel mainFragmentViewModel) {
        // The diff callback drives both item matching and the payload integers read in the payload
        // bind below.
        super(new ListDownloadDiffUtil());
        this.context = context;
        this.downloadViewModel = downloadViewModel;
        this.mainFragmentViewModel = mainFragmentViewModel;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadItem item = getItem(position);
        // The holder class, fixed by getItemViewHolderType and onCreateItemViewHolder, decides
        // which build runs; any other holder type is left unbound here.
        if (holder instanceof HeaderItemViewHolder) {
            HeaderItemViewHolder headerItemViewHolder = (HeaderItemViewHolder) holder;
            headerItemViewHolder.build(item);
        } else if (holder instanceof NormalItemViewHolder) {
            NormalItemViewHolder normalItemViewHolder = (NormalItemViewHolder) holder;
            normalItemViewHolder.build(item);
        }
    }

    @Override
    public RecycleAdConfig getRecycleAdConfig() {
        // The ad unit id is read from remote config under this key each time the config is
        // requested.
        return new RecycleAdConfig(RemoteConfig.getString("fbdown_native_download_ad_unit"), 45);
    }

    @Override
    public List<RecycleAdItem> getRecycleAdItem(List<DownloadItem> list) {
        Context context = this.context;
        // Item height of 170dp in pixels; enough ads to fill the screen height plus two.
        int itemHeight = (int) (context.getResources().getDisplayMetrics().density * 170.0F + 0.5F);
        float count = (float) context.getResources().getDisplayMetrics().heightPixels / itemHeight + 2.0F;
        RecycleAdItem recycleAdItem = new RecycleAdItem(context, R.layout.native_download_view_holder, R.layout.native_download_item, (int) count);
        recycleAdItem.spanType = 2;
        return CollectionsKt.listOf(recycleAdItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 0 comes from getItemViewHolderType for typed items; every other view type,
        // including 1, builds a download row.
        if (viewType == 0) {
            Context parentContext = parent.getContext();
            DownloadHeaderItemBinding binding = DownloadHeaderItemBinding.inflate(AndroidUtilsKt.getLayoutInflater(parent), parent, false);
            holder = new HeaderItemViewHolder(binding, parentContext);
        } else {
            Context parentContext = parent.getContext();
            DownloadNormalItemBinding binding = DownloadNormalItemBinding.inflate(AndroidUtilsKt.getLayoutInflater(parent), parent, false);
            // The row gets the parent's context, which it uses for its confirm dialogs and
            // resources, plus this adapter.
            holder = new NormalItemViewHolder(binding, this.downloadViewModel, this.mainFragmentViewModel, parentContext, this);
        }
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // A state payload (3, which also updates progress) wins; otherwise the first payload is
        // read. Payloads are the integers from ListDownloadDiffUtil.getChangePayload.
        Object payload = payloads.contains(3) ? 3 : CollectionsKt.firstOrNull(payloads);
        // For a download row, payload 2 redraws only progress and 3 redraws state. A non-null
        // payload that is neither, such as 4, leaves the row untouched, and no payload means a
        // full build.
        if (holder instanceof NormalItemViewHolder) {
            if (payload != null) {
                if (Intrinsics.areEqual(payload, 2)) {
                    NormalItemViewHolder normalItemViewHolder = (NormalItemViewHolder) holder;
                    DownloadItem item = getItem(position);
                    normalItemViewHolder.updateProgress(item);
                } else if (Intrinsics.areEqual(payload, 3)) {
                    NormalItemViewHolder rowHolder = (NormalItemViewHolder) holder;
                    DownloadItem stateItem = getItem(position);
                    rowHolder.updateState(stateItem);
                }
            } else {
                onBindItemViewHolder(holder, position);
            }
        } else if (holder instanceof HeaderItemViewHolder) {
            // Headers react only to the type payload; any other payload, or none, rebuilds the
            // header.
            if (Intrinsics.areEqual(payload, 4)) {
                HeaderItemViewHolder headerItemViewHolder = (HeaderItemViewHolder) holder;
                DownloadItem headerItem = getItem(position);
                headerItemViewHolder.update(headerItem);
                return;
            }
            onBindItemViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewHolderType(int position) {
        int i;
        DownloadItem item = getItem(position);
        ItemType type = item.itemType;
        // A header is any item with a non-null itemType, and the returned 0 or 1 is the viewType
        // that onCreateItemViewHolder branches on.
        if (type != null) {
            i = 0;
        } else {
            i = 1;
        }
        return i;
    }
}
