/*
 * Binds the nine views of the play controller layout into the typed fields of its superclass and
 * holds no data variables. A static table gives each view id a slot from 1 to 9, and slot 0 is the
 * root, which becomes playControllerGroupAllRl. The private constructor casts each slot in the
 * superclass parameter order. The dirty-flag methods only record whether a rebind is pending, and
 * executeBindings just clears that flag.
 */
package com.garterix.social.catcher.facebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hdvideodownloader.videodownloaderforfacebook.R;

@SuppressWarnings("unchecked")
public class PlayControllerViewBindingImpl extends PlayControllerViewBinding {

    /**
     * No included layouts, so this is null.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot, and the constructor reads the slots by these numbers.
        sViewsWithIds.put(R.id.player_View, 1);
        sViewsWithIds.put(R.id.play_pause_rl, 2);
        sViewsWithIds.put(R.id.play_controller_play_1_iv, 3);
        sViewsWithIds.put(R.id.loading_rl, 4);
        sViewsWithIds.put(R.id.reload_rl, 5);
        sViewsWithIds.put(R.id.group_controller_seekbar, 6);
        sViewsWithIds.put(R.id.start_time_tv, 7);
        sViewsWithIds.put(R.id.play_controller_seekbar, 8);
        sViewsWithIds.put(R.id.end_time_tv, 9);
    }

    public PlayControllerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PlayControllerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so slot 9 (end time) comes first and slot 0
        // (root) fourth; a mismatch causes a ClassCastException or the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (com.garterix.social.catcher.facebook.ui.InsidePagerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (com.garterix.social.catcher.facebook.ui.InsidePagerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // The root is reached through the superclass field here; its tag is cleared before
        // setRootTag stores this binding on it.
        this.playControllerGroupAllRl.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first rebind gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 1 under the instance lock, the same lock every reader takes.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to run, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
