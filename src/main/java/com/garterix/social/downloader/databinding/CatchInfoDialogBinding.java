/*
 * Holds the catch_info_dialog views and eight bindable values that describe a caught video and its
 * download, and gives static ways to inflate or bind that layout. Callers set each value through
 * an abstract setter; the getters return the last value stored in the matching m-field, or null
 * before any set. The overloads without a component pass DataBindingUtil's default component on to
 * the deprecated ones. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.catch_info_dialog.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import catchinfo.CatchVideoInfoContract.CatchVideoInfoModel;
import com.garterix.social.downloader.function.dialog.catcher.CatchInfoDialogViewModel;
import com.garterix.social.downloader.function.home.adapter.DownloadState;
import com.garterix.social.downloader.function.main.MainFragmentViewModel;
import com.hdvideodownloader.videodownloaderforfacebook.R;

/**
 * Data-binding base for the catch_info_dialog layout: the caught video, its resolutions and its
 * download. CatchInfoDialogBindingImpl supplies the setters and the rebinding.
 */
public abstract class CatchInfoDialogBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so only View members such as click listeners and visibility are
     * available without a cast; the same holds for deleteButton, playButton, resumeButton and
     * shareButton.
     */
    @NonNull
    public final View cancelButton;
    @NonNull
    public final AppCompatTextView cancelTxt;
    @NonNull
    public final View deleteButton;
    @NonNull
    public final AppCompatTextView deleteTxt;
    @NonNull
    public final CardView downloadFl;
    /**
     * Exposed so callers can drive progress directly, alongside percentTxt and downloadStatus.
     */
    @NonNull
    public final ProgressBar downloadPg;
    @NonNull
    public final AppCompatTextView downloadStatus;
    @NonNull
    public final AppCompatTextView downloadedTitle;
    @NonNull
    public final AppCompatTextView durationLabel;
    @NonNull
    public final AppCompatTextView durationTxt;
    @NonNull
    public final AppCompatTextView fileTitle;
    @NonNull
    public final AppCompatTextView fileTxt;
    @NonNull
    public final AppCompatTextView lineHorizontal1;
    @NonNull
    public final AppCompatTextView lineHorizontal2;
    @NonNull
    public final AppCompatImageView lineHorizontalExpand;
    /**
     * Callers attach the adapter; the binding keeps only the reference.
     */
    @NonNull
    public final RecyclerView listLink;
    /**
     * Empty containers that callers fill with an ad view at run time.
     */
    @NonNull
    public final FrameLayout nativeContainer;
    @NonNull
    public final FrameLayout nativeLayout;
    /**
     * A ConstraintLayout inside the dialog, exposed for callers.
     */
    @NonNull
    public final ConstraintLayout parentCl;
    @NonNull
    public final AppCompatTextView percentTxt;
    @NonNull
    public final View playButton;
    @NonNull
    public final AppCompatTextView playTxt;
    @NonNull
    public final View resumeButton;
    @NonNull
    public final AppCompatTextView resumeTxt;
    @NonNull
    public final View shareButton;
    @NonNull
    public final AppCompatTextView shareTxt;
    @NonNull
    public final AppCompatTextView sizeTitle;
    @NonNull
    public final AppCompatTextView sizeTxt;
    @NonNull
    public final CardView thumbnailCv;
    @NonNull
    public final AppCompatTextView titleTxt;
    @NonNull
    public final AppCompatTextView userNameTxt;

    /**
     * The eight values below start as null and are written only by their abstract setters.
     */
    @Bindable
    public MainFragmentViewModel mMainViewModel;

    /**
     * A DownloadState value; null until setState is called.
     */
    @Bindable
    public DownloadState mState;

    /**
     * Boxed, so null can stand for no value yet.
     */
    @Bindable
    public Long mId;

    /**
     * Kept as ready text rather than a number; callers format it before calling setSize.
     */
    @Bindable
    public String mSize;

    @Bindable
    public String mTitleString;

    /**
     * CatchVideoInfoModel comes from the CatchVideoInfoContract type.
     */
    @Bindable
    public CatchVideoInfoModel mCatchVideoInfoModel;

    @Bindable
    public String mSubTitleString;

    /**
     * The dialog's own view model, separate from mMainViewModel above.
     */
    @Bindable
    public CatchInfoDialogViewModel mViewModel;

    /**
     * Argument order must match the bindings[] casts in CatchInfoDialogBindingImpl.
     */
    public CatchInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View cancelButton,
            AppCompatTextView cancelTxt,
            View deleteButton,
            AppCompatTextView deleteTxt,
            CardView downloadFl,
            ProgressBar downloadPg,
            AppCompatTextView downloadStatus,
            AppCompatTextView downloadedTitle,
            AppCompatTextView durationLabel,
            AppCompatTextView durationTxt,
            AppCompatTextView fileTitle,
            AppCompatTextView fileTxt,
            AppCompatTextView lineHorizontal1,
            AppCompatTextView lineHorizontal2,
            AppCompatImageView lineHorizontalExpand,
            RecyclerView listLink,
            FrameLayout nativeContainer,
            FrameLayout nativeLayout,
            ConstraintLayout parentCl,
            AppCompatTextView percentTxt,
            View playButton,
            AppCompatTextView playTxt,
            View resumeButton,
            AppCompatTextView resumeTxt,
            View shareButton,
            AppCompatTextView shareTxt,
            AppCompatTextView sizeTitle,
            AppCompatTextView sizeTxt,
            CardView thumbnailCv,
            AppCompatTextView titleTxt,
            AppCompatTextView userNameTxt) {
        // Each view is stored once here; all view fields are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.cancelTxt = cancelTxt;
        this.deleteButton = deleteButton;
        this.deleteTxt = deleteTxt;
        this.downloadFl = downloadFl;
        this.downloadPg = downloadPg;
        this.downloadStatus = downloadStatus;
        this.downloadedTitle = downloadedTitle;
        this.durationLabel = durationLabel;
        this.durationTxt = durationTxt;
        this.fileTitle = fileTitle;
        this.fileTxt = fileTxt;
        this.lineHorizontal1 = lineHorizontal1;
        this.lineHorizontal2 = lineHorizontal2;
        this.lineHorizontalExpand = lineHorizontalExpand;
        this.listLink = listLink;
        this.nativeContainer = nativeContainer;
        this.nativeLayout = nativeLayout;
        this.parentCl = parentCl;
        this.percentTxt = percentTxt;
        this.playButton = playButton;
        this.playTxt = playTxt;
        this.resumeButton = resumeButton;
        this.resumeTxt = resumeTxt;
        this.shareButton = shareButton;
        this.shareTxt = shareTxt;
        this.sizeTitle = sizeTitle;
        this.sizeTxt = sizeTxt;
        this.thumbnailCv = thumbnailCv;
        this.titleTxt = titleTxt;
        this.userNameTxt = userNameTxt;
    }

    /**
     * Every abstract setter is expected to store its value in the matching m-field, since the
     * getters read those fields.
     */
    public abstract void setMainViewModel(@Nullable MainFragmentViewModel mainViewModel);

    @Nullable
    public MainFragmentViewModel getMainViewModel() {
        // Returns the last value set, or null; the getters below work the same way.
        return mMainViewModel;
    }

    /**
     * A state value for the download shown in the dialog.
     */
    public abstract void setState(@Nullable DownloadState state);

    @Nullable
    public DownloadState getState() {
        return mState;
    }

    /**
     * Takes a boxed Long, so null is accepted.
     */
    public abstract void setId(@Nullable Long id);

    @Nullable
    public Long getId() {
        return mId;
    }

    /**
     * Takes text, not a byte count.
     */
    public abstract void setSize(@Nullable String size);

    @Nullable
    public String getSize() {
        return mSize;
    }

    /**
     * Takes the title as a ready string.
     */
    public abstract void setTitleString(@Nullable String titleString);

    @Nullable
    public String getTitleString() {
        return mTitleString;
    }

    /**
     * Takes the model for the caught video.
     */
    public abstract void setCatchVideoInfoModel(@Nullable CatchVideoInfoModel catchVideoInfoModel);

    @Nullable
    public CatchVideoInfoModel getCatchVideoInfoModel() {
        return mCatchVideoInfoModel;
    }

    /**
     * Takes the subtitle as a ready string.
     */
    public abstract void setSubTitleString(@Nullable String subTitleString);

    @Nullable
    public String getSubTitleString() {
        return mSubTitleString;
    }

    /**
     * Takes the dialog's own view model.
     */
    public abstract void setViewModel(@Nullable CatchInfoDialogViewModel viewModel);

    @Nullable
    public CatchInfoDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CatchInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false root only supplies layout params for the dialog content.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CatchInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the binding class that inflateInternal builds.
        return ViewDataBinding.<CatchInfoDialogBinding>inflateInternal(inflater, R.layout.catch_info_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static CatchInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Suits a dialog's content view, since no parent is involved.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CatchInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root means no parent layout params and no attaching.
        return ViewDataBinding.<CatchInfoDialogBinding>inflateInternal(inflater, R.layout.catch_info_dialog, null, false, component);
    }

    public static CatchInfoDialogBinding bind(@NonNull View view) {
        // Use this when the layout was inflated without data binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a catch_info_dialog layout.
     */
    @Deprecated
    public static CatchInfoDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the binding that the layout id maps to; the view must be the root of
        // catch_info_dialog.
        return (CatchInfoDialogBinding)bind(component, view, R.layout.catch_info_dialog);
    }
}
