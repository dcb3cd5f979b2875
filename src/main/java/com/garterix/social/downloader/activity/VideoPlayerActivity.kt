/*
 * Plays one video full screen: either a stored video whose id comes in the launch intent, or an
 * online URL with a title. A lifecycle-aware view model owns the player and publishes the player,
 * title, error, action-button and mute values, which the activity observes and draws into the
 * data-bound layout. An AnimatedPanel controller is built for the starting orientation, then its
 * seek bar and buttons are wired, and it reports play, pause and scale actions back through
 * VideoActionListener. A shared ActivityTracker posts an ad runnable when the screen opens and, on
 * back, shows a loaded interstitial before finishing.
 */
package com.garterix.social.downloader.activity

import confirm.ConfirmDialog
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import com.google.android.exoplayer2.SimpleExoPlayer
import com.hdvideodownloader.videodownloaderforfacebook.R
import com.garterix.social.downloader.databinding.VideoActivityBinding
import com.garterix.social.downloader.function.dialog.share.AppShareDialog
import o3.ActivityTracker
import o3.DismissCallback
import adconfig.AdConfig
import adstate.AdState
import common.PrefsHolder
import sf.AnimatedPanel
import sf.PlayerStateListener
import sf.ScreenOrientation
import sf.VideoActionListener
import video.VideoState
import app.ui2.enterFullScreen
import java.lang.ref.WeakReference

class VideoPlayerActivity : AppCompatActivity(), VideoActionListener, View.OnClickListener {

    /**
     * Scoped to the activity by viewModels(), so it survives configuration changes; the activity
     * registers it as a lifecycle observer in onCreate.
     */
    private val videoPlayerViewModel: VideoPlayerViewModel by viewModels()
    private lateinit var binding: VideoActivityBinding
    /**
     * Null until handleOrientation runs in onCreate; every later use goes through a safe call, so
     * those steps are skipped while it is absent.
     */
    private var videoController: AnimatedPanel? = null
    /**
     * Holds the inverse of the last observed mute value, so sound() passes the value that flips
     * the state: when muted is true this is false, and setSoundVideo(isMute = false) follows.
     */
    private var isSoundMute = true
    /**
     * Tracks the current layout orientation and is passed on to the share and confirm dialogs.
     */
    private var isLandscape: Boolean = false

    // --- Lifecycle ---

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(videoPlayerViewModel)
        binding = DataBindingUtil.setContentView(this, R.layout.video_activity)

        // On API 28 and above the window is never laid out into the display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
        }

        // LiveData delivers values only once the activity is started, which is after this method
        // ends, so the bind methods already see the controller created on the next line.
        observerData()
        // Passing a non-null flag makes this first call build a controller for the current
        // configuration orientation.
        handleOrientation(true, this.resources.configuration.orientation)

        videoController?.also { controller ->
            controller.currentOrientation = controller.deviceOrientation

            // Setup SeekBar listener and tinting
            controller.binding.seekbar.setOnSeekBarChangeListener(controller)
            val seekbar = controller.binding.seekbar
            // Above API 21 the progress layer, the background layer and the thumb are tinted by
            // color filters; this depends on progressDrawable being a LayerDrawable, or the cast
            // throws.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                val layerDrawable = seekbar.progressDrawable as LayerDrawable
                val progress = layerDrawable.findDrawableByLayerId(android.R.id.progress)
                progress.setColorFilter(
                    seekbar.context.resources.getColor(R.color.exo_player_bg_line_run),
                    PorterDuff.Mode.SRC_IN
                )
                val background = layerDrawable.findDrawableByLayerId(android.R.id.background)
                background.setColorFilter(
                    seekbar.context.resources.getColor(R.color.exo_player_bg_line_nothing),
                    PorterDuff.Mode.SRC_IN
                )
                val thumb = seekbar.thumb
                thumb.setColorFilter(
                    seekbar.context.resources.getColor(R.color.exo_player_bg_line_run),
                    PorterDuff.Mode.SRC_IN
                )
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                var indeterminate: Drawable = seekbar.indeterminateDrawable
                indeterminate = DrawableCompat.wrap(indeterminate)
                DrawableCompat.setTint(
                    indeterminate,
                    ContextCompat.getColor(seekbar.context, R.color.exo_player_bg_line_nothing)
                )
                seekbar.progressDrawable = DrawableCompat.unwrap(indeterminate)
            } else {
                seekbar.indeterminateDrawable.setColorFilter(
                    ContextCompat.getColor(
                        seekbar.context,
                        R.color.exo_player_bg_line_nothing
                    ), PorterDuff.Mode.SRC_IN
                )
            }

            // Seeds the time text and seek bar from the controller's current position and duration
            // before any player is bound.
            controller.updateTimeText(controller.currentPosition, controller.duration)
            controller.updateSeekbar(controller.currentPosition, controller.duration)
            enterFullScreen(controller.parentContext)

            // Controls start in LOADING until player events or an error state replace it.
            controller.binding.setVideoState(VideoState.LOADING)
            controller.binding.root.setOnTouchListener(controller)
            controller.binding.viewGroupSeekbarCl.setOnClickListener(controller)
            controller.binding.playImg.setOnClickListener(controller)
            controller.binding.previousImg.setOnClickListener(controller)
            controller.binding.nextImg.setOnClickListener(controller)
            controller.binding.scaleImg.setOnClickListener(controller)
        }

        // Set after wiring so that play, pause and scale actions from the controller reach this
        // activity.
        videoController?.videoActionListener = this

        initOnClick()

        // Xử lý Intent và gọi ViewModel
        val localVideoId = this.intent.getLongExtra("play_video_id", -1)
        // -1 is the no-stored-video value; the online branch runs then, and toString() turns a
        // missing extra into the text "null" instead of a Kotlin null.
        if (localVideoId != -1L) {
            videoPlayerViewModel.sendInputVideo(
                offlineVideoId = localVideoId
            )
        } else {
            val onlineTitle = this.intent.getStringExtra("play_video_online_title")
            val onlineUrl = this.intent.getStringExtra("play_video_online_url")
            videoPlayerViewModel.sendInputVideo(onlineUrl = onlineUrl.toString())
            videoPlayerViewModel.setTitle(title = onlineTitle.toString())
        }

        // Khởi tạo Ad
        val tracker = ActivityTracker.instance
        // The ad is posted only when ads are enabled; the tracker keeps a weak reference so it
        // does not hold the activity alive.
        if (AdConfig.instance.adsEnabled) {
            tracker.activityRef = WeakReference(this)
            val nowTime = System.currentTimeMillis()
            val lastTimeShow =
                PrefsHolder.instance!!.prefs.getLong("last_time_show_video_player", 0L)
            val timeRemaining = (nowTime - lastTimeShow)

            // Keeps at least 45 seconds after the stored time: shown 30000 ms ago gives a 15000 ms
            // delay, shown 60000 ms ago gives 0, and a missing value of 0 gives 0.
            val timeDelay = if (timeRemaining <= 45000L) {
                45000L - timeRemaining
            } else {
                0L
            }

            // Removing first leaves a single pending ad runnable even when the screen is opened
            // again.
            tracker.handler.removeCallbacks(tracker.showAdRunnable)
            tracker.handler.postDelayed(tracker.showAdRunnable, timeDelay)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The controller stops its updates; the view model releases the player.
        videoController?.destroyPlayer()
    }

    // --- Logic Play/Pause ---

    override fun onPlayVideo() {
        // Called by the controller; the icon shows pause while playing.
        binding.playImg.setImageResource(R.drawable.common_video_pause_white_icon)
        videoPlayerViewModel.playPlayer()
    }

    override fun onPauseVideo() {
        binding.playImg.setImageResource(R.drawable.common_video_play_white_icon)
        videoPlayerViewModel.pausePlayer()
    }

    // --- Logic Orientation ---

    override fun onScale(orientation: ScreenOrientation) {
        // Requests the opposite orientation; the sensor variants allow either landscape or either
        // portrait direction.
        if (orientation == ScreenOrientation.PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }

    /**
     * A configuration change only updates the existing controller's orientation and the scale
     * icon, and no new controller is built.
     */
    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        handleOrientation(orientation = newConfig.orientation)
    }

    // A non-null isInitial creates a new controller; otherwise the current one is updated
    private fun handleOrientation(isInitial: Boolean? = null, orientation: Int) {
        if (isInitial != null) {
            handleOrientation(orientation)
        } else {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setViewLandscape()
                videoController?.currentOrientation = ScreenOrientation.LANDSCAPE
            } else {
                setViewPortrait()
                videoController?.currentOrientation = ScreenOrientation.PORTRAIT
            }
        }
    }

    /**
     * Replaces the controller reference with a new panel that shares the parent layout and
     * binding.
     */
    private fun handleOrientation(newOrientation: Int) {
        videoController = if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            setViewLandscape()
            AnimatedPanel(
                ScreenOrientation.LANDSCAPE,
                this.binding.parentCl,
                this,
                this.binding
            )
        } else {
            setViewPortrait()
            AnimatedPanel(
                ScreenOrientation.PORTRAIT,
                this.binding.parentCl,
                this,
                this.binding
            )
        }
    }

    /**
     * The scale icon shows the action still open, minimize while in landscape.
     */
    private fun setViewLandscape() {
        isLandscape = true
        binding.scaleImg.setImageResource(R.drawable.common_video_minimize_screen_white_icon)
    }

    private fun setViewPortrait() {
        isLandscape = false
        binding.scaleImg.setImageResource(R.drawable.common_video_maximize_screen_white_icon)
    }

    // --- UI Actions & Binders ---

    private fun initOnClick() {
        binding.backButton.setOnClickListener(this)
        binding.shareButton.setOnClickListener(this)
        binding.trashButton.setOnClickListener(this)
        binding.soundImg.setOnClickListener(this)
        binding.tryAgainTxt.setOnClickListener(this)
    }

    /**
     * Matches the clicked view by identity against the bound views; any other view is ignored.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.backButton -> backAction()
            binding.shareButton -> shareAction()
            binding.trashButton -> deleteAction()
            binding.soundImg -> sound()
            binding.tryAgainTxt -> tryAgain()
        }
    }

    private fun observerData() {
        videoPlayerViewModel.player.observe(this, ::bindPlayer)
        videoPlayerViewModel.title.observe(this, ::bindTitle)
        videoPlayerViewModel.error.observe(this, ::bindErrorState)
        videoPlayerViewModel.showButtonAction.observe(this, ::updateActionButtons)
        videoPlayerViewModel.soundMute.observe(this, ::setSoundIcon)
    }

    /**
     * A null player is ignored; otherwise the same player is attached to the PlayerView and the
     * controller, and a PlayerStateListener wrapping the controller is added.
     */
    private fun bindPlayer(player: SimpleExoPlayer?) {
        player?.let {
            binding.playerView.player = it
            videoController?.let { controller ->
                controller.player = it
                controller.destroyPlayer()
                controller.player?.addListener(PlayerStateListener(controller))
            }
        }
    }

    /**
     * The icon follows the observed value, and the inverse is stored for the next toggle.
     */
    private fun setSoundIcon(muted: Boolean) {
        isSoundMute = !muted
        if (muted) {
            binding.soundImg.setImageResource(R.drawable.common_video_mute_white_icon)
        } else {
            binding.soundImg.setImageResource(R.drawable.common_video_unmute_white_icon)
        }
    }

    private fun bindTitle(title: String?) {
        title?.let {
            binding.titleTxt.text = it
        }
    }

    /**
     * Null error values are ignored, so the last state stays on screen.
     */
    private fun bindErrorState(videoState: VideoState?) {
        videoState?.let { setErrorState(it) }
    }

    /**
     * Share and delete are shown or hidden together; null leaves them unchanged.
     */
    private fun updateActionButtons(showButtons: Boolean?) {
        showButtons?.apply {
            if (this) {
                binding.trashButton.visibility = View.VISIBLE
                binding.shareButton.visibility = View.VISIBLE
            } else {
                binding.trashButton.visibility = View.GONE
                binding.shareButton.visibility = View.GONE
            }
        }
    }

    /**
     * Sets the state on the binding first so the layout switches, then fills in the text and icon;
     * the offline path case relabels try-again as back, which matches what tryAgain does for that
     * state, and other states only set the binding state.
     */
    private fun setErrorState(videoState: VideoState) {
        binding.setVideoState(videoState)
        when (videoState) {
            VideoState.ERROR_RESOURCE -> {
                binding.errorTxt.text = getString(R.string.wifi_disconnected)
                binding.errorIcon.setImageResource(R.drawable.video_error_source_white_icon)
            }

            VideoState.ERROR_INTERNET -> {
                binding.errorTxt.text = getString(R.string.wifi_disconnected)
                binding.errorIcon.setImageResource(R.drawable.video_error_internet_white_icon)
            }

            VideoState.ERROR_OFFLINE_PATH -> {
                binding.errorTxt.text = getString(R.string.file_path_not_exist)
                binding.errorIcon.setImageResource(R.drawable.video_error_file_path_white_icon)
                binding.tryAgainTxt.text = getString(R.string.video_button_back)
            }

            else -> {}
        }
    }

    // --- Button Actions ---

    private fun backAction() {
        this.onBackPressed()
    }

    /**
     * Nothing is shared until a title has been observed; the bundle carries orientation, title and
     * the offline file path under fixed keys.
     */
    private fun shareAction() {
        val fileTitle = videoPlayerViewModel.title.value
        fileTitle?.let {
            val localAbsolutePath = videoPlayerViewModel.offlineFilePath
            val shareViewLandscape: Boolean? = isLandscape
            val bundle = Bundle()
            shareViewLandscape?.let { bundle.putBoolean("share_view_landscape", it) }
            bundle.putString("share_title", fileTitle)
            bundle.putString("share_absolute_path", localAbsolutePath)

            val shareDialog = AppShareDialog()
            shareDialog.arguments = bundle
            shareDialog.show(supportFragmentManager, "share_fragment")
        }
    }

    /**
     * The dialog is built with the current orientation.
     */
    private fun deleteAction() {
        val deleteDialog = ConfirmDialog(
            this,
            R.string.confirm_delete_title,
            isLandscape
        )
        // The controller stops before the video record is deleted, and then the screen closes
        // through the ad-aware back path.
        deleteDialog.onConfirm = {
            videoController?.destroyPlayer()
            videoPlayerViewModel.delete(videoPlayerViewModel.resId)
            this.onBackPressed()
        }
        // When confirmed, the controller is stopped, the record for resId is deleted, and the
        // screen leaves through onBackPressed, so the interstitial path runs.
        deleteDialog.show()
    }

    private fun tryAgain() {
        // Shows loading at once while the reload is requested.
        videoController?.binding?.setVideoState(VideoState.LOADING)

        val videoState = videoPlayerViewModel.error.value
        // A missing offline file cannot be retried, so this leaves the screen instead.
        if (videoState == VideoState.ERROR_OFFLINE_PATH) {
            this.backAction()
        } else {
            // A stored id takes precedence over the online URL; if neither is set, nothing is
            // reloaded and the loading state stays.
            videoPlayerViewModel.cacheExoPlayerData()
            val resId = videoPlayerViewModel.resId
            val onlineUrl = videoPlayerViewModel.onlineUrl
            if (resId != -1L) {
                videoPlayerViewModel.sendInputVideo(
                    offlineVideoId = resId
                )
            } else if (onlineUrl.isNotEmpty()) {
                videoPlayerViewModel.sendInputVideo(onlineUrl = onlineUrl)
            }
        }
    }

    private fun sound() {
        // Keeps the controls visible a while longer after the tap.
        videoController?.postponeHide()
        videoPlayerViewModel.setSoundVideo(isMute = this.isSoundMute)
    }

    // --- Ad Logic ---

    override fun onBackPressed() {
        // Pausing first stops playback behind the ad and resets the play icon.
        onPauseVideo()

        val finishAction = { finish() }

        // Show the interstitial ad before finishing when one is ready
        val tracker = ActivityTracker.instance
        val activity = tracker.activityRef?.get()
        val interstitialAd = tracker.interstitialAd
        // The pending scheduled ad is cancelled so it does not fire while the screen closes.
        tracker.handler.removeCallbacks(tracker.showAdRunnable)
        // All four conditions must hold; otherwise the activity finishes right away, and when they
        // do, finishAction is handed to DismissCallback instead of being run here.
        if (activity != null && interstitialAd != null && interstitialAd.isLoaded() && AdConfig.instance.adsEnabled) {
            interstitialAd.dismissCallback = DismissCallback(finishAction, tracker)
            AdState.isShowingAd = true
            interstitialAd.show(activity)
        } else {
            finishAction()
        }
    }
}
