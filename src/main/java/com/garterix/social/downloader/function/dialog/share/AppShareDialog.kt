/*
 * Shows a bottom sheet for sending a video file to another app. In onViewCreated it builds a
 * ShareVideoInfo from the fragment arguments, or else from the main fragment's shareDialogInfo,
 * and stores it in a view model owned by this dialog. It then loads the list of share targets on
 * an IO thread into the adapter. The adapter calls back through AppShareListener: picking an app
 * opens an ACTION_SEND chooser limited to that package, while the show-more callback opens an open
 * chooser, and both then dismiss the dialog.
 */
package com.garterix.social.downloader.function.dialog.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hdvideodownloader.videodownloaderforfacebook.R
import com.garterix.social.downloader.activity.MainActivityViewModel
import com.garterix.social.downloader.databinding.AppShareDialogBinding
import com.garterix.social.downloader.function.dialog.share.adapter.ListAppShareAdapter
import com.garterix.social.downloader.function.main.MainFragmentViewModel
import com.garterix.social.downloader.function.main.MainFragmentViewModelFactory
import sharelistener.AppShareListener
import shareitem.AppShareItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui2.getDisplayNamePairFromItem
import app.ui2.getFileUri
import utils.loadShareApps
import shareinfo.ShareVideoInfo
import java.io.File

class AppShareDialog : BottomSheetDialogFragment(), AppShareListener {
    private var _binding: AppShareDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: AppShareDialogBinding get() = _binding!!

    private lateinit var dialogViewModel: AppShareDialogViewModel
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Lazy, so the back stack lookup runs only when the main fragment view model is first read;
     * getBackStackEntry throws if main_navigation is not on the back stack.
     */
    private val mainBackStackEntry: NavBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.main_navigation)
    }
    /**
     * Scoped to the main_navigation back stack entry, so this dialog gets the same instance as
     * other destinations in that graph rather than a fresh one.
     */
    private val mainFragmentViewModel: MainFragmentViewModel by viewModels(
        ownerProducer = {
            mainBackStackEntry
        },
        factoryProducer = {
            MainFragmentViewModelFactory(mainActivityViewModel)
        }
    )
    private lateinit var listAppShareAdapter: ListAppShareAdapter

    private fun initRecyclerView() {
        lifecycleScope.launch {
            // loadingState is false until the list has been submitted and true afterwards.
            binding.loadingState = false
            listAppShareAdapter = ListAppShareAdapter(listener = this@AppShareDialog)
            // loadShareApps runs on Dispatchers.IO; withContext returns its list to the main
            // thread before submitList.
            listAppShareAdapter.submitList(withContext(Dispatchers.IO) {
                requireActivity().loadShareApps()
            })
            binding.loadingState = true
            binding.listApp.adapter = listAppShareAdapter
        }
    }

    private fun initView(shareVideoInfo: ShareVideoInfo) {
        // With this dialog as owner, the factory is used only when no view model exists yet;
        // otherwise the existing instance and its ShareVideoInfo are returned.
        dialogViewModel = ViewModelProvider(this, AppShareDialogFactory(shareVideoInfo)).get(
            AppShareDialogViewModel::class.java
        )
        initRecyclerView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.app_share_dialog, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onShareData(appShareItem: AppShareItem) {
        val shareVideoInfo = dialogViewModel.getShareVideoInfo()
        val context: Context = requireActivity()
        val path = shareVideoInfo.path
        val description = shareVideoInfo.description
        val packageName = appShareItem.packageName
        // Any exception from building the URI or starting the chooser is only printed, and the
        // dialog is dismissed either way.
        try {
            val uri: Uri = getFileUri(context, path)
            val intent = Intent()
            // Target the chosen app directly when its package is known
            if (packageName != null) {
                intent.setPackage(packageName)
            }
            intent.action = Intent.ACTION_SEND
            intent.type = "video/*"
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI passed in
            // EXTRA_STREAM.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.putExtra(Intent.EXTRA_SUBJECT, description)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // When setPackage was applied, the chooser offers only activities of that package.
            context.startActivity(Intent.createChooser(intent, description))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dismiss()
    }

    override fun onShowMore() {
        val shareVideoInfo = dialogViewModel.getShareVideoInfo()
        val context: Context = requireActivity()
        val path = shareVideoInfo.path
        val description = shareVideoInfo.description
        // The file must exist before anything is launched; if it is missing, the dialog just
        // dismisses.
        if (File(path).exists()) {
            val uri: Uri = getFileUri(context, path)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "video/*"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.putExtra(Intent.EXTRA_SUBJECT, description)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            context.startActivity(Intent.createChooser(intent, description))
        }
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The sheet is forced fully expanded only when the share_view_landscape argument is true;
        // the parent of this fragment's view is the bottom sheet container that
        // BottomSheetBehavior.from needs.
        if (arguments?.getBoolean("share_view_landscape") == true) {
            val bottomSheetBehavior =
                BottomSheetBehavior.from(requireView().parent as View)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        if (args != null) {
            val shareVideoInfo =
                ShareVideoInfo(args.getString("share_absolute_path") + "", args.getString("share_title") + "")
            initView(shareVideoInfo)
        } else if (mainFragmentViewModel.shareDialogInfo != null) {
            val downloadInfo = mainFragmentViewModel.shareDialogInfo!!
            // The description is the second element of the display-name pair.
            val shareVideoInfo = ShareVideoInfo(downloadInfo.mediaFileInfo.filePath, getDisplayNamePairFromItem(downloadInfo).second)
            initView(shareVideoInfo)
        } else {
            // With neither source, initView never runs, so no adapter is set and the dialog
            // closes.
            dismiss()
        }
    }

}
