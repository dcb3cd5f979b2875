/*
 * Shows or hides the search screen's no-result note from isEmpty and hands the other four views up
 * to the base class. setIsEmpty, reached directly or through setVariable, stores the value, sets a
 * dirty bit and asks for a rebind. executeBindings takes and clears the flags under the lock, then
 * sets the note's visibility, and the constructor's invalidateAll makes the first pass run even if
 * isEmpty is never set.
 */
package com.garterix.social.downloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hdvideodownloader.videodownloaderforfacebook.R;

/**
 * Binds search_fragment. Dirty bit 0x1 is isEmpty and 0x2 a full rebind.
 */
public class SearchFragmentBindingImpl extends SearchFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 2 to 5; slots 0 and 1, the root and the note label, are not listed here.
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.edt_txt, 3);
        sViewsWithIds.put(R.id.clear_text, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public SearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one per view, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // clearText comes from slot 4 and edtTxt from slot 3, to match the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, since executeBindings acts on either bit.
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
        // 9 is the id of isEmpty in the mapper's BR table.
        if (9 == variableId) {
            setIsEmpty((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEmpty(@Nullable java.lang.Boolean IsEmpty) {
        // Stored before the bit is set, so the pass that the bit triggers reads this value.
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
        java.lang.Boolean isEmpty = mIsEmpty;
        // Unlike the resolution row, this runs with a null value too, so the first pass always
        // sets the note's visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null isEmpty unboxes to false, so the note stays hidden until a search has run.
            boolean empty = androidx.databinding.ViewDataBinding.safeUnbox(isEmpty);
            // For example, setIsEmpty(true) then a pass gives VISIBLE; false gives GONE, so the
            // note takes no space.
            this.mboundView1.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
