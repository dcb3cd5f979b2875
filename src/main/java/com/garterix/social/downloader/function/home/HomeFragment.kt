/*
 * Takes a link from the input field, a shared text or the clipboard, checks it, hands it to
 * HomeViewModel to catch videos, and shows the results in a RecyclerView. Data arrives through
 * LiveData: MainFragmentViewModel, scoped to the main_navigation back stack entry, supplies shared
 * URLs and notification ids, while HomeViewModel supplies item lists, share requests and login
 * prompts. A download takes two steps. onClick stores the chosen resource id and resolution and
 * requests storage permission with code 111, and startDownload, annotated with
 * AfterPermissionGranted(111), reads those stored fields. The binding and the stored selection
 * exist only between onCreateView and onDestroyView.
 */
package com.garterix.social.downloader.function.home

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.hdvideodownloader.videodownloaderforfacebook.R
import com.garterix.social.downloader.activity.MainActivityViewModel
import com.garterix.social.downloader.databinding.HomeFragmentBinding
import com.garterix.social.downloader.function.BaseFragment
import com.garterix.social.downloader.function.home.adapter.ListVideoItemAdapter
import com.garterix.social.downloader.function.main.MainFragmentViewModel
import com.garterix.social.downloader.function.main.MainFragmentViewModelFactory
import com.garterix.social.downloader.ui.LineHorizontal
import author.VideoResolution
import app.ui.startDownloadService
import app.ui.startDownloadWithId
import app.ui2.hideKeyboard
import app.ui2.navigateSafely
import callback.CallbackDialog
import listener.CatchVideoListener
import triggerad.DownloadController as TriggerAdClickListener
import model.PlayVideoInfo
import adconfig.AdConfig
import catching.CatchModule
import pub.devrel.easypermissions.AfterPermissionGranted
import v4.PermissionHelper as PermissionRequester
import logging.AppLogger
import app.listeners.MultiActionClickListener

class HomeFragment : BaseFragment(), CatchVideoListener {

    /**
     * Backing field for the view binding; it is null outside the view's lifetime so the fragment
     * keeps no reference to destroyed views.
     */
    private var _binding: HomeFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding: HomeFragmentBinding
        get() = _binding!!

    /**
     * Selection from the latest onClick; startDownload reads it once the permission result
     * arrives.
     */
    private var resourceId: String? = null
    private var videoResolutionInfo: VideoResolution? = null

    /**
     * Owned by the activity, so fragments of the same activity share this instance.
     */
    private val mainActivityViewModel: MainActivityViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /**
     * Lazy because findNavController needs an attached fragment; the main_navigation entry gives
     * the next view model a scope shared by every destination in that graph.
     */
    private val mainNavBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.main_navigation)
    }
    private val mainFragmentViewModel: MainFragmentViewModel by viewModels(
        ownerProducer = { mainNavBackStackEntry },
        factoryProducer = { MainFragmentViewModelFactory(mainActivityViewModel) })

    val homeViewModel: HomeViewModel by viewModels()

    private val adapterList: ListVideoItemAdapter by lazy {
        ListVideoItemAdapter(
            this,
            homeViewModel,
            mainFragmentViewModel,
            this
        )
    }

    /**
     * Checks run in order: empty text shows one toast, text that CatchModule.isLink rejects shows
     * another, and only otherwise does the URL reach homeViewModel.catcher. The keyboard is hidden
     * first, so it closes even when the link is rejected.
     */
    fun catchLink() {
        hideKeyboard(requireContext(), binding.listRv)
        val url = homeViewModel.inputText

        if (url.isEmpty()) {
            Toast.makeText(
                requireContext(),
                getString(R.string.home_fragment_no_empty_link),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (!CatchModule.isLink(url)) {
            Toast.makeText(
                requireContext(),
                getString(R.string.home_fragment_link_exactly),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        homeViewModel.catcher(url)
    }

    private fun catchWithClipboardOrIntent(url: String) {
        // A URL equal to the current input is skipped, so the same shared or copied link arriving
        // again does not start a second catch.
        if (url != homeViewModel.inputText) {
            homeViewModel.setInputFormClipboardOrIntent(url)
            catchLink()
        }
    }

    private fun initOnClickView() {
        binding.apply {
            moreButton.setOnClickListener(MultiActionClickListener(this@HomeFragment))
        }
    }

    private fun initOnClickViewMore(view: View?) {
        // Navigates to settings with an action that carries no arguments.
        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_to_settingFragment))
    }

    private fun initRecyclerView() {

        binding.listRv.apply {

            setHasFixedSize(true)

            addOnScrollListener(LineHorizontal(binding.lineHorizontal))

            adapter = adapterList
        }
    }

    private fun observerData() {

        // Observers bound to viewLifecycleOwner stop when the view is destroyed and are added
        // again on the next onViewCreated.
        mainFragmentViewModel.shareOrClipboardUrl.observe(viewLifecycleOwner, this::observerDataSharedText)
        mainFragmentViewModel.shareClickedNotifyID.observe(viewLifecycleOwner, this::observerDataNotifyPlay)

        homeViewModel.apply {

            shareVideo.observe(viewLifecycleOwner) { mainFragmentViewModel.showShareDialogInfo(it) }

            homeViewItems.observe(viewLifecycleOwner, this@HomeFragment::observerDataSubmitList)

            needLogin.observe(viewLifecycleOwner, this@HomeFragment::observerDataNeedLogin)
        }
    }

    private fun observerDataSharedText(shareIntent: String) {

        // Text containing spaces keeps only its last word, so "check out abc" becomes "abc"; text
        // without spaces is used whole. An exception or an empty result skips catching.
        var url: String? = shareIntent

        try {
            if (shareIntent.split(" ").size > 1) {
                url = shareIntent.split(" ").last()
            }
        } catch (exception: Exception) {
            AppLogger.log("handleSharedText: $exception")
            url = null
        }

        if (!url.isNullOrEmpty()) {
            catchWithClipboardOrIntent(url)
        }
    }

    private fun observerDataNotifyPlay(idNotify: Long) {

        // The lookup runs before playVideo; a download with the item's task id starts only when
        // the matching item has downloadInfo.
        val data = homeViewModel.checkIdNotifyForPlayVideo(idNotify)

        mainFragmentViewModel.playVideo(PlayVideoInfo(idNotify))

        data.downloadInfo?.let { task ->
            startDownloadWithId(requireContext(), task.id)
        }
    }

    private fun observerDataSubmitList(list: List<catchinfo.CatchVideoInfoContract>?) {
        // A null list is passed straight to submitList.
        adapterList.submitList(list)
    }

    private fun observerDataNeedLogin(data: Boolean) {
        // A false value shows nothing; only true opens the confirmation dialog.
        if (!data) {
            return
        }

        // The login screen opens only once the user confirms in the dialog
        val dialog = CallbackDialog(requireContext())
        dialog.setListener {
            CatchModule.showLogin(this.requireActivity() as AppCompatActivity, HomeLoginCallback(this))
        }
        dialog.show()
    }

    private fun runCatchVideo(view: View) {

        hideKeyboard(requireContext(), view)

        // The request code 111 must match the AfterPermissionGranted value on startDownload, or
        // the download never follows the grant.
        PermissionRequester.requestPermissions(this, 111, "android.permission.WRITE_EXTERNAL_STORAGE")
    }

    override fun onClick(view: View, resourceId: String, videoResolution: VideoResolution) {
        // The selection is stored before the permission request because startDownload may run
        // later, from the permission result, and reads these fields.
        this.resourceId = resourceId
        this.videoResolutionInfo = videoResolution

        runCatchVideo(view)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        _binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Clearing the selection means a later startDownload still starts the download service but
        // returns before homeViewModel.download.
        videoResolutionInfo = null
        resourceId = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initOnClickView()

        observerData()

        initRecyclerView()

        // The adapter is registered as an observer of the view lifecycle, so it follows the view
        // rather than the fragment.
        viewLifecycleOwner.lifecycle.addObserver(adapterList)
        // The trigger button shows only when ads are enabled and an ad exists. The icon animates
        // only if its background is an AnimationDrawable. In every other case the button is GONE
        // and takes no space.
        if (AdConfig.instance.isEnabled && TriggerAdClickListener.ad != null) {
            binding.triggerBtn.visibility = View.VISIBLE
            binding.triggerBtn.findViewById<View>(R.id.trigger_ad_icon)?.let { iconView ->
                (iconView.background as? AnimationDrawable)?.start()
            }
            binding.triggerBtn.setOnClickListener(TriggerAdClickListener)
        } else {
            binding.triggerBtn.visibility = View.GONE
        }
    }

    @AfterPermissionGranted(111)
    fun startDownload() {
        startDownloadService(requireContext())

        val resourceId = resourceId ?: return
        val videoResolutionInfo = videoResolutionInfo ?: return

        homeViewModel.download(resourceId, videoResolutionInfo)
    }

    companion object {
        /** The settings button's handler, which MultiActionClickListener calls. */
        @JvmStatic
        fun initOnClickViewMore(fragment: HomeFragment, view: View?) = fragment.initOnClickViewMore(view)
    }
}
