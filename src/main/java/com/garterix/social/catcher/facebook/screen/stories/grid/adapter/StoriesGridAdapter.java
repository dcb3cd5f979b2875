/*
 * Feeds the stories grid from a list of StoryItem values, which ListStoriesDiffUnits compares
 * whenever a new list is submitted. getItemViewType sorts each position into a view type, and
 * onCreateViewHolder builds the matching holder for that type. onBindViewHolder fills only the
 * story rows and hands each one the click callback given at construction. That callback receives
 * an adapter position, so the caller maps it back to an item itself.
 */
package com.garterix.social.catcher.facebook.screen.stories.grid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.social.catcher.facebook.databinding.ItemLoadMoreBinding;
import com.garterix.social.catcher.facebook.databinding.ItemStoriesBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import story.StoryItem;

/**
 * A grid of stories. Items that are LoadMoreItem get view type 0 and show a load-more row;
 * every other item gets type 1.
 */
public final class StoriesGridAdapter extends ListAdapter<StoryItem, RecyclerView.ViewHolder> {
    /**
     * Called with the adapter position of a tapped story row; one callback is shared by every
     * bound row rather than kept per item.
     */
    private final Function1<Integer, Unit> listener;

    public StoriesGridAdapter(Function1<? super Integer, Unit> listener) {
        super(new ListStoriesDiffUnits());
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = (Function1<Integer, Unit>) listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        // Only type 1 gets a story row; any other value, including the load-more type 0, goes to
        // the else branch and gets a LoadingViewHolder.
        if (viewType == 1) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            ItemStoriesBinding itemStoriesBinding = ItemStoriesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(itemStoriesBinding, "inflate(LayoutInflater.from(parent.context), parent, false)");
            viewHolder = new StoriesItemViewHolder(itemStoriesBinding);
        } else {
            Intrinsics.checkNotNullParameter(parent, "parent");
            ItemLoadMoreBinding itemLoadMoreBinding = ItemLoadMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(itemLoadMoreBinding, "inflate(LayoutInflater.from(parent.context), parent, false)");
            View root = itemLoadMoreBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            viewHolder = new LoadingViewHolder(root);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast below holds because onCreateViewHolder made a StoriesItemViewHolder for every
        // type 1 holder; load-more rows are left as inflated.
        if (getItemViewType(position) == 1) {
            StoryItem item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            ((StoriesItemViewHolder) holder).bind(item, this.listener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Worked out from the current item on each call, so a submitted list that swaps an entry's
        // kind also changes that position's type.
        return getItem(position) instanceof StoryItem.LoadMoreItem ? 0 : 1;
    }
}
