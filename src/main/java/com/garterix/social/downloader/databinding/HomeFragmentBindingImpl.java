/*
 * Concrete binding for home_fragment that maps the root and seven slots into the superclass
 * fields. On a binding pass it sends the action bar to ViewBindingAdapters.applyBooleanState with
 * constant arguments. The constructor calls invalidateAll, which sets one dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the lock, runs the adapter, and records
 * that the old value is now true.
 */
package com.garterix.social.downloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hdvideodownloader.videodownloaderforfacebook.R;

import app.ui2.ViewBindingAdapters;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 has no id entry even though actionBar occupies bindings[1] below, so that view is
        // matched through its layout tag. Slots 2 to 7 come from this table.
        sViewsWithIds.put(R.id.list_rv, 2);
        sViewsWithIds.put(R.id.line_horizontal, 3);
        sViewsWithIds.put(R.id.title_txt, 4);
        sViewsWithIds.put(R.id.trigger_btn, 5);
        sViewsWithIds.put(R.id.trigger_ad_icon, 6);
        sViewsWithIds.put(R.id.more_button, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            );
        // actionBar and the root are the two views located by tag, and both tags are cleared once
        // they are mapped.
        this.actionBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the one bit executeBindings tests, so
                // hasPendingBindings reports true until a pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a concurrent invalidateAll from being lost,
            // because its bit lands after this read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // On the first pass the old-value argument is false; on any later pass after
                // invalidateAll it is true.
                ViewBindingAdapters.applyBooleanState(this.actionBar, false, mOldBooleanTrue, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            mOldBooleanTrue = true;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private boolean mOldBooleanTrue;
}
