/*
 * Feeds a list of DownloadInfo search results into a RecyclerView. ListAdapter holds the current
 * list and uses SearchDiffUtil to work out which rows changed when a new list is submitted. Each
 * row is inflated from DownloadNormalItemBinding and wrapped in a SearchViewHolder that shares
 * this adapter's view model and listener, and binding a position hands that item to the holder.
 */
package com.garterix.social.downloader.function.search.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.garterix.social.downloader.databinding.DownloadNormalItemBinding;
import com.garterix.social.downloader.function.main.MainFragmentViewModel;

import java.util.Objects;

import listeners.SearchListener;

import model.DownloadInfo;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.AndroidUtilsKt;

public final class SearchAdapter extends ListAdapter<DownloadInfo, SearchViewHolder>
{

    /**
     * Both fields are passed unchanged to every holder created, so all rows share one view model
     * and one listener.
     */
    private final MainFragmentViewModel mainFragmentViewModel;
    private final SearchListener searchListener;

    public SearchAdapter(MainFragmentViewModel mainModel, SearchListener resultListener)
    {
        super(new SearchDiffUtil());
        Intrinsics.checkNotNullParameter(mainModel, "mainFragmentViewModel");
        Intrinsics.checkNotNullParameter(resultListener, "searchListener");
        mainFragmentViewModel = mainModel;
        searchListener = resultListener;
    }

    public void onBindViewHolder(SearchViewHolder resultHolder, int position)
    {
        Intrinsics.checkNotNullParameter(resultHolder, "holder");
        // getItem reads from the list last submitted and diffed by ListAdapter, so position must
        // lie within that list.
        DownloadInfo resultInfo = getItem(position);
        Intrinsics.checkNotNullExpressionValue(resultInfo, "getItem(position)");
        resultHolder.bindView(resultInfo);
    }

    public SearchViewHolder onCreateViewHolder(ViewGroup rowParent, int viewType)
    {
        Intrinsics.checkNotNullParameter(rowParent, "parent");
        SearchViewHolder.Companion companion = SearchViewHolder.Companion;
        SearchListener resultListener = searchListener;
        MainFragmentViewModel mainModel = mainFragmentViewModel;
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(rowParent, "parent");
        Intrinsics.checkNotNullParameter(resultListener, "listener");
        Intrinsics.checkNotNullParameter(mainModel, "mainViewModel");
        // attachToParent is false because RecyclerView adds the row view itself; the parent only
        // supplies layout params.
        DownloadNormalItemBinding rowBinding = DownloadNormalItemBinding.inflate(AndroidUtilsKt.getLayoutInflater(rowParent), rowParent, false);
        Intrinsics.checkNotNullExpressionValue(rowBinding, "inflate(\n                    parent.getLayoutInflate(), parent, false\n                )");
        return new SearchViewHolder(rowBinding, resultListener, mainModel);
    }
}
