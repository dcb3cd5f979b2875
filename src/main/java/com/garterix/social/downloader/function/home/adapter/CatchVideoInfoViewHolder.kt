/*
 * Binds one captured-video row: build stores the model, attaches both view models, fills title and
 * subtitle, then either shows download state and progress or, when no download exists yet, lists
 * one clickable choice per resolution. The videoInfo field holds the latest model and is refreshed
 * by build, updateProgress and updateState, so click handlers always act on the item currently
 * shown. The adapter calls build for full binds and updateProgress or updateState alone for
 * partial rebinds.
 */
package com.garterix.social.downloader.function.home.adapter

import apputil.AppUtils
import author.VideoResolution
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.hdvideodownloader.videodownloaderforfacebook.R
import com.garterix.social.downloader.databinding.CatchVideoItemBinding
import com.garterix.social.downloader.databinding.ResolutionHomeFragmentItemBinding
import com.garterix.social.downloader.function.home.HomeViewModel
import com.garterix.social.downloader.function.main.MainFragmentViewModel
import model.DownloadState
import listener.CatchVideoListener
import catchinfo.CatchVideoInfoContract as HomeViewItem
import app.ui2.ViewBindingAdapters
import app.ui2.dpToPx
import app.ui2.formatFileSize
import app.ui2.getDisplayNamePair
import app.ui2.getLayoutInflater
import v4.StateMapper
import java.util.Locale

class CatchVideoInfoViewHolder internal constructor(
    private val viewBinding: CatchVideoItemBinding,
    private val context: Context,
    private val homeViewModel: HomeViewModel,
    private val mainFragmentViewModels: MainFragmentViewModel,
    private val listener: CatchVideoListener
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Null until the first build; handlers that use a safe call do nothing before then.
     */
    private var videoInfo: HomeViewItem.CatchVideoInfoModel? = null

    /**
     * Inflates with no parent and without attaching, so the caller must supply layout params when
     * adding the view; for other heights the label is the height plus "p", e.g. 720 gives "720p"
     * inside the string resource.
     */
    private fun getVideoResolutionItemView(
        resourceId: String, videoResolutionInfo: VideoResolution
    ): View {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                R.layout.resolution_home_fragment_item,
                null,
                false
            ) as ResolutionHomeFragmentItemBinding
        // -3 and -2 stand for HD and SD
        when (videoResolutionInfo.height) {
            -3 -> {
                binding.titleTxt.text =
                    context.resources.getString(R.string.home_fragment_resolution, "HD")
            }
            -2 -> {
                binding.titleTxt.text =
                    context.resources.getString(R.string.home_fragment_resolution, "SD")
            }
            else -> {
                binding.titleTxt.text =
                    context.resources.getString(R.string.home_fragment_resolution, "${videoResolutionInfo.height}p")
            }
        }
        // Hands the tapped view, the item id and the chosen resolution to the listener, which
        // decides what to do with them.
        binding.root.setOnClickListener {
            listener.onClick(
                it,
                resourceId,
                videoResolutionInfo
            )
        }
        return binding.root
    }

    /**
     * Runs on every build, replacing the listeners left by the row's previous item; each handler
     * reads videoInfo when tapped, not when bound.
     */
    private fun initOnClick() {
        viewBinding.apply {
            closeImg.setOnClickListener { onRemoveClick(it) }
            cancelView.setOnClickListener { onCancelClick(it) }
            shareView.setOnClickListener { onShareClick(it) }
            deleteView.setOnClickListener { onDeleteConfirmClick(it) }
            resumeView.setOnClickListener { onPauseResumeClick(it) }
            thumbnailImg.setOnClickListener { onPlayClick(it) }
        }
    }

    private fun onRemoveClick(view: View) {
        videoInfo?.let {
            homeViewModel.removeItem(it)
        }
    }

    /**
     * The delete runs only when the dialog's positive action is chosen, using videoInfo as it is
     * at that moment.
     */
    private fun onCancelClick(view: View) {
        AppUtils.showConfirmDialog(
            context,
            R.string.confirm_cancel_title,
            positive = {
                homeViewModel.delete(videoInfo!!)
            }
        )
    }

    /**
     * Share and pause/resume need downloadInfo; rows with no download ignore these taps.
     */
    private fun onShareClick(view: View) {
        videoInfo?.downloadInfo?.let {
            homeViewModel.share(it)
        }
    }

    private fun onDeleteConfirmClick(view: View) {
        AppUtils.showConfirmDialog(context, R.string.confirm_delete_title, positive = {
            videoInfo?.let { homeViewModel.delete(it) }
        })
    }

    private fun onPauseResumeClick(view: View) {
        videoInfo?.downloadInfo?.let {
            homeViewModel.pauseOrResume(it.id)
        }
    }

    private fun onPlayClick(view: View) {
        videoInfo?.let {
            mainFragmentViewModels.playVideo(it)
        }
    }

    /**
     * Fills thumbnail and duration from authorInfo; a duration of -1 hides the duration label, and
     * without authorInfo these views are left unchanged.
     */
    private fun initView() {
        viewBinding.apply {
            videoInfo?.authorInfo?.also {
                ViewBindingAdapters.loadImage(previewImg, it.thumbnail)
                ViewBindingAdapters.setGone(durationLabel, it.duration == -1L)
                ViewBindingAdapters.formatDuration(durationTxt, it.duration)
            }
        }
    }


    /**
     * The subtitle is cleared first so a recycled row does not keep the last item's subtitle when
     * authorInfo is null; the title is not cleared.
     */
    private fun setState(model: HomeViewItem.CatchVideoInfoModel) {
        viewBinding.subTitleString = ""
        model.authorInfo?.also {
            val (title, subtitle) = it.getDisplayNamePair()
            viewBinding.titleString = title
            viewBinding.subTitleString = subtitle
        }
        updateState(model)
    }

    /**
     * videoInfo is set before anything else so later steps and click handlers see this item;
     * progress is drawn only when a download exists.
     */
    fun build(videoInfoModel: HomeViewItem.CatchVideoInfoModel) {
        val binding = viewBinding
        videoInfo = videoInfoModel
        binding.viewModel = homeViewModel
        binding.mainViewModel = mainFragmentViewModels
        setState(videoInfoModel)
        videoInfoModel.downloadInfo?.also {
            updateProgress(videoInfoModel)
        }
        initOnClick()
        initView()
    }

    /**
     * QUEUED makes the bar indeterminate; otherwise a percent of 42 shows the bar at 42 and the
     * text "42%", with Locale.ENGLISH keeping ASCII digits whatever the device locale.
     */
    fun updateProgress(videoInfoModel: HomeViewItem.CatchVideoInfoModel) {
        videoInfo = videoInfoModel
        videoInfoModel.downloadInfo?.let {
            viewBinding.downloadPg.isIndeterminate = it.state == DownloadState.QUEUED
            viewBinding.downloadPg.progress = it.progress.percent
            viewBinding.percentTxt.text =
                String.format(Locale.ENGLISH, "%d%%", it.progress.percent)
        }
    }


    /**
     * With a download, the UI state comes from StateMapper; without one, the row is IDLE and shows
     * the resolution choices instead.
     */
    fun updateState(videoInfoModel: HomeViewItem.CatchVideoInfoModel) {
        val binding = viewBinding
        videoInfo = videoInfoModel
        val downloadInfo = videoInfoModel.downloadInfo
        val mediaFile = downloadInfo?.mediaFileInfo
        val state = downloadInfo?.state
        if (state != null) {
            binding.state = StateMapper.toUiState(state)
            // Size and file name change only for a completed download with a media file; in other
            // states the previous text stays.
            if (state == DownloadState.COMPLETED) {
                if (mediaFile != null) {
                    binding.size = formatFileSize(mediaFile.filePath)
                    binding.fileTxt.text =
                        mediaFile.fileName
                }
            }
        } else {
            // Fully qualified because model.DownloadState is imported under the same simple name.
            binding.state = com.garterix.social.downloader.function.home.adapter.DownloadState.IDLE
            // Cleared first so repeated rebinds do not stack duplicate resolution rows.
            binding.listLink.removeAllViews()
            videoInfoModel.authorInfo?.also { info ->
                for (i in info.resolutions.indices) {
                    val resolution = info.resolutions[i]
                    val resolutionView =
                        getVideoResolutionItemView(info.id, resolution)
                    val params = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Each choice gets a 12dp top margin and only the last also gets 12dp at the
                    // bottom; with three resolutions, the margins come out as 12 top on each, plus
                    // 12 bottom on the third.
                    params.topMargin = resolutionView.dpToPx(12F)

                    if (i == info.resolutions.size - 1) {
                        params.bottomMargin = resolutionView.dpToPx(12F)
                    }
                    binding.listLink.addView(
                        resolutionView,
                        params
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Inflates against the parent without attaching, since RecyclerView attaches the row
         * itself.
         */
        fun create(
            parent: ViewGroup,
            context: Context,
            homeViewModel: HomeViewModel,
            mainFragmentViewModels: MainFragmentViewModel,
            listener: CatchVideoListener
        ): CatchVideoInfoViewHolder {
            return CatchVideoInfoViewHolder(
                CatchVideoItemBinding.inflate(
                    parent.getLayoutInflater(), parent, false
                ), context, homeViewModel, mainFragmentViewModels, listener
            )
        }
    }

}
