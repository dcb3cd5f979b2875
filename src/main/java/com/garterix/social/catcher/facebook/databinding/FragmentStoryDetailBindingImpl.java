/*
 * Holds the story detail views for a parent binding class. One mapBindings pass fills sixteen
 * slots, and the constructor passes fifteen of them to that parent class. The root is marked with
 * this binding and invalidateAll is called. No variables or observed fields are bound, so the
 * single dirty bit 0x1 is set only by invalidateAll. executeBindings only clears it.
 */
package com.garterix.social.catcher.facebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hdvideodownloader.videodownloaderforfacebook.R;

public class FragmentStoryDetailBindingImpl extends FragmentStoryDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each R.id maps to its slot in the bindings array. Slot 0 is kept for the root, so ids
        // use slots 1 to 15, which matches the 16 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_stories, 1);
        sViewsWithIds.put(R.id.player_controller_view, 2);
        sViewsWithIds.put(R.id.view_click, 3);
        sViewsWithIds.put(R.id.loading_item, 4);
        sViewsWithIds.put(R.id.group_title_rl, 5);
        sViewsWithIds.put(R.id.header_bg_view, 6);
        sViewsWithIds.put(R.id.group_title_ll, 7);
        sViewsWithIds.put(R.id.header_stories, 8);
        sViewsWithIds.put(R.id.close_iv, 9);
        sViewsWithIds.put(R.id.profile_iv, 10);
        sViewsWithIds.put(R.id.name_tv, 11);
        sViewsWithIds.put(R.id.time_tv, 12);
        sViewsWithIds.put(R.id.download_rl, 13);
        sViewsWithIds.put(R.id.download_iv, 14);
        sViewsWithIds.put(R.id.loading_rl, 15);
    }

    public FragmentStoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of 16 entries, placed where
        // sViewsWithIds says. sIncludes is null because no other bound layouts are included here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentStoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The arguments follow the superclass
        // constructor's order, not slot order: close_iv from slot 9 comes first. bindings[0] is
        // the root itself, cast to SingerRelativeLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.garterix.social.catcher.facebook.ui.InsidePagerView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (com.garterix.social.catcher.facebook.ui.InsidePagerView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.garterix.social.catcher.facebook.ui.FBStoriesHeaderView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.garterix.social.catcher.facebook.ui.SingerRelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (com.garterix.social.catcher.facebook.ui.player_view.PlayControllerView) bindings[2]
            , (com.garterix.social.catcher.facebook.ui.CircleImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (com.garterix.social.catcher.facebook.ui.InsidePagerView) bindings[3]
            );
        this.itemView.setTag(null);
        // setRootTag stores this binding on the root view so that a later bind call on the same
        // view can find it.
        setRootTag(root);
        // Called last, so the dirty bit and the rebind request come only after every field is
        // assigned.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses. Assigning it replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones value held before the constructor
            // reaches invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, executing only clears the flag, so hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
