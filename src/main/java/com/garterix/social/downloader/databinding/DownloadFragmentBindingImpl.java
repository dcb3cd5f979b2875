/*
 * Implements the download screen binding with two dirty bits: setState sets 0x1 when the
 * list-empty flag changes, and invalidateAll sets 0x2. executeBindings takes a snapshot of both
 * bits and clears them. When either bit is set, it unboxes the state and pushes it to five views
 * through ViewBindingAdapters. The actionBar adapter call runs only on a full invalidation. The
 * constructor finishes with invalidateAll, so the first pass covers every view.
 */
package com.garterix.social.downloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hdvideodownloader.videodownloaderforfacebook.R;

import app.ui2.ViewBindingAdapters;

public class DownloadFragmentBindingImpl extends DownloadFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views reached only by id sit in slots 7 to 11; slots 0 to 6 have no id entry, and their
        // tags are cleared in the constructor.
        sViewsWithIds.put(R.id.sort, 7);
        sViewsWithIds.put(R.id.search, 8);
        sViewsWithIds.put(R.id.trigger_btn, 9);
        sViewsWithIds.put(R.id.trigger_ad_icon, 10);
        sViewsWithIds.put(R.id.line_horizontal, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // set once the first full binding pass has run
    private boolean mOldBooleanTrue;

    /**
     * Starts with all bits set, so pending work is reported before invalidateAll narrows the flags
     * to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DownloadFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DownloadFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            );
        this.actionBar.setTag(null);
        this.bgNoDownload.setTag(null);
        this.listRv.setTag(null);
        // The root ConstraintLayout is kept in a private field because the superclass has no field
        // for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nativeEmpty.setTag(null);
        this.noDownloadImg.setTag(null);
        this.noDownloadTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // 13 is the only id this binding accepts; any other id returns false, so the caller knows
        // the variable was not handled.
        if (13 == variableId) {
            setState((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable Boolean State) {
        this.mState = State;
        synchronized(this) {
            // Sets only the state bit, so the next pass updates the five state-driven views
            // without repeating the actionBar call.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id that setVariable accepts, and then schedules the
        // rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        Boolean State = mState;
        boolean listEmpty = false;

        // Either bit triggers the unbox, because a full invalidation must also reapply the current
        // state; a null State unboxes to false.
        if ((dirtyFlags & 0x3L) != 0) {
                // read State
                listEmpty = androidx.databinding.ViewDataBinding.safeUnbox(State);
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // Example: the first pass runs with flags 0x2 and mOldBooleanTrue false. After
                // setState(true) alone, the flags are 0x1, this call is skipped, and the five
                // state calls run with listEmpty true.
                ViewBindingAdapters.setState(this.actionBar, false, mOldBooleanTrue, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                ViewBindingAdapters.setVisible(this.bgNoDownload, listEmpty);
                ViewBindingAdapters.setEnabled(this.listRv, listEmpty);
                ViewBindingAdapters.setVisible(this.nativeEmpty, listEmpty);
                ViewBindingAdapters.setVisible(this.noDownloadImg, listEmpty);
                ViewBindingAdapters.setVisible(this.noDownloadTxt, listEmpty);
        }
        // Flipped only after the adapter call, so only the first full pass passes false.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mOldBooleanTrue = true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
