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

/**
 * Holds one search row. The click handlers read downloadInfoItem when the click happens, so a
 * recycled holder acts on the item it was last bound to.
 */
public final class SearchViewHolder extends RecyclerView.ViewHolder
{

    public static final Companion Companion = new Companion(null);
    private final DownloadNormalItemBinding binding;
    private DownloadInfo downloadInfoItem;
    private final MainFragmentViewModel mainViewModel;
    private final SearchListener searchListener;

    public SearchViewHolder(DownloadNormalItemBinding downloadnormalitembinding, SearchListener searchlistener, MainFragmentViewModel mainfragmentviewmodel)
    {
        super(downloadnormalitembinding.getRoot());
        Intrinsics.checkNotNullParameter(downloadnormalitembinding, "binding");
        Intrinsics.checkNotNullParameter(searchlistener, "searchListener");
        Intrinsics.checkNotNullParameter(mainfragmentviewmodel, "mainViewModel");
        binding = downloadnormalitembinding;
        searchListener = searchlistener;
        mainViewModel = mainfragmentviewmodel;
    }

    /**
     * Every search result is shown in the DOWNLOADED state. The size is computed from media.url,
     * the same value used as the image URL.
     */
    public final void bindView(DownloadInfo downloadinfo)
    {
        Intrinsics.checkNotNullParameter(downloadinfo, "item");
        DownloadNormalItemBinding downloadnormalitembinding = binding;
        downloadInfoItem = downloadinfo;
        downloadnormalitembinding.setState(DownloadState.DOWNLOADED);
        downloadnormalitembinding.setDownloadInfo(downloadinfo);
        downloadnormalitembinding.setMainViewModel(mainViewModel);
        downloadnormalitembinding.setSize(AndroidUtilsKt.formatFileSize(downloadinfo.getMediaFileInfo().getFilePath()));
        downloadnormalitembinding.setDuration(downloadinfo.getMediaFileInfo().getDuration());
        downloadnormalitembinding.setImageUrl(downloadinfo.getMediaFileInfo().getFilePath());
        // Pair.first becomes the title and Pair.second the subtitle.
        Object obj = AndroidUtilsKt.getDisplayNamePairFromItem(downloadinfo);
        String s = (String)((Pair) (obj)).getFirst();
        String s1 = (String)((Pair) (obj)).getSecond();
        downloadnormalitembinding.setTitleString(s);
        downloadnormalitembinding.setSubTitleString(s1);
        // Listeners are set again on every bind, and each one replaces the previous listener on
        // that button.
        downloadnormalitembinding.leftButton.setOnClickListener(new ViewClickListener(this));
        downloadnormalitembinding.rightButton.setOnClickListener(new MultiClickListener(this));
    }

    /**
     * Right button handler: passes the bound item to the listener's secondAction.
     */
    private static final void bindView$lambda_2$lambda_1(SearchViewHolder searchviewholder, View view)
    {
        Intrinsics.checkNotNullParameter(searchviewholder, "this$0");
        // Nothing fires before the first bindView, while downloadInfoItem is still null.
        if(searchviewholder.downloadInfoItem != null)
            searchviewholder.searchListener.secondAction.invoke(searchviewholder.downloadInfoItem);
    }

    /**
     * Left button handler: passes the bound item to the listener's firstAction.
     */
    private static final void bindView$lambda_2$lambda_0(SearchViewHolder searchviewholder, View view)
    {
        Intrinsics.checkNotNullParameter(searchviewholder, "this$0");
        if(searchviewholder.downloadInfoItem != null)
            searchviewholder.searchListener.firstAction.invoke(searchviewholder.downloadInfoItem);
    }

    // Static entry points for the item's button click handlers.
    public static void invokeSecondAction(SearchViewHolder searchviewholder, View view)
    {
        bindView$lambda_2$lambda_1(searchviewholder, view);
    }

    public static void invokeFirstAction(SearchViewHolder searchviewholder, View view)
    {
        bindView$lambda_2$lambda_0(searchviewholder, view);
    }

    public static final class Companion
    {

        public Companion(DefaultConstructorMarker defaultconstructormarker)
        {
        }
    }
}
