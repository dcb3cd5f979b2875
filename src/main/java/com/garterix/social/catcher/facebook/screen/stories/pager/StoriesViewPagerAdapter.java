/*
 * Supplies the stories pager with one StoryDetailFragment for each entry in the current story
 * list, and each page gets only its index as an argument. updateData keeps the list it replaces in
 * oldData. getItemPosition then compares owner ids between the two lists at a page's index to
 * decide whether that page survives the refresh. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only
 * the visible page is resumed.
 */
package com.garterix.social.catcher.facebook.screen.stories.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garterix.social.catcher.facebook.screen.stories.detail.StoryDetailFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import story.StoryItem;

import app.util.Utils;

public final class StoriesViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<StoryItem> data = new ArrayList();
    /**
     * Holds the list from before the latest updateData; only getItemPosition reads it.
     */
    private List<StoryItem> oldData = new ArrayList();

    public StoriesViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
    }

    @Override
    public Fragment getItem(int position) {
        StoryDetailFragment storyDetailFragment = new StoryDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        storyDetailFragment.setArguments(bundle);
        return storyDetailFragment;
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    // -1 keeps the page (POSITION_UNCHANGED), -2 recreates it (POSITION_NONE)
    @Override
    public int getItemPosition(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int position = POSITION_NONE;
        // Example: with old list [A, B] and new list [A, C], the page at index 0 still has owner A
        // and is kept, while the page at index 1 changes from B to C and is recreated; a page
        // whose index is past the end of the new list, or that has no arguments, is dropped.
        if (item instanceof StoryDetailFragment) {
            StoryDetailFragment storyDetailFragment = (StoryDetailFragment) item;
            Bundle arguments = storyDetailFragment.getArguments();
            int index = arguments == null ? -1 : arguments.getInt("index");
            if (index != -1 && index < this.data.size()) {
                StoryItem oldItem = CollectionsKt.getOrNull(this.oldData, index);
                String newId = null;
                String oldId = oldItem == null ? null : Utils.ownerIdOf(oldItem);
                StoryItem newItem = CollectionsKt.getOrNull(this.data, index);
                if (newItem != null) {
                    newId = Utils.ownerIdOf(newItem);
                }
                if (Intrinsics.areEqual(oldId, newId)) {
                    position = POSITION_UNCHANGED;
                }
            }
        }
        return position;
    }

    public final void updateData(List<? extends StoryItem> list) {
        Intrinsics.checkNotNullParameter(list, "listData");
        // oldData must be filled before data is cleared, because notifyDataSetChanged calls
        // getItemPosition for each existing page and that method compares the two lists; the
        // elements are copied, so later changes to the caller's list do not change getCount.
        this.oldData.clear();
        this.oldData.addAll(this.data);
        this.data.clear();
        this.data.addAll(list);
        notifyDataSetChanged();
    }
}
