/*
 * Keeps the one label of a resolution row in step with its VideoResolution. Setting the
 * resolution, directly or through setVariable, sets a dirty bit and asks for a rebind.
 * executeBindings then takes and clears the flags under the object's lock and rewrites the label,
 * and the constructor's invalidateAll makes sure a first pass is owed.
 */
package com.garterix.social.downloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds resolution_dialog_item: the label of videoResolution, as the Home rows show it (height -3
 * is HD, -2 is SD, else the height in pixels). Dirty bit 0x1 is videoResolution and 0x2 a full
 * rebind.
 */
public class ResolutionDialogItemBindingImpl extends ResolutionDialogItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ResolutionDialogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, matching the casts below: index 0 is the FrameLayout root and index 1 the
        // label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ResolutionDialogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns it instead of
        // mapping the views again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: a full rebind covers the variable bit as well.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now; the adapter's
        // executePendingBindings call runs it at once.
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
        // 16 is the id of videoResolution in the mapper's BR table.
        if (16 == variableId) {
            setVideoResolution((author.VideoResolution) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoResolution(@Nullable author.VideoResolution VideoResolution) {
        // The field is set before the bit, so the pass that the bit triggers reads the new value.
        this.mVideoResolution = VideoResolution;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        author.VideoResolution videoResolution = mVideoResolution;
        // With a null resolution the label keeps whatever text it had, so a reused row shows its
        // old label until a resolution is set.
        if ((dirtyFlags & 0x3L) != 0 && videoResolution != null) {
            int height = videoResolution.height;
            // For example, height 1080 gives 1080p, which fills the format argument of
            // home_fragment_resolution.
            String quality = height == -3 ? "HD" : height == -2 ? "SD" : height + "p";
            this.mboundView1.setText(getRoot().getContext().getString(
                    com.hdvideodownloader.videodownloaderforfacebook.R.string.home_fragment_resolution, quality));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
