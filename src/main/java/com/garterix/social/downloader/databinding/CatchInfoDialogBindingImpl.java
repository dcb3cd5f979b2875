package com.garterix.social.downloader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.downloader.function.dialog.catcher.CatchInfoDialogViewModel;
import com.garterix.social.downloader.function.home.adapter.DownloadState;
import com.garterix.social.downloader.function.main.MainFragmentViewModel;

import author.AuthorInfo;

import callback.ClickCallback;

import catchinfo.CatchVideoInfoContract.CatchVideoInfoModel;

import model.DownloadInfo;
import download.MediaFileInfo;

import app.ui2.AndroidUtilsKt;
import app.ui2.DownloadBindingAdapters;
import app.ui2.ViewBindingAdapters;

/**
 * Binds the catch-info dialog layout to its variables. Each variable owns one bit in mDirtyFlags
 * and 0x100 means a full rebind. The three buttons send their clicks back through
 * _internalCallbackOnClick.
 */
public class CatchInfoDialogBindingImpl extends CatchInfoDialogBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions, mapped to slots 27 to 32 of the bindings
     * array. Slots 0 to 26 are the views found through binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_horizontal_expand, 27);
        sViewsWithIds.put(R.id.parent_cl, 28);
        sViewsWithIds.put(R.id.thumbnail_cv, 29);
        sViewsWithIds.put(R.id.native_layout, 30);
        sViewsWithIds.put(R.id.native_container, 31);
        sViewsWithIds.put(R.id.line_horizontal_1, 32);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll narrows this to 0x100.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;

    public CatchInfoDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the size of the bindings array, slots 0 to 32. It has to grow if a slot above 32
        // is ever used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private CatchInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the CatchInfoDialogBinding constructor. A swapped index
        // casts the wrong view, and many of them share one type. The 0 means there are no
        // observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (android.view.View) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[13], (android.view.View) bindings[24], (androidx.appcompat.widget.AppCompatTextView) bindings[25], (androidx.cardview.widget.CardView) bindings[8], (android.widget.ProgressBar) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[14], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[15], (androidx.appcompat.widget.AppCompatTextView) bindings[16], (androidx.appcompat.widget.AppCompatTextView) bindings[32], (androidx.appcompat.widget.AppCompatTextView) bindings[19], (androidx.appcompat.widget.AppCompatImageView) bindings[27], (androidx.recyclerview.widget.RecyclerView) bindings[26], (android.widget.FrameLayout) bindings[31], (android.widget.FrameLayout) bindings[30], (androidx.constraintlayout.widget.ConstraintLayout) bindings[28], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (android.view.View) bindings[20], (androidx.appcompat.widget.AppCompatTextView) bindings[21], (android.view.View) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (android.view.View) bindings[22], (androidx.appcompat.widget.AppCompatTextView) bindings[23], (androidx.appcompat.widget.AppCompatTextView) bindings[17], (androidx.appcompat.widget.AppCompatTextView) bindings[18], (androidx.cardview.widget.CardView) bindings[29], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        // Clears the binding marker tags that were used to find these views, so later calls to
        // getTag on them return null.
        this.cancelButton.setTag(null);
        this.cancelTxt.setTag(null);
        this.deleteButton.setTag(null);
        this.deleteTxt.setTag(null);
        this.downloadFl.setTag(null);
        this.downloadPg.setTag(null);
        this.downloadStatus.setTag(null);
        this.downloadedTitle.setTag(null);
        this.durationLabel.setTag(null);
        this.durationTxt.setTag(null);
        this.fileTitle.setTag(null);
        this.fileTxt.setTag(null);
        this.lineHorizontal2.setTag(null);
        this.listLink.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.percentTxt.setTag(null);
        this.playButton.setTag(null);
        this.playTxt.setTag(null);
        this.resumeButton.setTag(null);
        this.resumeTxt.setTag(null);
        this.shareButton.setTag(null);
        this.shareTxt.setTag(null);
        this.sizeTitle.setTag(null);
        this.sizeTxt.setTag(null);
        this.titleTxt.setTag(null);
        this.userNameTxt.setTag(null);
        setRootTag(root);
        // The second argument is the source id switched on in _internalCallbackOnClick: 1 is
        // pause/resume, 2 is play, 3 is share. The field names do not follow those numbers.
        this.mCallback2 = new ClickCallback(this, 1);
        this.mCallback4 = new ClickCallback(this, 3);
        this.mCallback3 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x100 alone selects every block in
                // executeBindings, so any per-variable bits would be redundant.
                mDirtyFlags = 0x100L;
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
        // Variable ids are the generated BR constants. Returning false tells the caller this
        // layout has no such variable.
        boolean variableSet = true;
        if (11 == variableId) {
            setMainViewModel((com.garterix.social.downloader.function.main.MainFragmentViewModel) variable);
        }
        else if (13 == variableId) {
            setState((com.garterix.social.downloader.function.home.adapter.DownloadState) variable);
        }
        else if (7 == variableId) {
            setId((java.lang.Long) variable);
        }
        else if (12 == variableId) {
            setSize((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setTitleString((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setCatchVideoInfoModel((CatchVideoInfoModel) variable);
        }
        else if (14 == variableId) {
            setSubTitleString((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.garterix.social.downloader.function.dialog.catcher.CatchInfoDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same pattern: store the value, mark its bit under the lock, then
     * notify and schedule a rebind. The bits are 0x1 main view model, 0x2 state, 0x4 id, 0x8 size,
     * 0x10 title, 0x20 catch model, 0x40 subtitle and 0x80 view model.
     */
    @Override
    public void setMainViewModel(@Nullable com.garterix.social.downloader.function.main.MainFragmentViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable com.garterix.social.downloader.function.home.adapter.DownloadState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setId(@Nullable java.lang.Long Id) {
        this.mId = Id;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setSize(@Nullable java.lang.String Size) {
        this.mSize = Size;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setTitleString(@Nullable java.lang.String TitleString) {
        this.mTitleString = TitleString;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setCatchVideoInfoModel(@Nullable CatchVideoInfoModel CatchVideoInfoModel) {
        this.mCatchVideoInfoModel = CatchVideoInfoModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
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
    public void setViewModel(@Nullable com.garterix.social.downloader.function.dialog.catcher.CatchInfoDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means a setter running meanwhile sets its
            // bit on the cleared value and schedules its own rebind. Its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local. Bits 0x1, 0x4 and 0x80 appear in no mask below:
        // the main view model, id and view model change no views and are read only at click time.
        DownloadState state = mState;
        java.lang.String size = mSize;
        java.lang.String titleString = mTitleString;
        CatchVideoInfoModel catchVideoInfoModel = mCatchVideoInfoModel;
        java.lang.String subTitleString = mSubTitleString;
        boolean subTitleEmpty = false;

        // masks of the download states in which each group of views is shown
        int completedInfoMask = 0;
        int linkListMask = 0;
        int progressBarMask = 0;
        int progressControlsMask = 0;

        AuthorInfo authorInfo = null;
        DownloadInfo downloadInfo = null;
        MediaFileInfo mediaFileInfo = null;
        long authorDuration = 0;
        java.lang.String authorAvatar = null;
        java.lang.String fileName = null;
        boolean durationUnknown = false;

        // 0x102 means the state changed or a full rebind is due. The mask values are constants and
        // are only handed to setVisibleForStates.
        if ((dirtyFlags & 0x102L) != 0) {
            completedInfoMask = 4096;
            linkListMask = 65536;
            progressBarMask = 17;
            progressControlsMask = 273;
        }
        // 0x120 means the catch model changed or a full rebind is due. Any link from the model to
        // its author, download or media file may be null, and a missing link keeps the defaults. A
        // null author therefore gives a duration of 0, not -1, and the label stays visible.
        if ((dirtyFlags & 0x120L) != 0) {
            if (catchVideoInfoModel != null) {
                authorInfo = catchVideoInfoModel.authorInfo;
                downloadInfo = catchVideoInfoModel.downloadInfo;
            }
            if (authorInfo != null) {
                authorDuration = authorInfo.duration;
                authorAvatar = authorInfo.avatarUrl;
            }
            if (downloadInfo != null) {
                mediaFileInfo = downloadInfo.mediaFileInfo;
            }
            // a duration of -1 marks an unknown duration
            durationUnknown = authorDuration == -1L;
            if (mediaFileInfo != null) {
                fileName = mediaFileInfo.fileName;
            }
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // A null subtitle leaves subTitleEmpty false, so userNameTxt is not hidden and simply
            // receives null text.
            if(subTitleString != null) {
                subTitleEmpty = subTitleString.isEmpty();
            }
        }
        if ((dirtyFlags & 0x102L) != 0) {
            DownloadBindingAdapters.setVisibleForStates(this.cancelButton, state, progressControlsMask);
            DownloadBindingAdapters.setVisibleForStates(this.cancelTxt, state, progressControlsMask);
            DownloadBindingAdapters.setVisibleForStates(this.deleteButton, state, completedInfoMask);
            DownloadBindingAdapters.setVisibleForStates(this.deleteTxt, state, completedInfoMask);
            DownloadBindingAdapters.setVisibleForStates(this.downloadFl, state, progressBarMask);
            DownloadBindingAdapters.setVisibleForStates(this.downloadPg, state, progressBarMask);

            // status label: text and icon follow the download state
            AppCompatTextView downloadStatus = this.downloadStatus;
            // Reset to visible first, because an earlier bind may have left it GONE through the
            // default branch.
            downloadStatus.setVisibility(View.VISIBLE);
            // This switches on the ordinal, so the cases follow DownloadState's declaration order.
            // 0 shows the downloading text, 1 the pause text, 2 the failure text with an icon, and
            // any later state hides the label. Reordering the enum changes this mapping.
            switch (state.ordinal()) {
                case 0:
                    downloadStatus.setText(R.string.home_fragment_downloading);
                    // Clears a warning icon that a previous failed-state bind may have left.
                    downloadStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    break;
                case 1:
                    downloadStatus.setText(R.string.home_fragment_pause);
                    downloadStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    break;
                case 2:
                    downloadStatus.setText(R.string.home_fragment_download_failed);
                    downloadStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_warning_icon, 0, 0, 0);
                    // Leaves a 6 dp gap between the warning icon and the text.
                    downloadStatus.setCompoundDrawablePadding(AndroidUtilsKt.dpToPx(downloadStatus, 6.0F));
                    break;
                default:
                    downloadStatus.setVisibility(View.GONE);
                    break;
            }

            // Runs after the switch, so the state mask has the final say over visibility.
            DownloadBindingAdapters.setVisibleForStates(this.downloadStatus, state, progressControlsMask);
            DownloadBindingAdapters.setVisibleForStates(this.downloadedTitle, state, completedInfoMask);
            DownloadBindingAdapters.setVisibleForStates(this.fileTitle, state, completedInfoMask);
            DownloadBindingAdapters.setVisibleForStates(this.fileTxt, state, completedInfoMask);
            DownloadBindingAdapters.setVisibleForStates(this.lineHorizontal2, state, completedInfoMask);
            DownloadBindingAdapters.setVisibleForStates(this.listLink, state, linkListMask);
            DownloadBindingAdapters.setVisibleForStates(this.percentTxt, state, progressBarMask);
            DownloadBindingAdapters.setVisibleForStates(this.playButton, state, completedInfoMask);
            DownloadBindingAdapters.setVisibleForStates(this.playTxt, state, completedInfoMask);
            DownloadBindingAdapters.setVisibleForStates(this.resumeButton, state, progressControlsMask);

            // pause/resume label: shows the action the button will perform
            AppCompatTextView resumeTxt = this.resumeTxt;
            resumeTxt.setVisibility(View.VISIBLE);
            // Uses the same ordinal order: 0 offers pause, 1 and 2 both offer resume, and later
            // states hide the label.
            switch (state.ordinal()) {
                case 0:
                    resumeTxt.setText(R.string.home_fragment_pause_button);
                    resumeTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_main_pause_white_icon, 0, 0, 0);
                    resumeTxt.setCompoundDrawablePadding(AndroidUtilsKt.dpToPx(resumeTxt, 8.0F));
                    break;
                case 1:
                case 2:
                    resumeTxt.setText(R.string.home_fragment_resume_button);
                    resumeTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bottom_sheet_resume_white_icon, 0, 0, 0);
                    resumeTxt.setCompoundDrawablePadding(AndroidUtilsKt.dpToPx(resumeTxt, 8.0F));
                    break;
                default:
                    resumeTxt.setVisibility(View.GONE);
                    break;
            }

            // Runs after the switch for the same reason as the status label.
            DownloadBindingAdapters.setVisibleForStates(this.resumeTxt, state, progressControlsMask);
            DownloadBindingAdapters.setVisibleForStates(this.shareButton, state, completedInfoMask);
            DownloadBindingAdapters.setVisibleForStates(this.shareTxt, state, completedInfoMask);
            DownloadBindingAdapters.setVisibleForStates(this.sizeTitle, state, completedInfoMask);
            DownloadBindingAdapters.setVisibleForStates(this.sizeTxt, state, completedInfoMask);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // The label is hidden only when the duration is exactly -1.
            ViewBindingAdapters.setInvisibleIf(this.durationLabel, durationUnknown);
            ViewBindingAdapters.setDuration(this.durationTxt, authorDuration);
            ViewBindingAdapters.bindText(this.fileTxt, fileName);
            ViewBindingAdapters.loadImage(this.mboundView1, authorAvatar);
        }
        // Listeners are attached only on a full rebind. The callbacks are final and read the
        // current variables when clicked, so later variable changes need no rebinding here.
        if ((dirtyFlags & 0x100L) != 0) {
            this.playButton.setOnClickListener(mCallback3);
            this.resumeButton.setOnClickListener(mCallback2);
            this.shareButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            ViewBindingAdapters.bindText(this.sizeTxt, size);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            ViewBindingAdapters.bindText(this.titleTxt, titleString);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // An empty subtitle hides the view. The text is still assigned afterwards.
            ViewBindingAdapters.setGoneIf(this.userNameTxt, subTitleEmpty);
            ViewBindingAdapters.bindText(this.userNameTxt, subTitleString);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the ClickCallback instances created in the constructor.
        switch (sourceId) {
            case 1: {
                java.lang.Long id = mId;
                CatchInfoDialogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The id may be null and is passed on unchecked.
                    viewModel.pauseOrResume(id);
                }
                break;
            }
            case 2: {
                MainFragmentViewModel mainViewModel = mMainViewModel;
                CatchVideoInfoModel catchVideoInfoModel = mCatchVideoInfoModel;
                if (mainViewModel != null) {
                    // Only the main view model is checked, so a null catch model is still passed
                    // to playVideo.
                    mainViewModel.playVideo(catchVideoInfoModel);
                }
                break;
            }
            case 3: {
                MainFragmentViewModel mainViewModel = mMainViewModel;
                CatchVideoInfoModel catchVideoInfoModel = mCatchVideoInfoModel;
                // Both must be present, because downloadInfo is read from the catch model.
                if (mainViewModel != null && catchVideoInfoModel != null) {
                    mainViewModel.showShareDialogInfo(catchVideoInfoModel.downloadInfo);
                }
                break;
            }
        }
    }
}
