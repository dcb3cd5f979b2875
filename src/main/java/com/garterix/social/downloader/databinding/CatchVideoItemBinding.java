/*
 * Declares the binding for the catch_video_item layout: final references to its views, six
 * bindable values with getters, abstract setters, and static factories that either inflate the
 * layout or bind an existing view from it. The views are fixed once the constructor has run, while
 * the values change only through setters that a subclass must supply.
 */
package com.garterix.social.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.downloader.function.home.HomeViewModel;
import com.garterix.social.downloader.function.home.adapter.DownloadState;
import com.garterix.social.downloader.function.main.MainFragmentViewModel;

/**
 * Abstract because the setters have no body here; the subclass provides them and the rebinding
 * behind them.
 */
public abstract class CatchVideoItemBinding extends ViewDataBinding {

    /**
     * Bindable values read by the layout's expressions; each stays null until its setter runs, and
     * the getters below return the field as it stands.
     */
    @Bindable
    public MainFragmentViewModel mMainViewModel;

    @Bindable
    public String mSize;

    @Bindable
    public DownloadState mState;

    @Bindable
    public String mSubTitleString;

    @Bindable
    public String mTitleString;

    /**
     * Typed as HomeViewModel here, while the catch-info dialog binding uses its own dialog view
     * model for the same role.
     */
    @Bindable
    public HomeViewModel mViewModel;

    @NonNull
    public final AppCompatTextView cancelTxt;

    @NonNull
    public final View cancelView;

    @NonNull
    public final AppCompatImageView closeImg;

    @NonNull
    public final View deleteView;

    @NonNull
    public final CardView downloadFl;

    @NonNull
    public final ProgressBar downloadPg;

    @NonNull
    public final AppCompatTextView downloadedTitle;

    @NonNull
    public final AppCompatTextView durationLabel;

    @NonNull
    public final AppCompatTextView durationTxt;

    @NonNull
    public final AppCompatImageView failedStateImg;

    @NonNull
    public final AppCompatTextView failedStateText;

    @NonNull
    public final AppCompatTextView fileTitle;

    @NonNull
    public final AppCompatTextView fileTxt;

    @NonNull
    public final AppCompatTextView lineHorizontal1;

    @NonNull
    public final LinearLayout listLink;

    @NonNull
    public final AppCompatTextView percentTxt;

    @NonNull
    public final AppCompatImageView previewImg;

    @NonNull
    public final View resumeView;

    @NonNull
    public final View shareView;

    @NonNull
    public final AppCompatTextView sizeTitle;

    @NonNull
    public final AppCompatTextView sizeTxt;

    @NonNull
    public final CardView thumbnailImg;

    @NonNull
    public final AppCompatTextView titleTxt;

    @NonNull
    public final AppCompatTextView userNameTxt;

    @NonNull
    public final View verticalLine;

    @NonNull
    public final View verticalLine2;

    /**
     * Arguments must arrive in this exact order, since every view parameter is stored in the field
     * of the same name; _localFieldCount goes straight to the superclass.
     */
    public CatchVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView cancelTxt, View cancelView, AppCompatImageView closeImg, View deleteView, CardView downloadFl, ProgressBar downloadPg, AppCompatTextView downloadedTitle, AppCompatTextView durationLabel, AppCompatTextView durationTxt, AppCompatImageView failedStateImg, AppCompatTextView failedStateText, AppCompatTextView fileTitle, AppCompatTextView fileTxt, AppCompatTextView lineHorizontal1, LinearLayout listLink, AppCompatTextView percentTxt, AppCompatImageView previewImg, View resumeView, View shareView, AppCompatTextView sizeTitle, AppCompatTextView sizeTxt, CardView thumbnailImg, AppCompatTextView titleTxt, AppCompatTextView userNameTxt, View verticalLine, View verticalLine2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelTxt = cancelTxt;
        this.cancelView = cancelView;
        this.closeImg = closeImg;
        this.deleteView = deleteView;
        this.downloadFl = downloadFl;
        this.downloadPg = downloadPg;
        this.downloadedTitle = downloadedTitle;
        this.durationLabel = durationLabel;
        this.durationTxt = durationTxt;
        this.failedStateImg = failedStateImg;
        this.failedStateText = failedStateText;
        this.fileTitle = fileTitle;
        this.fileTxt = fileTxt;
        this.lineHorizontal1 = lineHorizontal1;
        this.listLink = listLink;
        this.percentTxt = percentTxt;
        this.previewImg = previewImg;
        this.resumeView = resumeView;
        this.shareView = shareView;
        this.sizeTitle = sizeTitle;
        this.sizeTxt = sizeTxt;
        this.thumbnailImg = thumbnailImg;
        this.titleTxt = titleTxt;
        this.userNameTxt = userNameTxt;
        this.verticalLine = verticalLine;
        this.verticalLine2 = verticalLine2;
    }

    /**
     * Declared without a body; the subclass decides how a new subtitle reaches the views.
     */
    public abstract void setSubTitleString(@Nullable String subTitleString);

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setTitleString(@Nullable String titleString);

    @Nullable
    public MainFragmentViewModel getMainViewModel() {
        return mMainViewModel;
    }

    public abstract void setMainViewModel(@Nullable MainFragmentViewModel mainViewModel);

    @Nullable
    public String getSize() {
        return mSize;
    }

    @Nullable
    public DownloadState getState() {
        return mState;
    }

    @Nullable
    public String getTitleString() {
        return mTitleString;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    public abstract void setSize(@Nullable String size);

    @Nullable
    public String getSubTitleString() {
        return mSubTitleString;
    }

    public abstract void setState(@Nullable DownloadState state);

    /**
     * Uses the default component from DataBindingUtil and otherwise behaves like the four-argument
     * overload.
     */
    @NonNull
    public static CatchVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CatchVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates catch_video_item into root and attaches it only when attachToRoot is true,
        // returning the binding tied to the new view tree.
        return ViewDataBinding.<CatchVideoItemBinding>inflateInternal(inflater, R.layout.catch_video_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CatchVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, but with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CatchVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and no attaching, layout parameters from a parent view are not
        // applied to the inflated root.
        return ViewDataBinding.<CatchVideoItemBinding>inflateInternal(inflater, R.layout.catch_video_item, null, false, bindingComponent);
    }

    public static CatchVideoItemBinding bind(@NonNull View view) {
        // For a view already inflated from catch_video_item; it uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CatchVideoItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The superclass bind looks up the binding for this layout id on the view, and the result
        // is cast to this type.
        return (CatchVideoItemBinding)bind(bindingComponent, view, R.layout.catch_video_item);
    }

}
