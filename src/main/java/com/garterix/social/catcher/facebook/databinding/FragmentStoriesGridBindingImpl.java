/*
 * Concrete binding for fragment_stories_grid: it maps the inflated tree once into six slots, wraps
 * the one data-bound include as a child binding and tracks changes in a dirty-flag word. A full
 * change in the login layout sets bit 0x1; executeBindings clears the word and runs the child's
 * pending work. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to that child
 * as well, while the loading include, list, refresh and empty views are only held here, never
 * bound.
 */
package com.garterix.social.catcher.facebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;

public class FragmentStoriesGridBindingImpl extends FragmentStoriesGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1, 3, 4 and 5 are found by id, and 2 is the included login
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The single include under the root view in slot 0 lands in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"login_web_facebook"},
            new int[] {2},
            new int[] {R.layout.login_web_facebook});
        sViewsWithIds = new SparseIntArray();
        // The loading include is found as a plain view and wrapped in the constructor.
        sViewsWithIds.put(R.id.loading_layout, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.empty_linear, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentStoriesGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStoriesGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single id handled in onFieldChange; the loading slot is
        // wrapped only when its view was found, else loadingLayout is null.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , bindings[1] != null ? LoadingFacebookBinding.bind((android.view.View) bindings[1]) : null
            , (com.garterix.social.catcher.facebook.databinding.LoginWebFacebookBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Makes this object the container of the login binding so its changes come back here.
        setContainedBinding(this.loginAccountLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value from the field initializer with 0x2 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 belongs to no child; a full change in the login layout then makes the word
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        loginAccountLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this object has a flag set or the login binding reports work of its own.
        if (loginAccountLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; any id returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The login layout gets the same lifecycle owner as this binding.
        this.loginAccountLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the login layout, is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginAccountLayout((com.garterix.social.catcher.facebook.databinding.LoginWebFacebookBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginAccountLayout(com.garterix.social.catcher.facebook.databinding.LoginWebFacebookBinding LoginAccountLayout, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A single-property change sets no bit and requests no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the child runs, so a change during that run leaves a new bit instead
            // of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loginAccountLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginAccountLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
