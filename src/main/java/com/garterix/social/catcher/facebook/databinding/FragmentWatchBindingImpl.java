/*
 * Connects the fragment_watch view tree to its typed fields and forwards binding work to its two
 * included layouts. Construction maps seven slots, wraps the loading view with its own view
 * binding, and registers the login and no-connection includes as contained bindings. Dirty bits
 * 0x1 and 0x2 record whole-object changes that those includes report through onFieldChange; 0x4
 * marks a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass the same call down to both includes.
 */
package com.garterix.social.catcher.facebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hdvideodownloader.videodownloaderforfacebook.R;

public class FragmentWatchBindingImpl extends FragmentWatchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the loading view, 2 and 3 the includes, and 4 to 6 the
        // swipe refresh, web view and progress bar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Both includes sit directly under slot 0. Their names, slot indexes and layout ids pair
        // up by position, so the no-connection layout fills slot 2 and the login layout fills slot
        // 3.
        sIncludes.setIncludes(0, 
            new String[] {"facebook_layout_no_internet_connection_web", "login_web_facebook"},
            new int[] {2, 3},
            new int[] {R.layout.facebook_layout_no_internet_connection_web,
                R.layout.login_web_facebook});
        sViewsWithIds = new android.util.SparseIntArray();
        // layout_loading is mapped as a plain view id, so slot 1 holds a View, not a binding.
        sViewsWithIds.put(R.id.layout_loading, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.web_view, 5);
        sViewsWithIds.put(R.id.seekbar, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentWatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two includes watched as field ids 0 and 1. The null
        // check on slot 1 leaves layoutLoading null instead of calling bind with a null view.
        super(bindingComponent, root, 2
            , (bindings[1] != null) ? com.garterix.social.catcher.facebook.databinding.LoadingFacebookBinding.bind((android.view.View) bindings[1]) : null
            , (com.garterix.social.catcher.facebook.databinding.LoginWebFacebookBinding) bindings[3]
            , (com.garterix.social.catcher.facebook.ui.round_progress.RoundedHorizontalProgressBar) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.garterix.social.catcher.facebook.databinding.FacebookLayoutNoInternetConnectionWebBinding) bindings[2]
            , (com.garterix.social.catcher.facebook.screen.FaceBookWebView) bindings[5]
            );
        // setContainedBinding links the include to this parent, so its changes and pending state
        // are reported here.
        setContainedBinding(this.loginAccountLayout);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the view passed in.
        this.rootLayout.setTag(null);
        setContainedBinding(this.tryAgainLayout);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, kept above the two per-include bits 0x1 and
                // 0x2.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated too, so one call schedules a refresh of the whole tree.
        tryAgainLayout.invalidateAll();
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
        // This binding still counts as pending while either include has work, even after its own
        // flags are cleared.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that both includes share this binding's lifecycle owner.
        tryAgainLayout.setLifecycleOwner(lifecycleOwner);
        loginAccountLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the login include and 1 is the no-connection include, which match
        // dirty bits 0x1 and 0x2. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginAccountLayout((com.garterix.social.catcher.facebook.databinding.LoginWebFacebookBinding) object, fieldId);
            case 1 :
                return onChangeTryAgainLayout((com.garterix.social.catcher.facebook.databinding.FacebookLayoutNoInternetConnectionWebBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginAccountLayout(com.garterix.social.catcher.facebook.databinding.LoginWebFacebookBinding LoginAccountLayout, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a whole-object change (fieldId 0) sets the bit and returns true. Other
                    // field ids return false, so no rebind follows.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTryAgainLayout(com.garterix.social.catcher.facebook.databinding.FacebookLayoutNoInternetConnectionWebBinding TryAgainLayout, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x2. If both includes report, the flags become 0x1 | 0x2 = 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change raised while they execute
            // sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending bindings now, inside this pass.
        executeBindingsOn(tryAgainLayout);
        executeBindingsOn(loginAccountLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
