/*
 * Concrete binding for the sort_bottom_sheet_dialog layout: it pulls the root and six id-bearing
 * views out of the inflated tree and hands the six views to the abstract parent. On each full
 * rebind, executeBindings calls ViewBindingAdapters.setSelectionState on the root with fixed
 * arguments. It also stores the value it passed, so the next pass can supply that value as the
 * previous one.
 */
package com.garterix.social.downloader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.hdvideodownloader.videodownloaderforfacebook.R;

import app.ui2.ViewBindingAdapters;

public class SortBottomSheetDialogBindingImpl extends SortBottomSheetDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number sets where a view lands in the bindings array that the private
        // constructor casts from; slot 0 is the root, so 7 slots are requested below.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.hdvideodownloader.videodownloaderforfacebook.R.id.sort_by_name, 2);
        sViewsWithIds.put(com.hdvideodownloader.videodownloaderforfacebook.R.id.by_name, 3);
        sViewsWithIds.put(com.hdvideodownloader.videodownloaderforfacebook.R.id.line, 4);
        sViewsWithIds.put(com.hdvideodownloader.videodownloaderforfacebook.R.id.sort_by_time, 5);
        sViewsWithIds.put(com.hdvideodownloader.videodownloaderforfacebook.R.id.by_time, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // previous value handed to the selection-state adapter
    private boolean mOldBooleanTrue;

    public SortBottomSheetDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SortBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parent's parameter order: byName is slot 3 but the
        // first view argument. These indexes must therefore stay in step with the id table.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[6]
            , (View) bindings[4]
            , (View) bindings[2]
            , (View) bindings[5]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a rebind requested while the adapter runs
        // sets a fresh bit and is picked up on a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // On the first pass mOldBooleanTrue still holds its default false, so the adapter
                // receives false in the fourth position and true in the last. On every later full
                // rebind it receives true in both.
                ViewBindingAdapters.setSelectionState(mboundView0, false, false, false, mOldBooleanTrue, false, false, false, true);
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Recorded only after the call, so the adapter gets the value from the previous
                // pass.
                mOldBooleanTrue = true;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
