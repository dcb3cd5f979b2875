/*
 * Implements the settings-screen binding: it maps every view of the inflated layout into typed
 * fields, then keeps the account-dependent visibility and the root's inset padding in step with
 * hasAccount. The constructor collects views into a 38-slot array, passes them to the base class,
 * clears temporary tags and calls invalidateAll. setHasAccount and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and runs only the updates they select.
 */
package com.garterix.social.downloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;

import app.ui2.ViewBindingAdapters;

public class SettingFragmentBindingImpl extends SettingFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; for example R.id.back goes to slot 7, which
     * the private constructor casts to ImageView for the back field. Slots 0 through 6 are not
     * listed here; those views are found through their binding tags, which the constructor clears
     * afterward.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.line_title, 9);
        sViewsWithIds.put(R.id.image_profile, 10);
        sViewsWithIds.put(R.id.line_user, 11);
        sViewsWithIds.put(R.id.general_setting, 12);
        sViewsWithIds.put(R.id.theme, 13);
        sViewsWithIds.put(R.id.image_theme, 14);
        sViewsWithIds.put(R.id.title_theme, 15);
        sViewsWithIds.put(R.id.description_theme, 16);
        sViewsWithIds.put(R.id.more_theme, 17);
        sViewsWithIds.put(R.id.share_app, 18);
        sViewsWithIds.put(R.id.image_share_app, 19);
        sViewsWithIds.put(R.id.title_share_app, 20);
        sViewsWithIds.put(R.id.more_share_app, 21);
        sViewsWithIds.put(R.id.rate_app, 22);
        sViewsWithIds.put(R.id.image_rate_app, 23);
        sViewsWithIds.put(R.id.title_feedback, 24);
        sViewsWithIds.put(R.id.more_feedback, 25);
        sViewsWithIds.put(R.id.privacy_policy, 26);
        sViewsWithIds.put(R.id.image_privacy_policy, 27);
        sViewsWithIds.put(R.id.title_privacy_policy, 28);
        sViewsWithIds.put(R.id.more_privacy_policy, 29);
        sViewsWithIds.put(R.id.follow, 30);
        sViewsWithIds.put(R.id.image_follow, 31);
        sViewsWithIds.put(R.id.title_follow, 32);
        sViewsWithIds.put(R.id.more_follow, 33);
        sViewsWithIds.put(R.id.disclaimer, 34);
        sViewsWithIds.put(R.id.image_disclaimer, 35);
        sViewsWithIds.put(R.id.title_disclaimer, 36);
        sViewsWithIds.put(R.id.more_disclaimer, 37);
    }
    /**
     * Root ConstraintLayout from slot 0; the base class has no public field for it, and it is used
     * only for the inset padding update.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Records whether the padding update has run once; read and then set in executeBindings.
     */
    private boolean mOldBooleanTrue;

    public SettingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 38 slots, indices 0 to 37, so the highest slot number
        // in sViewsWithIds, 37, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private SettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false. Each cast must match the base constructor's parameter at
        // that position, e.g. bindings[16] becomes descriptionTheme.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (com.garterix.social.catcher.facebook.ui.CircleImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // Slots 0 to 6 were found by their binding tags during mapping; setting each tag to null
        // removes that marker from the view.
        this.login.setTag(null);
        this.loginBt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more.setTag(null);
        this.moreAccount.setTag(null);
        this.name.setTag(null);
        this.titleLogin.setTag(null);
        // setRootTag links this binding to the root view so a lookup from the view finds this
        // instance; invalidateAll then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone selects both the visibility block (mask
                // 0x3) and the padding block, so a pending 0x1 is covered. This also replaces the
                // all-ones initial value of the field.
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
        // 6 is the variable id of hasAccount
        if (6 == variableId) {
            // A non-Boolean value for id 6 throws ClassCastException at this cast; any other id
            // returns false and changes nothing.
            setHasAccount((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasAccount(@Nullable Boolean HasAccount) {
        this.mHasAccount = HasAccount;
        synchronized(this) {
            // Bit 0x1 marks only hasAccount as changed, so the next executeBindings updates
            // visibility but skips the padding block guarded by 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered and nothing here reacts to field
        // changes.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasAccount = mHasAccount;
        boolean accountPresent = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null hasAccount into false, so an unset value is handled like
                // no account. Example: after setHasAccount(true) the flags are 0x1, the 0x3 mask
                // matches, and accountPresent becomes true.
                accountPresent = androidx.databinding.ViewDataBinding.safeUnbox(hasAccount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With an account its name and the accounts row show; without one, the login row.
            ViewBindingAdapters.setGone(this.login, accountPresent);
            ViewBindingAdapters.setGone(this.loginBt, accountPresent);
            ViewBindingAdapters.setVisible(this.more, accountPresent);
            ViewBindingAdapters.setVisible(this.moreAccount, accountPresent);
            ViewBindingAdapters.setVisible(this.name, accountPresent);
            ViewBindingAdapters.setGone(this.titleLogin, accountPresent);
        }
        // Runs only after invalidateAll. On the first pass mOldBooleanTrue is still false, so
        // setInsetsPadding receives false in that position; the field is set to true right after,
        // so every later invalidateAll pass sends true.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapters.setInsetsPadding(this.mboundView0, false, mOldBooleanTrue, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mOldBooleanTrue = true;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
