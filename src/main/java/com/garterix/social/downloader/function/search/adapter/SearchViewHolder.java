/*
 * Shows one DownloadInfo row with two buttons and forwards presses to a SearchListener. bindView
 * fills the data-binding layout from the item and remembers it in downloadInfoItem, and the left
 * and right click listeners are created with this holder. The static handlers read that field at
 * click time and pass it to the listener's firstAction or secondAction, so a recycled holder
 * reports the item it was most recently bound to.
 */
package com.garterix.social.downloader.function.search.adapter;

import app.listeners.MultiClickListener;
import inappmessaging.display.ViewClickListener;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.social.downloader.databinding.DownloadNormalItemBinding;
import com.garterix.social.downloader.function.home.adapter.DownloadState;
import com.garterix.social.downloader.function.main.MainFragmentViewModel;

import kotlin.Pair;

import kotlin.jvm.internal.DefaultConstructorMarker;

import listeners.SearchListener;

import model.DownloadInfo;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.AndroidUtilsKt;

public final class SearchViewHolder extends RecyclerView.ViewHolder
{

    /**
     * Companion has no members; SearchAdapter only null-checks it before building the holder.
     */
    public static final Companion Companion = new Companion(null);
    private final DownloadNormalItemBinding binding;
    /**
     * Null until the first bindView; while it is null the click handlers do nothing.
     */
    private DownloadInfo downloadInfoItem;
    private final MainFragmentViewModel mainViewModel;
    private final SearchListener searchListener;

    public SearchViewHolder(DownloadNormalItemBinding rowBinding, SearchListener resultListener, MainFragmentViewModel mainModel)
    {
        super(rowBinding.getRoot());
        Intrinsics.checkNotNullParameter(rowBinding, "binding");
        Intrinsics.checkNotNullParameter(resultListener, "searchListener");
        Intrinsics.checkNotNullParameter(mainModel, "mainViewModel");
        binding = rowBinding;
        searchListener = resultListener;
        mainViewModel = mainModel;
    }

    public final void bindView(DownloadInfo resultInfo)
    {
        Intrinsics.checkNotNullParameter(resultInfo, "item");
        DownloadNormalItemBinding rowBinding = binding;
        downloadInfoItem = resultInfo;
        // Every search row is shown in the DOWNLOADED state, whatever the item holds.
        rowBinding.setState(DownloadState.DOWNLOADED);
        rowBinding.setDownloadInfo(resultInfo);
        rowBinding.setMainViewModel(mainViewModel);
        // Size, thumbnail and duration all come from the item's media file; the file path serves
        // both as the size source and as the image URL.
        rowBinding.setSize(AndroidUtilsKt.formatFileSize(resultInfo.getMediaFileInfo().getFilePath()));
        rowBinding.setDuration(resultInfo.getMediaFileInfo().getDuration());
        rowBinding.setImageUrl(resultInfo.getMediaFileInfo().getFilePath());
        Pair<String, String> displayNamePair = AndroidUtilsKt.getDisplayNamePairFromItem(resultInfo);
        rowBinding.setTitleString(displayNamePair.getFirst());
        rowBinding.setSubTitleString(displayNamePair.getSecond());
        // New listeners are set on every bind, replacing those from any earlier bind of this
        // recycled holder.
        rowBinding.leftButton.setOnClickListener(new ViewClickListener(this));
        rowBinding.rightButton.setOnClickListener(new MultiClickListener(this));
    }

    private static final void handleRightButton(SearchViewHolder resultHolder, View view)
    {
        Intrinsics.checkNotNullParameter(resultHolder, "this$0");
        if(resultHolder.downloadInfoItem != null)
            resultHolder.searchListener.secondAction.invoke(resultHolder.downloadInfoItem);
    }

    private static final void handleLeftButton(SearchViewHolder resultHolder, View view)
    {
        Intrinsics.checkNotNullParameter(resultHolder, "this$0");
        if(resultHolder.downloadInfoItem != null)
            resultHolder.searchListener.firstAction.invoke(resultHolder.downloadInfoItem);
    }

    // Static entry points for the item's button click handlers.
    public static void invokeSecondAction(SearchViewHolder resultHolder, View view)
    {
        handleRightButton(resultHolder, view);
    }

    public static void invokeFirstAction(SearchViewHolder resultHolder, View view)
    {
        handleLeftButton(resultHolder, view);
    }

    public static final class Companion
    {

        public Companion(DefaultConstructorMarker constructorMarker)
        {
        }
    }
}
