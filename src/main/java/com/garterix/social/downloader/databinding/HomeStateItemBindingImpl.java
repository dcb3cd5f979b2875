/*
 * Shows only the views of home_state_item that belong to the current HomeState and hides the rest.
 * setState stores the value, sets bit 0x1 and asks for a rebind. The framework then runs
 * executeBindings, which takes and clears the flags under the object's lock, reads mState once and
 * sets each of fourteen views to VISIBLE or GONE through showIf. The constructor finds all fifteen
 * views by their layout tags, clears those tags and calls invalidateAll, so a first pass runs
 * before any state is set.
 */
package com.garterix.social.downloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds home_state_item: each HomeState shows its own views (loading; no internet with try again;
 * a private video with log in; a post link with log in and continue; an unavailable video with try
 * again) and hides the rest. Dirty bit 0x1 is state and 0x2 a full rebind.
 */
public class HomeStateItemBindingImpl extends HomeStateItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id, so all fifteen slots are filled from the binding tags in the
        // layout.
        sViewsWithIds = null;
    }

    public HomeStateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots are one more than the highest index the private constructor reads (14),
        // with slot 0 holding the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HomeStateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: agreeTxt comes
        // from slot 13 and the root in slot 0 is passed as parentCl. The 0 says no observable
        // fields are tracked, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Each cleared tag is the marker mapBindings used to find that view, so the view's tag is
        // free again.
        this.agreeTxt.setTag(null);
        this.loadingPg.setTag(null);
        this.loadingText.setTag(null);
        this.loadingView.setTag(null);
        this.loginTxt.setTag(null);
        this.noDataImg.setTag(null);
        this.noInternetTxt.setTag(null);
        this.noUnavailableTxt.setTag(null);
        this.postImg.setTag(null);
        this.postTxt.setTag(null);
        this.privateImg.setTag(null);
        this.privateTxt.setTag(null);
        this.tryAgainTxt.setTag(null);
        this.wifiImg.setTag(null);
        // The root is the parentCl field.
        this.parentCl.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Starts with everything dirty. If mState is still null, every comparison in
        // executeBindings is false and all fourteen views end up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone passes the 0x3 test in executeBindings, so
                // dropping a pending 0x1 loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether state or full rebind, means executeBindings has not run since
            // the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id of state in the mapper's BR table.
        if (13 == variableId) {
            setState((com.garterix.social.downloader.function.home.HomeState) variable);
        }
        else {
            // false tells the caller that no variable of this layout has that id, and nothing is
            // stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.garterix.social.downloader.function.home.HomeState State) {
        // The value is stored and a rebind requested even when it equals the current state.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the same lock that setState and invalidateAll use. A
        // setState that lands during this pass sets its bit again and gets another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that all fourteen views are decided from the same value.
        com.garterix.social.downloader.function.home.HomeState state = mState;
        // 0x3 covers both bits, so a new state or a full rebind updates every view. With neither
        // bit set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each flag is an identity test against one enum constant, so at most one is true. Any
            // other value, null included, leaves all five false.
            boolean loading = state == com.garterix.social.downloader.function.home.HomeState.LOADING_DATA;
            boolean noInternet = state == com.garterix.social.downloader.function.home.HomeState.NO_INTERNET;
            boolean needLogin = state == com.garterix.social.downloader.function.home.HomeState.RESULT_NEED_LOGIN;
            boolean postLink = state == com.garterix.social.downloader.function.home.HomeState.RESULT_POST_LINK;
            boolean error = state == com.garterix.social.downloader.function.home.HomeState.RESULT_ERROR;
            showIf(this.loadingView, loading);
            showIf(this.loadingPg, loading);
            showIf(this.loadingText, loading);
            showIf(this.wifiImg, noInternet);
            showIf(this.noInternetTxt, noInternet);
            showIf(this.privateImg, needLogin);
            showIf(this.privateTxt, needLogin);
            showIf(this.postImg, postLink);
            showIf(this.postTxt, postLink);
            showIf(this.noDataImg, error);
            showIf(this.noUnavailableTxt, error);
            // loginTxt serves two states. With RESULT_NEED_LOGIN it shows with privateImg and
            // privateTxt; with RESULT_POST_LINK it shows with postImg, postTxt and agreeTxt.
            showIf(this.loginTxt, needLogin || postLink);
            showIf(this.agreeTxt, postLink);
            // tryAgainTxt is shared by NO_INTERNET and RESULT_ERROR. For NO_INTERNET the visible
            // set is wifiImg, noInternetTxt and tryAgainTxt.
            showIf(this.tryAgainTxt, noInternet || error);
        }
    }

    private static void showIf(View view, boolean shown) {
        // GONE rather than INVISIBLE, so hidden views take no space in the layout.
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
