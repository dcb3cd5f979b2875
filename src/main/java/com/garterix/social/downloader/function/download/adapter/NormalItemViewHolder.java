/*
 * Draws one download row and turns its two buttons into download actions on DownloadViewModel.
 * build stores the item, hands both view models to the data binding, redraws everything through
 * updateState (which ends in updateProgress) and reattaches the click listeners. The adapter's
 * payload bind may later call updateState or updateProgress alone. Each of these three entry
 * points saves the item in dataInfo, and the click handlers read that field at click time, so the
 * buttons act on the latest bound download. Deletes and cancels go through a confirm dialog first.
 */
package com.garterix.social.downloader.function.download.adapter;

import app.listeners.MultiActionClickListener;
import app.listeners.MultiClickListener;
import android.view.View;
import apputil.AppUtils;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.hdvideodownloader.videodownloaderforfacebook.R;
import com.garterix.social.downloader.databinding.DownloadNormalItemBinding;
import com.garterix.social.downloader.function.download.DownloadViewModel;
import com.garterix.social.downloader.function.main.MainFragmentViewModel;

import kotlin.Pair;

import kotlin.Unit;

import java.util.Arrays;
import java.util.Locale;

import items.DownloadItem;

import model.DownloadInfo;

import model.DownloadState;

import app.ui2.AndroidUtilsKt;

import app.ui2.ViewBindingAdapters;

public final class NormalItemViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    private final ListDownloadItemAdapter adapter;
    private final Context context;
    /**
     * Holds the last item passed to build, updateState or updateProgress; it stays null until the
     * first bind, and clicks do nothing while it is null.
     */
    private DownloadItem dataInfo;
    private final DownloadViewModel downloadViewModel;
    private final MainFragmentViewModel mainFragmentViewModels;
    private final DownloadNormalItemBinding viewBinding;

    public NormalItemViewHolder(DownloadNormalItemBinding viewBinding, DownloadViewModel downloadViewModel, MainFragmentViewModel mainFragmentViewModels, Context context, ListDownloadItemAdapter adapter) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
        this.downloadViewModel = downloadViewModel;
        this.mainFragmentViewModels = mainFragmentViewModels;
        this.context = context;
        this.adapter = adapter;
    }

    /**
     * Runs on every build, so a recycled holder replaces its listeners instead of stacking them;
     * each listener holds this holder, not an item.
     */
    private final void initOnClick() {
        DownloadNormalItemBinding downloadNormalItemBinding = this.viewBinding;
        downloadNormalItemBinding.leftButton.setOnClickListener(new MultiClickListener(this));
        downloadNormalItemBinding.rightButton.setOnClickListener(new MultiActionClickListener(this));
    }

    /** The left button's handler, which MultiClickListener calls. */
    public static void onLeftButtonClick(NormalItemViewHolder holder, View view) {
        holder.onLeftButtonClick();
    }

    /** The right button's handler, which MultiActionClickListener calls. */
    public static void onRightButtonClick(NormalItemViewHolder holder, View view) {
        holder.onRightButtonClick();
    }

    private void onLeftButtonClick() {
        // Reading dataInfo here, rather than a value captured at bind time, keeps the action
        // matched to the row's current download after partial updates.
        DownloadItem currentItem = this.dataInfo;
        if (currentItem != null) {
            DownloadInfo downloadInfo = currentItem.downloadInfo;
            if (downloadInfo != null) {
                // Ordinal 3 asks to delete, ordinal 4 resumes a failed download, others pause or resume.
                int ordinal = downloadInfo.getState().ordinal();
                // Ordinal 1 takes the same pauseOrResume call as the default branch.
                if (ordinal != 1) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            this.downloadViewModel.pauseOrResume(downloadInfo.id);
                        } else {
                            this.downloadViewModel.resumeWhenFailed(downloadInfo);
                        }
                    } else {
                        // Deleting waits for the user to confirm, and the dialog callback captures
                        // this downloadInfo, so it deletes the download seen when the button was
                        // pressed.
                        AppUtils.showConfirmDialog(this.context, R.string.confirm_delete_title, null, () -> {
                            this.downloadViewModel.delete(downloadInfo);
                            return Unit.INSTANCE;
                        });
                    }
                } else {
                    this.downloadViewModel.pauseOrResume(downloadInfo.id);
                }
            }
        }
    }

    private void onRightButtonClick() {
        DownloadItem currentItem = this.dataInfo;
        if (currentItem != null) {
            DownloadInfo downloadInfo = currentItem.downloadInfo;
            if (downloadInfo != null) {
                // A completed download is shared; every other state offers a cancel confirmation
                // that, once accepted, deletes the download through the same delete call as the
                // left button.
                if (downloadInfo.getState() == DownloadState.COMPLETED) {
                    this.downloadViewModel.share(downloadInfo);
                } else {
                    AppUtils.showConfirmDialog(this.context, R.string.confirm_cancel_title, null, () -> {
                        this.downloadViewModel.delete(downloadInfo);
                        return Unit.INSTANCE;
                    });
                }
            }
        }
    }

    /**
     * Hides the gradient overlay and binds a null icon to the social icon view, clearing whatever
     * a previous item left there.
     */
    private final void setSocialType(int socialType) {
        DownloadNormalItemBinding downloadNormalItemBinding = this.viewBinding;
        downloadNormalItemBinding.viewGradientIcon.setVisibility(View.GONE);
        AppCompatImageView bindIcon = downloadNormalItemBinding.socialIcon;
        ViewBindingAdapters.bindIcon(bindIcon, null);
    }

    private final void updateDuration(long duration) {
        this.viewBinding.setDuration(duration);
    }

    public final void build(DownloadItem data) {
        DownloadNormalItemBinding downloadNormalItemBinding = this.viewBinding;
        this.dataInfo = data;
        downloadNormalItemBinding.setViewModel(this.downloadViewModel);
        downloadNormalItemBinding.setMainViewModel(this.mainFragmentViewModels);
        // updateState also saves the item and redraws progress, so build needs no separate
        // progress call.
        updateState(data);
        initOnClick();
    }

    public final void updateProgress(DownloadItem data) {
        DownloadNormalItemBinding downloadNormalItemBinding = this.viewBinding;
        this.dataInfo = data;
        DownloadInfo downloadInfo = data.downloadInfo;
        if (downloadInfo != null) {
            // The bar is indeterminate only while the download is QUEUED; any other state shows
            // the stored percent.
            downloadNormalItemBinding.downloadPg.setIndeterminate(downloadInfo.getState() == DownloadState.QUEUED);
            downloadNormalItemBinding.downloadPg.setProgress(downloadInfo.getProgress().getPercent());
            TextView percentTxt = downloadNormalItemBinding.percentTxt;
            // A percent of 42 yields "42%": %% is the literal percent sign, and Locale.ENGLISH
            // fixes the digit style.
            String format = String.format(Locale.ENGLISH, "%d%%", Arrays.copyOf(new Object[]{Integer.valueOf(downloadInfo.getProgress().getPercent())}, 1));
            percentTxt.setText(format);
        }
    }

    public final void updateState(DownloadItem data) {
        DownloadNormalItemBinding downloadNormalItemBinding = this.viewBinding;
        this.dataInfo = data;
        DownloadInfo downloadInfo = data.downloadInfo;
        if (downloadInfo != null) {
            // Map the download state to the state shown by the item.
            DownloadState state = downloadInfo.getState();
            int ordinal = state.ordinal();
            // Ordinals 0 and 1 show as DOWNLOADING, 2 as PAUSED, 3 as DOWNLOADED and any other as
            // DOWNLOAD_FAILED, so adding or reordering DownloadState constants changes this
            // mapping.
            downloadNormalItemBinding.setState(ordinal != 0 && ordinal != 1
                    ? ordinal != 2
                    ? ordinal != 3 ? com.garterix.social.downloader.function.home.adapter.DownloadState.DOWNLOAD_FAILED
                    : com.garterix.social.downloader.function.home.adapter.DownloadState.DOWNLOADED
                    : com.garterix.social.downloader.function.home.adapter.DownloadState.PAUSED : com.garterix.social.downloader.function.home.adapter.DownloadState.DOWNLOADING);
            downloadNormalItemBinding.setDownloadInfo(downloadInfo);
            // For COMPLETED, the size, duration and preview image are read from the media file's
            // path. For any other state only the preview changes, to the request's thumbnail, and
            // size and duration keep their previous binding values.
            if (downloadInfo.getState() == DownloadState.COMPLETED) {
                downloadNormalItemBinding.setSize(AndroidUtilsKt.getFileSizeText(downloadInfo.getMediaFileInfo().getFilePath()));
                updateDuration(downloadInfo.getMediaFileInfo().getDuration());
                downloadNormalItemBinding.setImageUrl(downloadInfo.getMediaFileInfo().getFilePath());
            } else {
                downloadNormalItemBinding.setImageUrl(downloadInfo.getRequest().getThumbnail());
            }
            // A state change also needs the bar and percent text refreshed, which is why the
            // adapter's state payload covers progress too.
            updateProgress(data);
            Pair<String, String> displayNamePairFromItem = AndroidUtilsKt.getDisplayNamePairFromItem(downloadInfo);
            String title = displayNamePairFromItem.getFirst();
            String subTitle = displayNamePairFromItem.getSecond();
            downloadNormalItemBinding.setTitleString(title);
            downloadNormalItemBinding.setSubTitleString(subTitle);
            setSocialType(0);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
