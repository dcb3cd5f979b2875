/*
 * Binds one download item card by pushing a download state, a size text and two title strings into
 * the card's views. Each of those four setters stores its value, sets its bit in mDirtyFlags under
 * the instance lock, notifies the property id and requests a rebind. executeBindings then takes
 * and clears the flags and refreshes only the view groups whose bits are set. The state chooses
 * the cancel button's label, colour and icon, and through DownloadBindingAdapters it drives the
 * visibility of most views. Size, title and subtitle go through ViewBindingAdapters, while the two
 * view-model setters only store their value.
 */
package com.garterix.social.downloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hdvideodownloader.videodownloaderforfacebook.R;

public class CatchVideoItemBindingImpl extends CatchVideoItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the views found by id rather than by binding tag their fixed slots, 24 to 29, in
        // the 30-slot array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail_img, 24);
        sViewsWithIds.put(R.id.preview_img, 25);
        sViewsWithIds.put(R.id.close_img, 26);
        sViewsWithIds.put(R.id.duration_label, 27);
        sViewsWithIds.put(R.id.duration_txt, 28);
        sViewsWithIds.put(R.id.line_horizontal_1, 29);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView20;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView22;

    public CatchVideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 30 views, with slot 0 the root
        // card and the rest indexed by binding tag or by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private CatchVideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the located views to the base constructor in its parameter order; a local field
        // count of 0 means no observable fields are tracked, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.view.View) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[18]
            );
        // Each view that this binding updates has its tag cleared here, while the views located
        // through sViewsWithIds are left untouched.
        this.cancelTxt.setTag(null);
        this.cancelView.setTag(null);
        this.deleteView.setTag(null);
        this.downloadFl.setTag(null);
        this.downloadPg.setTag(null);
        this.downloadedTitle.setTag(null);
        this.failedStateImg.setTag(null);
        this.failedStateText.setTag(null);
        this.fileTitle.setTag(null);
        this.fileTxt.setTag(null);
        this.listLink.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView20 = (androidx.appcompat.widget.AppCompatTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (androidx.appcompat.widget.AppCompatTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.percentTxt.setTag(null);
        this.resumeView.setTag(null);
        this.shareView.setTag(null);
        this.sizeTitle.setTag(null);
        this.sizeTxt.setTag(null);
        this.titleTxt.setTag(null);
        this.userNameTxt.setTag(null);
        this.verticalLine.setTag(null);
        this.verticalLine2.setTag(null);
        setRootTag(root);
        // Starts with every group dirty so the first executeBindings fills all views, replacing
        // the all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any single-field bits already pending are dropped in
                // favour of the full-refresh bit, which every mask in executeBindings includes.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps the numeric variable id to its typed setter, for example setVariable(12, "8 MB")
        // calls setSize; an unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (11 == variableId) {
            setMainViewModel((com.garterix.social.downloader.function.main.MainFragmentViewModel) variable);
        }
        else if (13 == variableId) {
            setState((com.garterix.social.downloader.function.home.adapter.DownloadState) variable);
        }
        else if (12 == variableId) {
            setSize((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setTitleString((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setSubTitleString((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.garterix.social.downloader.function.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.garterix.social.downloader.function.main.MainFragmentViewModel MainViewModel) {
        // Only stores the model: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads mMainViewModel, so setting it alone does not change any view.
        this.mMainViewModel = MainViewModel;
    }
    @Override
    public void setState(@Nullable com.garterix.social.downloader.function.home.adapter.DownloadState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable maps to setState, so listeners see the change under
        // that id.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setSize(@Nullable java.lang.String Size) {
        this.mSize = Size;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setTitleString(@Nullable java.lang.String TitleString) {
        this.mTitleString = TitleString;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setSubTitleString(@Nullable java.lang.String SubTitleString) {
        this.mSubTitleString = SubTitleString;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garterix.social.downloader.function.home.HomeViewModel ViewModel) {
        // Like setMainViewModel, this only stores the value and does not schedule a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a setter that runs during this
            // pass sets its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.garterix.social.downloader.function.home.adapter.DownloadState state = mState;
        java.lang.String size = mSize;
        java.lang.String titleString = mTitleString;
        java.lang.String subTitleString = mSubTitleString;
        // After only setSize, dirtyFlags is 0x4 and 0x4 & 0x42 is 0, so this block is skipped;
        // after invalidateAll, 0x40 & 0x42 is 0x40, so it runs.
        if ((dirtyFlags & 0x42L) != 0) {
            // pause / resume label and icon of the cancel button follow the download state
            androidx.appcompat.widget.AppCompatTextView cancelTxt = this.cancelTxt;
            // Made visible first so that a GONE left by an earlier default case is undone when the
            // state moves back to ordinal 0, 1 or 2.
            cancelTxt.setVisibility(View.VISIBLE);
            // The state is dereferenced here without a null check, so it must be set before this
            // block first runs.
            switch (state.ordinal()) {
                case 0:
                    cancelTxt.setText(R.string.home_fragment_pause_button);
                    cancelTxt.setTextColor(ContextCompat.getColor(cancelTxt.getContext(), R.color.home_fragment_blue_text));
                    cancelTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_main_pause_blue_icon, 0, 0, 0);
                    // The icon gap is given as 4 dp and converted to pixels for the view's
                    // display.
                    cancelTxt.setCompoundDrawablePadding(app.ui2.AndroidUtilsKt.dpToPx(cancelTxt, 4.0F));
                    break;
                case 1:
                // Ordinals 1 and 2 share the resume label and download icon.
                case 2:
                    cancelTxt.setText(R.string.home_fragment_resume_button);
                    cancelTxt.setTextColor(ContextCompat.getColor(cancelTxt.getContext(), R.color.home_fragment_blue_text));
                    cancelTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_main_download_blue_icon, 0, 0, 0);
                    cancelTxt.setCompoundDrawablePadding(app.ui2.AndroidUtilsKt.dpToPx(cancelTxt, 4.0F));
                    break;
                default:
                    // Any other ordinal hides the button, and the label, colour and icon keep
                    // whatever was set last.
                    cancelTxt.setVisibility(View.GONE);
                    break;
            }

            // These calls run after the switch, so the visibility they apply to cancelTxt can
            // replace the one set above. Views passed the same number, such as cancelTxt,
            // cancelView, resumeView and verticalLine with 273, are treated alike for a given
            // state.
            app.ui2.DownloadBindingAdapters.setStateVisibility(this.cancelTxt, state, 273);
            app.ui2.DownloadBindingAdapters.setStateVisibility(this.cancelView, state, 273);
            app.ui2.DownloadBindingAdapters.setStateVisibility(this.deleteView, state, 4096);
            app.ui2.DownloadBindingAdapters.setStateVisibility(this.downloadFl, state, 17);
            app.ui2.DownloadBindingAdapters.setStateVisibility(this.downloadPg, state, 17);
            app.ui2.DownloadBindingAdapters.setStateVisibility(this.downloadedTitle, state, 4096);
            app.ui2.DownloadBindingAdapters.setStateVisibility(this.failedStateImg, state, 256);
            app.ui2.DownloadBindingAdapters.setStateVisibility(this.failedStateText, state, 256);
            app.ui2.DownloadBindingAdapters.setStateVisibility(this.fileTitle, state, 4096);
            app.ui2.DownloadBindingAdapters.setStateVisibility(this.fileTxt, state, 4096);
            app.ui2.DownloadBindingAdapters.setStateVisibility(this.listLink, state, 65536);
            app.ui2.DownloadBindingAdapters.setStateVisibility(this.mboundView10, state, 273);
            app.ui2.DownloadBindingAdapters.setStateVisibility(this.mboundView20, state, 4096);
            app.ui2.DownloadBindingAdapters.setStateVisibility(this.mboundView22, state, 4096);
            app.ui2.DownloadBindingAdapters.setStateVisibility(this.percentTxt, state, 17);
            app.ui2.DownloadBindingAdapters.setStateVisibility(this.resumeView, state, 273);
            app.ui2.DownloadBindingAdapters.setStateVisibility(this.shareView, state, 4096);
            app.ui2.DownloadBindingAdapters.setStateVisibility(this.sizeTitle, state, 4096);
            app.ui2.DownloadBindingAdapters.setStateVisibility(this.sizeTxt, state, 4096);
            app.ui2.DownloadBindingAdapters.setStateVisibility(this.verticalLine, state, 273);
            app.ui2.DownloadBindingAdapters.setStateVisibility(this.verticalLine2, state, 4096);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // Runs on the size bit or the full-refresh bit, so a title change alone leaves sizeTxt
            // untouched.
            app.ui2.ViewBindingAdapters.bindText(this.sizeTxt, size);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            app.ui2.ViewBindingAdapters.bindText(this.titleTxt, titleString);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // A null subtitle counts as not empty and leaves the view shown, while "" gives true
            // and hides it.
            boolean userNameTxtIsEmptyMSubTit = false;
            if (subTitleString != null) {
                userNameTxtIsEmptyMSubTit = subTitleString.isEmpty();
            }

            // Visibility is decided before the text is bound, from the same snapshot of
            // subTitleString.
            app.ui2.ViewBindingAdapters.setHiddenWhen(this.userNameTxt, userNameTxtIsEmptyMSubTit);
            app.ui2.ViewBindingAdapters.bindText(this.userNameTxt, subTitleString);
        }
    }
    // dirty flag: 0x2 state, 0x4 size, 0x8 titleString, 0x10 subTitleString, 0x40 everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
