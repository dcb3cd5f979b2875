/*
 * Concrete binding for home_header_item that maps the root, used as headerView, and four id-mapped
 * views into the superclass. It accepts the enable variable through setVariable or setEnable. No
 * expression reads that variable, so executeBindings only clears the dirty flags, and setEnable
 * just stores the value in mEnable.
 */
package com.garterix.social.downloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hdvideodownloader.videodownloaderforfacebook.R;

public class HomeHeaderItemBindingImpl extends HomeHeaderItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 are found by id and slot 0 is the root, which is why mapBindings is given
        // an array size of 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.paste_link_bg, 1);
        sViewsWithIds.put(R.id.input_edt, 2);
        sViewsWithIds.put(R.id.paste_link_btn, 3);
        sViewsWithIds.put(R.id.download_btn, 4);
    }

    public HomeHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The root doubles as headerView, and its tag is cleared once it is mapped.
        this.headerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the all-ones starting value to a single bit, so hasPendingBindings
                // reports true until executeBindings runs.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the generated id of the "enable" variable
        if (5 == variableId) {
            // Any other id falls through to false, so the caller learns this binding has no such
            // variable. A non-Boolean value fails this cast with ClassCastException.
            setEnable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEnable(@Nullable java.lang.Boolean Enable) {
        this.mEnable = Enable;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on the variable, so a pass only zeroes the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
