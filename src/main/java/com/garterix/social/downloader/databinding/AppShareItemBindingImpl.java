/*
 * Binds appShareItem's icon and label to the row's image and text views. setAppShareItem stores
 * the item, sets dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings
 * reads and clears the flags under the lock and, if either bit is set, writes the icon and the
 * label. The constructor calls invalidateAll, so a row with no item still gets one pass that
 * empties both views.
 */
package com.garterix.social.downloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds app_share_item: the icon and the label of appShareItem. Dirty bit 0x1 is appShareItem and
 * 0x2 a full rebind.
 */
public class AppShareItemBindingImpl extends AppShareItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are keyed by id; the three slots come from the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public AppShareItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the LinearLayout root, 1 the image and 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppShareItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the base class; all three stay private here.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind; it passes the same 0x3 mask as the item bit.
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
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        boolean variableSet = true;
        // 1 is the id of appShareItem in the mapper's BR table.
        if (1 == variableId) {
            setAppShareItem((shareitem.AppShareItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppShareItem(@Nullable shareitem.AppShareItem AppShareItem) {
        this.mAppShareItem = AppShareItem;
        synchronized(this) {
            // OR keeps a pending full-rebind bit set as well.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding for property id 1 hear about the new item.
        notifyPropertyChanged(1);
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
            // Read and clear happen together under the lock, so a new item set during the view
            // updates leaves a fresh bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the icon and the label come from the same item.
        shareitem.AppShareItem appShareItem = mAppShareItem;
        // Example: after setAppShareItem(item) the flags are 0x1 and 0x1 & 0x3 is nonzero, so
        // item.getIcon() and item.getLabel() are written; after the constructor the flags are 0x2,
        // which passes the same test.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the row blank.
            this.mboundView1.setImageDrawable(appShareItem == null ? null : appShareItem.getIcon());
            this.mboundView2.setText(appShareItem == null ? null : appShareItem.getLabel());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
