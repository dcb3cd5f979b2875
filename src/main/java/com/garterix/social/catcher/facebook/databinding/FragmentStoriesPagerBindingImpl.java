/*
 * Concrete binding for fragment_stories_pager with no includes and no observed fields: it maps the
 * tree into two slots, keeps the root and the pager, and its binding cycle only sets and clears
 * one flag. invalidateAll marks 0x1 and schedules a pass, executeBindings clears it again, and
 * hasPendingBindings reports whether it is set.
 */
package com.garterix.social.catcher.facebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;

public class FragmentStoriesPagerBindingImpl extends FragmentStoriesPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes, so mapBindings only looks up the pager by id into slot 1; slot 0 is the
        // root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentStoriesPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentStoriesPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has no id to handle and returns false.
        super(bindingComponent, root, 0
            , (com.garterix.social.catcher.facebook.ui.viewpager.StoriesViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout placed on the root before setRootTag stores this binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves the flags from all ones to 0x1 and schedules the first pass, which only clears
        // them.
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
        // Nothing is stored; any id returns true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
