/*
 * Shows a bottom sheet for one caught video. It takes AuthorInfo from the MainFragmentViewModel
 * shared across the main_navigation graph, builds a CatchInfoDialogViewModel from it, and draws
 * each catchVideoInfo value it emits. With no download task, the sheet lists resolutions. Picking
 * one stores it and requests write-storage permission under code 112, and startDownload then
 * passes the choice to the view model. With a task, it shows state, progress and, once complete,
 * file size. setData must run before any click or observer reaches dialogViewModel or the adapter.
 */
package com.garterix.social.downloader.function.dialog.catcher

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hdvideodownloader.videodownloaderforfacebook.R
import com.garterix.social.downloader.activity.MainActivityViewModel
import com.garterix.social.downloader.databinding.CatchInfoDialogBinding
import com.garterix.social.downloader.function.dialog.catcher.adapter.ListResolutionAdapter
import com.garterix.social.downloader.function.home.adapter.DownloadState
import com.garterix.social.downloader.function.main.MainFragmentViewModel
import com.garterix.social.downloader.function.main.MainFragmentViewModelFactory
import com.garterix.social.downloader.ui.ButtonBottomSheetDialogFragment
import ads.nativeAd
import catchinfo.CatchVideoInfoContract.CatchVideoInfoModel
import app.ui2.showConfirmDialog
import app.ui.startDownloadService
import listeners.ResolutionDownloadListener
import author.AuthorInfo
import author.VideoResolution
import pub.devrel.easypermissions.AfterPermissionGranted
import model.DownloadState as TaskStatus
import app.ui2.formatFileSize
import app.ui2.getDisplayNamePair
import v4.PermissionHelper
import v4.StateMapper
import java.util.Locale
import app.listeners.MultiActionClickListener
import app.listeners.MultiClickListener

class CatchVideoInfoDialog : ButtonBottomSheetDialogFragment(), ResolutionDownloadListener {
    private var _binding: CatchInfoDialogBinding? = null
    /**
     * Throws outside the window from onCreateView to onDestroyView, because _binding is null
     * there.
     */
    private val binding: CatchInfoDialogBinding get() = _binding!!

    /**
     * Both lateinit fields are set only in setData; if catchDialogInfo was null the dialog pops
     * back without them, and touching them throws.
     */
    private lateinit var dialogViewModel: CatchInfoDialogViewModel
    private lateinit var listResolutionAdapter: ListResolutionAdapter
    private val mainActivityViewModel by activityViewModels<MainActivityViewModel>()
    /**
     * The factory hands the activity-scoped view model to the graph-scoped one.
     */
    private val mainFragmentViewModel by navGraphViewModels<MainFragmentViewModel>(R.id.main_navigation) {
        MainFragmentViewModelFactory(mainActivityViewModel)
    }

    /**
     * The chosen resolution is held across the permission request so startDownload can use it; if
     * it is null, only the service is started.
     */
    private var videoResolutionInfo: VideoResolution? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DataBindingUtil.inflate<CatchInfoDialogBinding>(
        inflater,
        R.layout.catch_info_dialog,
        container,
        false
    ).also {
        _binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        videoResolutionInfo = null
    }

    private fun initOnClickView() {
        with(binding) {
            deleteButton.setOnClickListener(MultiClickListener(this@CatchVideoInfoDialog))
            cancelButton.setOnClickListener(MultiActionClickListener(this@CatchVideoInfoDialog))
        }
    }

    private fun onDeleteClick() {
        requireContext().showConfirmDialog(R.string.confirm_delete_title) {
            dialogViewModel.delete()
        }
    }

    private fun onCancelClick() {
        requireContext().showConfirmDialog(R.string.confirm_cancel_title) {
            // Cancelling deletes a model built from the download task alone, without author info;
            // nothing happens if either value is null.
            dialogViewModel.catchVideoInfo.value?.let { catchVideoInfoModel ->
                catchVideoInfoModel.downloadInfo?.let { taskItem ->
                    dialogViewModel.delete(
                        CatchVideoInfoModel(downloadInfo = taskItem)
                    )
                }
            }
        }
    }

    private fun initRecyclerView() {
        binding.listLink.adapter = listResolutionAdapter
    }

    private fun observeData() {
        // Bound to viewLifecycleOwner so no update arrives after onDestroyView has nulled the
        // binding.
        dialogViewModel.catchVideoInfo.observe(viewLifecycleOwner) { catchVideo ->
            setState(catchVideo)
        }
    }

    private fun setData(catchInfo: AuthorInfo) {
        // Scoped to this fragment, so catchInfo reaches the factory only when the view model is
        // first created; later calls reuse that instance.
        dialogViewModel = ViewModelProvider(
            this,
            CatchInfoDialogFactory(requireActivity().application, catchInfo)
        )[CatchInfoDialogViewModel::class.java]
        // The view model and adapter must exist before the bindings, click handlers and observer
        // that use them.
        listResolutionAdapter = ListResolutionAdapter(this)
        setDataBinding(catchInfo)
        initOnClickView()
        initRecyclerView()
        observeData()
    }

    private fun setDataBinding(catchInfo: AuthorInfo) {
        binding.viewModel = dialogViewModel
        binding.mainViewModel = mainFragmentViewModel
        // Shown as idle until the first value is emitted.
        binding.state = DownloadState.IDLE
        catchInfo.getDisplayNamePair().apply {
            binding.titleString = first
            binding.subTitleString = second
        }
    }

    private fun setState(catchVideoInfoModel: CatchVideoInfoModel) {
        with(binding) {
            val task = catchVideoInfoModel.downloadInfo
            if (task != null) {
                this.catchVideoInfoModel = catchVideoInfoModel
                this.id = task.id
                this.state = StateMapper.toUiState(task.state)
                // The bar spins while the task is queued and shows real progress otherwise.
                this.downloadPg.isIndeterminate =
                    task.state == TaskStatus.QUEUED
                this.downloadPg.progress = task.progress.percent
                // For example, percent 42 gives "42%"; Locale.ENGLISH keeps the digits ASCII.
                this.percentTxt.text =
                    String.format(
                        Locale.ENGLISH,
                        "%d%%",
                        task.progress.percent
                    )
                // Size is set only on completion; otherwise the earlier bound value stays.
                if (task.state == TaskStatus.COMPLETED)
                    this.size = formatFileSize(task.mediaFileInfo.filePath)
            } else {
                // Without a task, the resolution list is shown for the user to pick from.
                this.state = DownloadState.IDLE
                this.catchVideoInfoModel = catchVideoInfoModel
                listResolutionAdapter.submitList(catchVideoInfoModel.authorInfo?.resolutions)
            }
        }
    }

    override fun onDownloadClicked(videoResolution: VideoResolution) {
        this.videoResolutionInfo = videoResolution
        startDownloadWithCheckPermission()
    }

    override fun onStart() {
        super.onStart()
        // Open the bottom sheet fully expanded
        val sheet = (requireView().parent as View)
        val bottomSheetBehavior = BottomSheetBehavior.from(sheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun startDownloadWithCheckPermission() {
        PermissionHelper.requestPermissions(
            this,
            112,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        PermissionHelper.onRequestPermissionsResult(
            this, requestCode, permissions, grantResults
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no info the dialog pops back, but the ad container below is still filled because
        // the view exists.
        mainFragmentViewModel.catchDialogInfo?.let {
            setData(it)
        } ?: findNavController().popBackStack()
        val whatsAppContainer: ViewGroup = binding.nativeContainer
        whatsAppContainer.nativeAd(
            R.layout.native_popup_catcher_item,
            "fbdown_native_popup_ad_unit"
        )

    }

    /**
     * EasyPermissions marks this method to run once request 112 is granted.
     */
    @AfterPermissionGranted(112)
    fun startDownload() {
        // The service is started before the chosen resolution is handed to the view model.
        startDownloadService(requireContext())
        videoResolutionInfo?.let {
            dialogViewModel.download(it)
        }
    }

    companion object {
        /** The delete and cancel buttons' handlers, which the shared click listeners call. */
        @JvmStatic
        fun onDeleteClick(dialog: CatchVideoInfoDialog, view: View) = dialog.onDeleteClick()

        @JvmStatic
        fun onCancelClick(dialog: CatchVideoInfoDialog, view: View) = dialog.onCancelClick()
    }
}
