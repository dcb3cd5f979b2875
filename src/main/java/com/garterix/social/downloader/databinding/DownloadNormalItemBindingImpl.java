/*
 * Binds one download row: the setters record which variables changed as bits in mDirtyFlags and
 * request a rebind, and executeBindings later copies and clears those bits and updates only the
 * views that depend on them. Bits 0x1 to 0x80 belong to the eight rebinding setters in declaration
 * order. Bit 0x200 marks a full rebind; invalidateAll sets it, and every update block also tests
 * it. A state change restyles the status views and both button labels, while the other blocks fill
 * the duration, preview, size, subtitle and title. Clicks on the preview card come back through
 * _internalCallbackOnClick, which asks the main view model to play the stored download.
 */
package com.garterix.social.downloader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;

import callback.ClickCallback;

import app.ui2.AndroidUtilsKt;
import app.ui2.DownloadBindingAdapters;
import app.ui2.ViewBindingAdapters;

public class DownloadNormalItemBindingImpl extends DownloadNormalItemBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 17 to 22 of the bindings array so mapBindings can place
        // those views by id; slots 0 to 16 hold the other bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.play_video_v, 17);
        sViewsWithIds.put(R.id.view_gradient_icon, 18);
        sViewsWithIds.put(R.id.social_icon, 19);
        sViewsWithIds.put(R.id.left_button, 20);
        sViewsWithIds.put(R.id.vertical_line, 21);
        sViewsWithIds.put(R.id.right_button, 22);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Built once in the constructor with source id 1 and attached to previewCv during a full
     * rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DownloadNormalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 23-element array with one slot per bound view, which
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DownloadNormalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor parameters exactly, because each
        // slot is cast to the type of its position: bgVideoTime takes slot 3 and leftButton takes
        // slot 20. A swapped slot could fail the cast or wire the wrong view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[18]
            );
        // Resets the tags of the views that mapBindings located. Views found by id alone, such as
        // leftButton and rightButton, are not touched.
        this.bgVideoTime.setTag(null);
        this.clock.setTag(null);
        this.downloadFl.setTag(null);
        this.downloadPg.setTag(null);
        this.durationTxt.setTag(null);
        this.failedStateImg.setTag(null);
        this.failedStateText.setTag(null);
        this.leftButtonTxt.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.percentTxt.setTag(null);
        this.previewCv.setTag(null);
        this.previewImg.setTag(null);
        this.rightButtonTxt.setTag(null);
        this.sizeLabel.setTag(null);
        this.sizeTxt.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with the full-rebind bit 0x200, so
        // the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every update block also tests 0x200, so a full rebind
                // covers all variables and any pending per-variable bits are not needed.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings clears the flags, including right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id maps to the setter whose notifyPropertyChanged uses the same number; for
        // example, 13 reaches setState. An unknown id leaves the binding untouched and returns
        // false, so the caller can tell the layout has no such variable.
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
        else if (8 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setDownloadInfo((model.DownloadInfo) variable);
        }
        else if (15 == variableId) {
            setTitleString((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setSubTitleString((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setDuration((java.lang.Long) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.garterix.social.downloader.function.download.DownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.garterix.social.downloader.function.main.MainFragmentViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // No block in executeBindings tests bit 0x1, so setting it only schedules a pass; the
            // model is read fresh when the preview is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // requestRebind schedules executeBindings rather than running it, so several setters
        // called together share one pass with their bits ORed.
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable com.garterix.social.downloader.function.home.adapter.DownloadState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x2 triggers the state block, which restyles the status views and rewrites both
            // button labels.
            mDirtyFlags |= 0x2L;
        }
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
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setDownloadInfo(@Nullable model.DownloadInfo DownloadInfo) {
        this.mDownloadInfo = DownloadInfo;
        synchronized(this) {
            // Like bit 0x1, bit 0x10 starts a pass that changes no view; the value matters only to
            // the click handler.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setTitleString(@Nullable java.lang.String TitleString) {
        this.mTitleString = TitleString;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setSubTitleString(@Nullable java.lang.String SubTitleString) {
        this.mSubTitleString = SubTitleString;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable java.lang.Long Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            // Bit 0x80 pairs with 0x200 in the 0x280 mask that reformats durationTxt.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garterix.social.downloader.function.download.DownloadViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind; nothing in executeBindings reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the local field count of 0 passed to the
        // superclass. Changes inside bound objects therefore never trigger a rebind; callers must
        // call the setters again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running on another thread after
            // this point sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garterix.social.downloader.function.home.adapter.DownloadState state = mState;
        java.lang.String subTitleString = mSubTitleString;
        java.lang.String size = mSize;
        java.lang.String imageUrl = mImageUrl;
        java.lang.String titleString = mTitleString;
        java.lang.Long duration = mDuration;

        long longDuration = 0;
        int completedViewsMask = 0;
        int failedViewsMask = 0;
        int progressViewsMask = 0;
        boolean subTitleStringIsEmpty = false;

        // safeUnbox turns a null duration into 0, so an unset duration is formatted as 0; when
        // neither bit is set, the value is unused and stays 0.
        longDuration = (dirtyFlags & 0x280L) != 0L ? ViewDataBinding.safeUnbox(duration) : 0L;

        // Runs on a state change or a full rebind. A null state (not set yet) hides the state views
        // and gives the left button the resume label.
        if ((dirtyFlags & 0x202L) != 0L) {
            // These three masks are fixed, and each group of status views shares one of them, so
            // views in a group are styled alike for the same state.
            progressViewsMask = 0x11;
            completedViewsMask = 0x1000;
            failedViewsMask = 0x100;
            DownloadBindingAdapters.bindStateStyle(this.bgVideoTime, state, completedViewsMask);
            DownloadBindingAdapters.bindStateStyle(this.clock, state, completedViewsMask);
            DownloadBindingAdapters.bindStateStyle(this.downloadFl, state, progressViewsMask);
            DownloadBindingAdapters.bindStateStyle(this.downloadPg, state, progressViewsMask);
            DownloadBindingAdapters.bindStateStyle(this.durationTxt, state, completedViewsMask);
            DownloadBindingAdapters.bindStateStyle(this.failedStateImg, state, failedViewsMask);
            DownloadBindingAdapters.bindStateStyle(this.failedStateText, state, failedViewsMask);
            // the left button's text and icon follow the state's ordinal
            AppCompatTextView leftButtonTxt = this.leftButtonTxt;
            leftButtonTxt.setVisibility(View.VISIBLE);
            // The label depends on constant order in DownloadState: ordinal 0 shows pause, 3
            // shows delete, and any other shows resume. Reordering that enum changes which label a
            // state gets.
            int ordinal = state != null ? state.ordinal() : -1;
            if (ordinal == 0) {
                leftButtonTxt.setText(R.string.home_fragment_pause_button);
                leftButtonTxt.setTextColor(ContextCompat.getColor(leftButtonTxt.getContext(), R.color.home_fragment_blue_text));
                leftButtonTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_main_pause_blue_icon, 0, 0, 0);
                leftButtonTxt.setCompoundDrawablePadding(AndroidUtilsKt.dpToPx(leftButtonTxt, 4.0F));
            } else if (ordinal == 3) {
                leftButtonTxt.setText(R.string.home_fragment_delete_button);
                leftButtonTxt.setTextColor(ContextCompat.getColor(leftButtonTxt.getContext(), R.color.home_fragment_blue_text));
                leftButtonTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_main_trash_black_icon, 0, 0, 0);
                leftButtonTxt.setCompoundDrawablePadding(AndroidUtilsKt.dpToPx(leftButtonTxt, 4.0F));
            } else {
                leftButtonTxt.setText(R.string.home_fragment_resume_button);
                leftButtonTxt.setTextColor(ContextCompat.getColor(leftButtonTxt.getContext(), R.color.home_fragment_blue_text));
                leftButtonTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_main_download_blue_icon, 0, 0, 0);
                leftButtonTxt.setCompoundDrawablePadding(AndroidUtilsKt.dpToPx(leftButtonTxt, 4.0F));
            }
            DownloadBindingAdapters.bindStateStyle(this.percentTxt, state, progressViewsMask);
            // The right button text is set by its own adapter from the state alone, without the
            // ordinal switch used for the left button.
            DownloadBindingAdapters.bindRightButtonTxt(this.rightButtonTxt, state);
            DownloadBindingAdapters.bindStateStyle(this.sizeLabel, state, completedViewsMask);
            DownloadBindingAdapters.bindStateStyle(this.sizeTxt, state, completedViewsMask);
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            ViewBindingAdapters.setDurationText(this.durationTxt, longDuration);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Set only on a full rebind, meaning at construction or after invalidateAll. The
            // listener reads the variables when clicked, so later setter calls need no rebinding
            // here.
            this.previewCv.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // Runs when the image URL changes (bit 0x8); a null URL is passed to loadPreview as
            // is.
            ViewBindingAdapters.loadPreview(this.previewImg, imageUrl);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            ViewBindingAdapters.setText(this.sizeTxt, size);
        }
        if ((dirtyFlags & 0x240L) != 0) {
                // A null subtitle leaves the flag false, so setGone receives true only for an
                // empty string such as "" and false for both null and "abc".
                if (subTitleString != null) {
                    subTitleStringIsEmpty = subTitleString.isEmpty();
                }
            ViewBindingAdapters.setGone(this.subTitle, subTitleStringIsEmpty);
            ViewBindingAdapters.setText(this.subTitle, subTitleString);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            ViewBindingAdapters.setText(this.title, titleString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the variables at click time rather than when the listener was attached, so the
        // click uses the row's latest DownloadInfo. sourceId is ignored because mCallback1 is the
        // only callback.
        model.DownloadInfo downloadInfo = mDownloadInfo;
        com.garterix.social.downloader.function.main.MainFragmentViewModel mainViewModel = mMainViewModel;
        // mainViewModel != null
        boolean mainViewModelJavaLangObjectNull = false;
        mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
        if (mainViewModelJavaLangObjectNull) {
            // With no main view model set, the click does nothing; downloadInfo itself is passed
            // even when null.
            mainViewModel.playVideo(downloadInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
