/*
 * Concrete binding for fragment_newfeed: it walks the inflated tree once to find its views, wraps
 * two data-bound included layouts as child bindings, and keeps a dirty-flag word recording which
 * of those children changed. Changes arrive through onFieldChange and set a bit; a later
 * executeBindings clears the word and pushes the pending work down to both children in turn.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the same two children so
 * they stay in step with this object, while the loading include and the plain views take no part
 * in this cycle.
 */
package com.garterix.social.catcher.facebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;

public class FragmentNewfeedBindingImpl extends FragmentNewfeedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: index 0 is the root RelativeLayout, 1, 4, 5 and 6 are views found by id,
        // and 2 and 3 receive the two included layouts declared under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Includes found under the view in slot 0 are bound into slots 2 and 3 in the order the
        // names are listed, so slot 2 holds the no-connection layout and slot 3 the login layout.
        sIncludes.setIncludes(0, 
            new String[] {"facebook_layout_no_internet_connection_web", "login_web_facebook"},
            new int[] {2, 3},
            new int[] {R.layout.facebook_layout_no_internet_connection_web,
                R.layout.login_web_facebook});
        sViewsWithIds = new SparseIntArray();
        // The loading include is looked up by id as a plain view; the constructor wraps it itself
        // with LoadingFacebookBinding.bind.
        sViewsWithIds.put(R.id.layout_loading, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.web_view, 5);
        sViewsWithIds.put(R.id.seekbar, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentNewfeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the seven-slot array before the private constructor runs, so each view
        // lookup happens once, here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNewfeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two ids handled in onFieldChange. Slot 1 is wrapped only
        // when its view was found; otherwise layoutLoading is null.
        super(bindingComponent, root, 2
            , bindings[1] != null ? LoadingFacebookBinding.bind((android.view.View) bindings[1]) : null
            , (com.garterix.social.catcher.facebook.databinding.LoginWebFacebookBinding) bindings[3]
            , (com.garterix.social.catcher.facebook.ui.round_progress.RoundedHorizontalProgressBar) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.garterix.social.catcher.facebook.databinding.FacebookLayoutNoInternetConnectionWebBinding) bindings[2]
            , (com.garterix.social.catcher.facebook.screen.FaceBookWebView) bindings[5]
            );
        // Registers this object as the container of the included binding so that binding's changes
        // are routed back here.
        setContainedBinding(this.loginAccountLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout placed on the root, since setRootTag then stores this binding
        // on it.
        this.mboundView0.setTag(null);
        setContainedBinding(this.tryAgainLayout);
        setRootTag(root);
        // The instance initializer has already set mDirtyFlags to all ones; this call narrows it
        // to 0x4 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to no child, so the word reads 0x4 until a child change adds 0x1
                // or 0x2.
                mDirtyFlags = 0x4L;
        }
        tryAgainLayout.invalidateAll();
        loginAccountLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this object has any flag set or if either child reports work, checked in
            // that order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tryAgainLayout.hasPendingBindings()) {
            return true;
        }
        if (loginAccountLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored; any id yields true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, so anything lifecycle-aware they observe follows the
        // same lifecycle as this binding.
        this.tryAgainLayout.setLifecycleOwner(lifecycleOwner);
        this.loginAccountLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is loginAccountLayout and 1 is tryAgainLayout, matching the flag mapping
        // below; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginAccountLayout((com.garterix.social.catcher.facebook.databinding.LoginWebFacebookBinding) object, fieldId);
            case 1 :
                return onChangeTryAgainLayout((com.garterix.social.catcher.facebook.databinding.FacebookLayoutNoInternetConnectionWebBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginAccountLayout(com.garterix.social.catcher.facebook.databinding.LoginWebFacebookBinding LoginAccountLayout, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: starting from 0x4, a full change in the login layout gives 0x4 |
                    // 0x1 = 0x5; returning true lets the base class schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTryAgainLayout(com.garterix.social.catcher.facebook.databinding.FacebookLayoutNoInternetConnectionWebBinding TryAgainLayout, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // A change to a single property returns false and sets no bit, so no rebind is requested
        // for it.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change arriving
            // during the child passes sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the children's pending bindings, the no-connection layout first, then the login
        // layout.
        executeBindingsOn(tryAgainLayout);
        executeBindingsOn(loginAccountLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginAccountLayout
        flag 1 (0x2L): tryAgainLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
