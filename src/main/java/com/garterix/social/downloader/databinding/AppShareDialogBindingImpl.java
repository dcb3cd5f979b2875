/*
 * Binds loadingState to the spinner and list visibility. setLoadingState stores the value, sets
 * dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings reads
 * and clears the flags under the lock, and if either bit is set it shows exactly one of the two
 * views. The constructor calls invalidateAll, so the first pass runs even if loadingState is never
 * set.
 */
package com.garterix.social.downloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds app_share_dialog. Dirty bit 0x1 is loadingState and 0x2 a full rebind.
 */
public class AppShareDialogBindingImpl extends AppShareDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are keyed by id; all three slots are found through the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public AppShareDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the LinearLayout root, 1 the ProgressBar and 2 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppShareDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Each bound view's binding tag is cleared once its slot has been read.
        this.listApp.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which still passes the 0x3 mask, so a full pass runs with
                // whatever loadingState holds.
                mDirtyFlags = 0x2L;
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
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        // 10 is the id of loadingState in the mapper's BR table.
        if (10 == variableId) {
            setLoadingState((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingState(@Nullable java.lang.Boolean LoadingState) {
        this.mLoadingState = LoadingState;
        synchronized(this) {
            // OR-ing keeps any full-rebind bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding for property id 10.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a set that arrives during the
            // view updates leaves a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so both views below use the same value.
        java.lang.Boolean loadingState = mLoadingState;
        // Example: after setLoadingState(true) the flags are 0x1, 0x1 & 0x3 is nonzero, so the
        // ProgressBar becomes GONE and the list VISIBLE; after setLoadingState(false) it is the
        // other way round.
        if ((dirtyFlags & 0x3L) != 0) {
            // Null counts as not loaded yet: the spinner shows and the list is hidden.
            boolean loaded = androidx.databinding.ViewDataBinding.safeUnbox(loadingState);
            this.mboundView1.setVisibility(loaded ? View.GONE : View.VISIBLE);
            this.listApp.setVisibility(loaded ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
