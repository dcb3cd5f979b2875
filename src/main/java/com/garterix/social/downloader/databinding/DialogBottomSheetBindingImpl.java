/*
 * Binds the bottom-sheet dialog layout. mapBindings finds the views once and places them in a
 * six-slot array, and the constructor hands them to the superclass fields. A single dirty bit
 * drives one adapter call on the cancel layout. The constructor ends with invalidateAll, which
 * marks bit 0x1 and requests a rebind. executeBindings later takes the flags under the object lock
 * and calls ViewBindingAdapters.setState. No variables or observable fields are bound, so
 * invalidateAll is the only source of pending work.
 */
package com.garterix.social.downloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ui.R;

import app.ui2.ViewBindingAdapters;

public class DialogBottomSheetBindingImpl extends DialogBottomSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array; mapBindings stores the view for
        // each id at that slot, and the private constructor casts from these slots.
        sViewsWithIds.put(R.id.touch_outside, 3);
        sViewsWithIds.put(R.id.coordinator, 2);
        sViewsWithIds.put(R.id.design_bottom_sheet, 4);
        sViewsWithIds.put(com.hdvideodownloader.videodownloaderforfacebook.R.id.cancel_button, 5);
    }
    // set once the first binding pass has run
    private boolean mOldBooleanTrue;

    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the array length, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Clears the tags of the two views in slots 0 and 1, which have no id entry in
        // sViewsWithIds.
        this.cancelLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the lock, so a rebind requested while the adapter
            // runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // mOldBooleanTrue is false on the first pass and true on every later one, so the
                // fifth argument differs between the first binding and repeat bindings.
                ViewBindingAdapters.setState(this.cancelLayout, false, false, false, mOldBooleanTrue, false, false, false, true);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.mOldBooleanTrue = true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
