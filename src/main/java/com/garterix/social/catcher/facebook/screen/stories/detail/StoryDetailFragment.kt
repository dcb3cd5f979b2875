/*
 * Shows one user's stories inside the stories pager, driven by a StoryDetailViewModel built for
 * that user's index from the pager's shared model. LiveData from the model fills the header, swaps
 * between a still picture and the video player, and toggles the loading and download views. Taps
 * on a touch layer are passed to the model. The player is reused while the video URL stays the
 * same, paused on pause, and released with the view.
 */
package com.garterix.social.catcher.facebook.screen.stories.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.example.facebook.catcher.data.stories.FBChildStoryItem
import com.garterix.social.catcher.facebook.DownloadState
import com.garterix.social.catcher.facebook.databinding.FragmentStoryDetailBinding
import com.garterix.social.catcher.facebook.screen.stories.detail.viewmodel.CatchVideoState
import com.garterix.social.catcher.facebook.screen.stories.detail.viewmodel.StoryDetailFactory
import com.garterix.social.catcher.facebook.screen.stories.detail.viewmodel.StoryDetailViewModel
import com.garterix.social.catcher.facebook.screen.stories.pager.viewmodel.StoriesPagerViewModel
import com.hdvideodownloader.videodownloaderforfacebook.R
import image.ImageBindings

/**
 * One user's stories in the pager (argument "index": the user's place in the list): the story's
 * picture or its video in the preview player, taps on the left or right half to step through,
 * the header with the user and the download of a video story.
 */
class StoryDetailFragment : Fragment() {
    private var _binding: FragmentStoryDetailBinding? = null
    private val binding get() = _binding!!
    lateinit var viewModel: StoryDetailViewModel
        private set
    /**
     * The URL the player last loaded. showChild uses it to avoid reloading the same video when the
     * model emits the story again. It is cleared whenever the player is released.
     */
    private var playingUrl: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStoryDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent's model is shared by every user page of the pager, and the factory pairs it
        // with this page's index.
        val pagerVM = ViewModelProvider(requireParentFragment())[StoriesPagerViewModel::class.java]
        // Without arguments the index falls back to 0.
        viewModel = ViewModelProvider(this, StoryDetailFactory(pagerVM, arguments?.getInt("index") ?: 0))[StoryDetailViewModel::class.java]
        val owner = viewLifecycleOwner
        viewModel.userName.observe(owner) { binding.nameTv.text = it }
        viewModel.avatarUrl.observe(owner) { ImageBindings.loadImage(binding.profileIv, it) }
        viewModel.storyCount.observe(owner) { binding.headerStories.count = it }
        viewModel.storyIndex.observe(owner) { binding.headerStories.index = it }
        viewModel.childStory.observe(owner) { showChild(it) }
        // Both loading flags drive one indicator, so a change in either one rechecks the pair.
        viewModel.childStoryLoading.observe(owner) { showLoading() }
        viewModel.storyLoading.observe(owner) { showLoading() }
        viewModel.loadError.observe(owner) {
            if (it) Toast.makeText(requireContext(), R.string.try_again, Toast.LENGTH_SHORT).show()
        }
        viewModel.catchVideoState.observe(owner) {
            // While a video is being caught, the spinner shows and the icon becomes INVISIBLE,
            // which keeps its space in the layout. ERROR and SUCCESS both show the icon again.
            binding.loadingRl.visibility = if (it == CatchVideoState.LOADING) View.VISIBLE else View.GONE
            binding.downloadIv.visibility = if (it == CatchVideoState.LOADING) View.INVISIBLE else View.VISIBLE
        }
        viewModel.stateDownload.observe(owner) {
            // Full opacity only for IDLE and FAILED; every other download state dims the icon to
            // half.
            binding.downloadIv.alpha = if (it == DownloadState.IDLE || it == DownloadState.FAILED) 1f else 0.5f
        }
        binding.closeIv.setOnClickListener { onViewClick(this, it) }
        binding.downloadRl.setOnClickListener { onDetailClick(this, it) }
        binding.viewClick.setOnTouchListener { v, event -> onTapArea(v, event) }
    }

    private fun onTapArea(view: View, event: MotionEvent): Boolean {
        // Counts only short taps, meaning a touch released within the long-press timeout. A longer
        // hold moves nothing.
        if (event.actionMasked == MotionEvent.ACTION_UP &&
            event.eventTime - event.downTime < ViewConfiguration.getLongPressTimeout()
        ) {
            // On a 1080-pixel-wide view, a release at x = 400 falls left of 540 and calls
            // onLeftTap; a release at x = 700 calls onRightTap.
            if (event.x < view.width / 2f) viewModel.onLeftTap() else viewModel.onRightTap()
        }
        // Returning true claims the gesture from DOWN onward, so the later UP event reaches this
        // listener.
        return true
    }

    private fun showLoading() {
        // Reads both current values rather than the emitted one, because either observer can fire
        // while the other flag is still true.
        val loading = viewModel.storyLoading.value == true || viewModel.childStoryLoading.value == true
        binding.loadingItem.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun showChild(child: FBChildStoryItem?) {
        // Other item kinds are ignored, so the last shown story stays on screen.
        if (child !is FBChildStoryItem.FBChildStoryItemDetail) return
        ImageBindings.loadImage(binding.imageStories, child.previewUrl)
        val player = binding.playerControllerView
        // A story with a null or empty video URL is shown as a picture: the player is released and
        // hidden, and so is the download button.
        if (child.videoUrl.isNullOrEmpty()) {
            player.releasePlayer()
            playingUrl = null
            player.visibility = View.GONE
            binding.downloadRl.visibility = View.GONE
        } else {
            viewModel.initDownloadStateItem(child.videoId)
            binding.downloadRl.visibility = View.VISIBLE
            player.visibility = View.VISIBLE
            // Only a changed URL is loaded, so the same story emitted again does not restart
            // playback.
            if (playingUrl != child.videoUrl) player.loadVideo(child.videoUrl, true)
            playingUrl = child.videoUrl
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback stops but the player and its media are kept.
        binding.playerControllerView.player?.playWhenReady = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released before _binding is cleared, because it is reached through the
        // binding.
        binding.playerControllerView.releasePlayer()
        playingUrl = null
        _binding = null
    }

    companion object {
        /** The download button: a video story is caught and handed to the app's downloads. */
        @JvmStatic
        fun onDetailClick(fragment: StoryDetailFragment, view: View) {
            if (fragment.viewModel.checkVideoStory()) fragment.viewModel.catchVideoDownload()
        }

        /** The close button. */
        @JvmStatic
        fun onViewClick(fragment: StoryDetailFragment, view: View) {
            fragment.viewModel.dismiss()
        }
    }
}
