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

/**
 * List adapter for search results. SearchDiffUtil decides which rows change when a new list is
 * submitted. Every holder shares the one view model and listener passed in here.
 */
public final class SearchAdapter extends ListAdapter<DownloadInfo, SearchViewHolder>
{

    private final MainFragmentViewModel mainFragmentViewModel;
    private final SearchListener searchListener;

    public SearchAdapter(MainFragmentViewModel mainfragmentviewmodel, SearchListener searchlistener)
    {
        super(new SearchDiffUtil());
        Intrinsics.checkNotNullParameter(mainfragmentviewmodel, "mainFragmentViewModel");
        Intrinsics.checkNotNullParameter(searchlistener, "searchListener");
        mainFragmentViewModel = mainfragmentviewmodel;
        searchListener = searchlistener;
    }

    /**
     * getItem must return non-null for the position, or the check throws before binding.
     */
    public void onBindViewHolder(SearchViewHolder searchviewholder, int i)
    {
        Intrinsics.checkNotNullParameter(searchviewholder, "holder");
        Object obj = getItem(i);
        Intrinsics.checkNotNullExpressionValue(obj, "getItem(position)");
        obj = (DownloadInfo)obj;
        searchviewholder.bindView(((DownloadInfo) (obj)));
    }

    /**
     * The view type is ignored, so every row uses the same layout. The row is inflated with
     * attachToParent false because RecyclerView attaches it itself.
     */
    public SearchViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        Intrinsics.checkNotNullParameter(viewgroup, "parent");
        SearchViewHolder.Companion companion = SearchViewHolder.Companion;
        SearchListener searchlistener = searchListener;
        MainFragmentViewModel mainfragmentviewmodel = mainFragmentViewModel;
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(viewgroup, "parent");
        Intrinsics.checkNotNullParameter(searchlistener, "listener");
        Intrinsics.checkNotNullParameter(mainfragmentviewmodel, "mainViewModel");
        DownloadNormalItemBinding downloadnormalitembinding = DownloadNormalItemBinding.inflate(AndroidUtilsKt.getLayoutInflater(viewgroup), viewgroup, false);
        Intrinsics.checkNotNullExpressionValue(downloadnormalitembinding, "inflate(\n                    parent.getLayoutInflate(), parent, false\n                )");
        return new SearchViewHolder(downloadnormalitembinding, searchlistener, mainfragmentviewmodel);
    }
}
