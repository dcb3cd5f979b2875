package com.garterix.social.catcher.facebook.screen.stories.grid.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import story.StoryItem;

import app.util.Utils;

public final class ListStoriesDiffUnits extends DiffUtil.ItemCallback<StoryItem> {
    @Override
    public boolean areItemsTheSame(StoryItem oldItem, StoryItem newItem) {
        // Items count as the same entry when their owner ids match (the load-more item has its own
        // id); the ids are compared with null-safe equality.
        if (oldItem instanceof StoryItem.DetailStoryItem && newItem instanceof StoryItem.DetailStoryItem) {
            return Intrinsics.areEqual(Utils.ownerIdOf(oldItem), Utils.ownerIdOf(newItem));
        } else if (oldItem instanceof StoryItem.PreviewStoryItem && newItem instanceof StoryItem.PreviewStoryItem) {
            return Intrinsics.areEqual(Utils.ownerIdOf(oldItem), Utils.ownerIdOf(newItem));
        } else {
            return Intrinsics.areEqual(Utils.ownerIdOf(oldItem), Utils.ownerIdOf(newItem));
        }
    }

    @Override
    public boolean areContentsTheSame(StoryItem oldItem, StoryItem newItem) {
        // Content equality falls back to the items' own equals.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
