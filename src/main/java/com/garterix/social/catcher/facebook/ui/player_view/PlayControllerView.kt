/*
 * Video player controller that wraps an ExoPlayer instance with a seek bar, elapsed and remaining
 * time labels, a play/pause overlay and a reload button. loadVideo releases any previous player,
 * builds a new one for the URL and attaches a PlayerListener that receives this view; that
 * listener and the ProgressUpdater task call back into the public methods here. The seek bar
 * progress, maxProgress and the time labels share one unit, milliseconds as formatTime reads them.
 * setMaxSeekBar must run before setCurrentTime, because maxProgress starts at zero and
 * updateTimeLabels skips any time above it.
 */
package com.garterix.social.catcher.facebook.ui.player_view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.player.PlayerListener
import app.player.ProgressUpdater
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.hdvideodownloader.videodownloaderforfacebook.R
import com.garterix.social.catcher.facebook.databinding.PlayControllerViewBinding
import com.garterix.social.catcher.facebook.utils.AccountUtils
import java.util.Locale

class PlayControllerView : RelativeLayout,
    View.OnClickListener,
    SeekBar.OnSeekBarChangeListener, View.OnTouchListener {
    lateinit var binding: PlayControllerViewBinding
    @JvmField
    var player: SimpleExoPlayer? = null
    /**
     * Upper bound for updateTimeLabels; stays zero until setMaxSeekBar runs.
     */
    var maxProgress = ZERO
    @JvmField
    var isReady = false
    /**
     * Created without an explicit looper, so it posts to the looper of the thread that builds the
     * view.
     */
    @JvmField
    val handler: Handler = Handler()
    var videoUrl: String = ""

    /**
     * Cancelled in releasePlayer, so no pending run outlives the player it belongs to.
     */
    @JvmField
    val hideControllerTask: Runnable = ProgressUpdater(this)

    companion object{
        const val ZERO = 0
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The loading overlay starts visible; only the reload click in this file sets it visible
     * again.
     */
    init {
        binding = PlayControllerViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.loadingRl.visibility = VISIBLE
        // Above API 21 the progress layer, background layer and thumb are tinted separately. At
        // exactly 21 the indeterminate drawable is tinted and then installed as the progress
        // drawable. Below 21 only the indeterminate drawable is tinted.
        binding.playControllerSeekbar.setOnSeekBarChangeListener(this)
        // Tint the seek bar; the available drawables differ by API level.
        if (Build.VERSION.SDK_INT > 21) {
            (binding.playControllerSeekbar.progressDrawable as LayerDrawable).findDrawableByLayerId(
                android.R.id.progress
            )
                .setColorFilter(
                    context.resources.getColor(R.color.fb_preview_seekbar_color),
                    PorterDuff.Mode.SRC_IN
                )
            (binding.playControllerSeekbar.progressDrawable as LayerDrawable).findDrawableByLayerId(
                android.R.id.background
            )
                .setColorFilter(
                    context.resources.getColor(R.color.fb_preview_seekbar_line),
                    PorterDuff.Mode.SRC_IN
                )
            binding.playControllerSeekbar.thumb.setColorFilter(
                context.resources.getColor(R.color.fb_preview_seekbar_color),
                PorterDuff.Mode.SRC_IN
            )
        } else if (Build.VERSION.SDK_INT == 21) {
            val wrapDrawable: Drawable =
                DrawableCompat.wrap(binding.playControllerSeekbar.indeterminateDrawable)
            DrawableCompat.setTint(
                wrapDrawable,
                ContextCompat.getColor(context, R.color.fb_preview_seekbar_line)
            )
            binding.playControllerSeekbar.progressDrawable =
                DrawableCompat.unwrap<Drawable>(wrapDrawable)
        } else {
            binding.playControllerSeekbar.indeterminateDrawable.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.fb_preview_seekbar_line
                ), PorterDuff.Mode.SRC_IN
            )
        }
        binding.reloadRl.setOnClickListener(this)
        binding.groupControllerSeekbar.setOnClickListener(this)
        binding.playPauseRl.setOnClickListener(this)
        binding.playControllerGroupAllRl.setOnTouchListener(this)

    }

    /**
     * A playing argument of true gives the play icon 5dp of left padding; false removes it.
     */
    private fun setPaddingView(playing: Boolean) {
        var paddingMargin = 0
        if (playing) {
            paddingMargin = 5
        }
        binding.playControllerPlay1Iv.setPadding(
            AccountUtils.dpToPx(paddingMargin.toFloat(), context), 0, 0, 0
        )
    }

    /**
     * For example, 3725000 gives h=1, m=2 and seconds 5, formatted as "1:02:05"; 65000 gives h=0
     * and is formatted as "1:05" with no hour part.
     */
    fun formatTime(time: Int): String {
        val s = time / 1000
        val h = s / 3600
        val m = s % 3600 / 60
        return String.format(
            Locale.ENGLISH,
            if (h == ZERO) "%s%d:%02d" else "%s%02d:%02d",
            if (h == ZERO) "" else "$h:",
            m,
            s % 60
        )
    }

    /**
     * For example, current 30000 and max 90000 give "0:30" and "-1:00". A time beyond maxProgress
     * leaves both labels unchanged.
     */
    fun updateTimeLabels(currentTime: Int) {
        if (currentTime <= maxProgress) {
            binding.startTimeTv.text = formatTime(currentTime)
            binding.endTimeTv.text = String.format(
                Locale.ENGLISH,
                "-%s",
                formatTime(maxProgress - currentTime)
            )
        }

    }

    /**
     * The overlay is hidden first and is shown again only when ignore is false, so ignore=true
     * pauses without showing the overlay.
     */
    fun showPausedState(ignore: Boolean) {
        player?.playWhenReady = false
        binding.playControllerPlay1Iv.setImageResource(R.drawable.common_fragment_play_bt)

        if (binding.playPauseRl.visibility == VISIBLE) {
            binding.playPauseRl.visibility = GONE
        }
        if (!ignore) {
            binding.playPauseRl.visibility = VISIBLE
        }
        setPaddingView(true)
    }

    fun showPlayingState() {
        player?.playWhenReady = true
        binding.playControllerPlay1Iv.setImageResource(R.drawable.controller_pause_icon)
        binding.playPauseRl.visibility = GONE
        setPaddingView(false)
    }

    /**
     * The player reference is kept after release; loadVideo replaces it with a fresh instance.
     * Alpha is reset in case a hide animation left the seek bar group faded.
     */
    fun releasePlayer() {
        player?.stop(false)
        player?.release()
        handler.removeCallbacks(hideControllerTask)
        binding.groupControllerSeekbar.alpha = 1f
    }

    /**
     * Reload replays the saved videoUrl with autoplay and swaps the reload button for the loading
     * overlay.
     */
    override fun onClick(v: View) {
        if (v == binding.reloadRl) {
            loadVideo(videoUrl, true)
            binding.reloadRl.visibility = GONE
            binding.loadingRl.visibility = VISIBLE
        } else if (v == binding.playPauseRl) {
            if (player != null && player!!.isPlaying) {
                showPausedState(false)
            } else {
                showPlayingState()
            }
        }
    }

    /**
     * Only drags by the user seek, which keeps setCurrentTime's programmatic updates from feeding
     * back into the player. A paused player resumes after a seek.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            player?.seekTo(progress.toLong())
            updateTimeLabels(progress)
            if (!player!!.isPlaying) {
                showPlayingState()
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }

    /**
     * A fixed desktop browser user agent is sent with every HTTP request made by the data source.
     */
    fun loadVideo(data: String?, autoPlay: Boolean) {
        videoUrl = data.toString()
        releasePlayer()
        val userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.88 Safari/537.36"
        val mediaDataSourceFactory = DefaultDataSourceFactory(context, userAgent)

        // With autoplay, the play overlay is hidden at once; otherwise it stays up until the user
        // taps it.
        binding.playPauseRl.visibility = if (autoPlay) GONE else VISIBLE
        val advertMediaSource: MediaSource = ProgressiveMediaSource.Factory(
            mediaDataSourceFactory,
            DefaultExtractorsFactory()
        ).createMediaSource(
            MediaItem.Builder().setUri(Uri.parse(videoUrl)).build()
        )

        player = SimpleExoPlayer.Builder(context).build()
        binding.playerView.player = player
        player?.setMediaSource(advertMediaSource)
        player?.playWhenReady = autoPlay
        player?.addListener(PlayerListener(this))
        player?.prepare()
    }

    /**
     * Returning true marks every touch that reaches the group as handled, so it stops there
     * instead of passing to ancestors.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return true
    }


    fun setControllerVisible(visible: Boolean) {
        if (visible) {
            AccountUtils.animateVisibility(binding.groupControllerSeekbar, true)
        } else {
            AccountUtils.animateVisibility(binding.groupControllerSeekbar, false)
        }
    }

    fun setCurrentTime(currentTime: Int) {
        binding.playControllerSeekbar.progress = currentTime
        updateTimeLabels(currentTime)
    }

    /**
     * Each label is given a fixed width from the longest text it can show, plus 8dp, so its width
     * does not change as the digits change. The end label also reserves room for the leading "-".
     */
    fun setMaxSeekBar(maxTime: Int) {
        binding.playControllerSeekbar.max = maxTime
        maxProgress = maxTime
        binding.endTimeTv.text = formatTime(maxTime)
        binding.startTimeTv.layoutParams.width =
            (AccountUtils.measureTextWidth(
                formatTime(maxTime),
                context
            ).toInt() + AccountUtils.dpToPx(
                8f,
                context
            ))
        binding.endTimeTv.layoutParams.width = AccountUtils.measureTextWidth(
            formatTime(maxTime),
            context
        ).toInt() + AccountUtils.measureTextWidth("-", context).toInt() + AccountUtils.dpToPx(
            8f,
            context
        )
    }

}
