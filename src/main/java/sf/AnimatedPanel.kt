/*
 * Drives the video controls' overlay by fading [parent] in and out with 300 ms alpha animators. A
 * shown overlay fades out 3 s after it settles or after the last action on it. A 500 ms
 * main-thread loop copies the player's position and duration into the seek bar and time labels.
 * The state field is read and written by onTouch and by both animators' listeners, so a tap during
 * an animation turns it round by changing the state instead of starting a new run. Dragging the
 * seek bar pauses the loop, and releasing it seeks and restarts the loop.
 */
package sf

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.garterix.social.downloader.databinding.VideoActivityBinding
import com.google.android.exoplayer2.SimpleExoPlayer
import player.anim.ProgressAnimationListener
import java.util.Locale

/**
 * The full-screen player's controller: the seek bar and time labels follow the player, play,
 * previous/next (10 s back or on) and scale go to the player or to [videoActionListener], and a
 * touch shows or hides the controls ([parent]) with an animation; shown controls hide after 3 s.
 *
 * [state]: 1 shown, 2 showing, 3 shown (animation ended), 4 hiding, 5 hidden.
 */
class AnimatedPanel(
    var currentOrientation: ScreenOrientation,
    private val parent: ConstraintLayout,
    val parentContext: Context,
    val binding: VideoActivityBinding,
) : SeekBar.OnSeekBarChangeListener, View.OnTouchListener, View.OnClickListener {
    /**
     * Holds the orientation given at construction; later changes to currentOrientation do not
     * change it.
     */
    val deviceOrientation = currentOrientation
    var videoActionListener: VideoActionListener? = null
    var player: SimpleExoPlayer? = null
    /**
     * Position and duration are in milliseconds, as the player reports them.
     */
    var currentPosition = 0L
    var duration = 0L

    @JvmField
    var state = 1
    /**
     * Reads and writes the same field as state, so both names always agree.
     */
    var animationState: Int
        get() = state
        set(value) { state = value }
    /**
     * These hold the range the latest animator was built over; the show listener compares each
     * frame with progressTo to find its last frame.
     */
    var progressFrom = 0F
    var progressTo = 1F
    var forwardAnimator: ValueAnimator? = null

    /** The hide animator. */
    @JvmField
    var animator: ValueAnimator? = null
    var reverseAnimator: ValueAnimator?
        get() = animator
        set(value) { animator = value }

    /**
     * Both tasks run on the main thread, and removeCallbacks on this handler is what cancels them.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val hideTask = Runnable {
        // The hide only fires while the controls are settled and shown; a tap since the post
        // changes the state, and then the stale task does nothing.
        if (state == 1) {
            state = 4
            animator?.start()
        }
    }
    private val progressTask = object : Runnable {
        override fun run() {
            player?.let {
                currentPosition = it.currentPosition
                // An unknown duration is reported as a negative value, so it is clamped to 0 for
                // the labels and the seek bar.
                duration = maxOf(it.duration, 0L)
                updateTimeText(currentPosition, duration)
                updateSeekbar(currentPosition, duration)
            }
            // The task reposts itself even when there is no player yet, and it keeps looping until
            // it is removed.
            handler.postDelayed(this, 500)
        }
    }

    init {
        // This gives hideTask an animator to start before any tap has built one.
        prepareReverseAnimator(progressFrom, progressTo)
    }

    fun applyProgress(progress: Float) {
        // 0 is fully transparent and 1 is fully shown.
        parent.alpha = progress
    }

    fun prepareForwardAnimator(from: Float, to: Float) {
        progressFrom = from
        progressTo = to
        forwardAnimator = ValueAnimator.ofFloat(from, to).apply {
            duration = 300
            // The same as transformations.ViewAnimationListener's panel case: the forward run
            // shows, or turns round when a hide is asked for meanwhile.
            addUpdateListener {
                val position = it.animatedValue as Float
                when {
                    // The animator's last frame delivers exactly the end value, so equality marks
                    // it; the range is reset to 0..1 for the next run.
                    position == progressTo -> {
                        progressFrom = 0F
                        progressTo = 1F
                        state = 3
                    }
                    state == 2 -> applyProgress(position)
                    // A tap arrived while showing, so the hide is rebuilt over 0 up to the current
                    // value and started in place of this run; for example, a tap at 0.6 gives a
                    // hide over 0..0.6.
                    state == 4 -> {
                        progressFrom = 0F
                        progressTo = position
                        forwardAnimator?.cancel()
                        prepareReverseAnimator(progressFrom, progressTo)
                        animator?.start()
                    }
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // cancel() also ends up here, but a turned-round run has state 4, so only a
                    // show that reached its end schedules the hide.
                    if (state == 3) {
                        state = 1
                        scheduleHide()
                    }
                }
            })
        }
    }

    fun prepareReverseAnimator(from: Float, to: Float) {
        progressFrom = from
        progressTo = to
        animator = ValueAnimator.ofFloat(from, to).apply {
            duration = 300
            // Its frames go to ProgressAnimationListener, which is given this panel.
            addUpdateListener(ProgressAnimationListener(this@AnimatedPanel))
        }
    }

    private fun scheduleHide() {
        // Removing the task first keeps a single pending hide, 3 s after the latest call.
        handler.removeCallbacks(hideTask)
        handler.postDelayed(hideTask, 3000)
    }

    /** Keeps the controls shown for a while longer (after an action on them). */
    fun postponeHide() {
        // Nothing is scheduled while an animation runs or while the controls are hidden.
        if (state == 1 || state == 3) scheduleHide()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only the first touch toggles the controls; returning true for every event keeps the rest
        // of the gesture here.
        if (event.action != MotionEvent.ACTION_DOWN) return true
        when (state) {
            // A running animation turns round (its update listener sees the new state).
            2 -> state = 4
            4 -> state = 2
            // From hidden, a new show runs from 0 to 1.
            5 -> {
                state = 2
                prepareForwardAnimator(0F, 1F)
                forwardAnimator?.start()
            }
            else -> {
                // States 1 and 3 (shown): the pending hide is dropped and a full hide starts now.
                handler.removeCallbacks(hideTask)
                state = 4
                prepareReverseAnimator(0F, 1F)
                animator?.start()
            }
        }
        return true
    }

    override fun onClick(v: View) {
        // Copying the player into a local lets the null check smart-cast for the seek lines below.
        val player = player
        when (v) {
            binding.playImg -> if (player?.playWhenReady == true) {
                videoActionListener?.onPauseVideo()
            } else {
                videoActionListener?.onPlayVideo()
            }
            // For example, at 7 s the back button goes to 0 rather than to -3 s.
            binding.previousImg -> player?.seekTo(maxOf(player.currentPosition - 10_000, 0))
            // For example, at 55 s into a 60 s video, the next button stops at 60 s.
            binding.nextImg -> player?.let { it.seekTo(minOf(it.currentPosition + 10_000, maxOf(it.duration, 0))) }
            binding.scaleImg -> videoActionListener?.onScale(currentOrientation)
        }
        // Any click restarts the 3 s countdown if the controls are shown.
        postponeHide()
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only drags update the label here; updates made by the loop have already set it.
        if (fromUser) {
            currentPosition = progress.toLong()
            updateTimeText(currentPosition, duration)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // This stops the loop from moving the thumb under the finger and keeps the controls up
        // while dragging.
        handler.removeCallbacks(progressTask)
        handler.removeCallbacks(hideTask)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // The progress is in milliseconds, because updateSeekbar sets max to the duration.
        player?.seekTo(seekBar.progress.toLong())
        startProgressUpdates()
        postponeHide()
    }

    fun startProgressUpdates() {
        handler.removeCallbacks(progressTask)
        // The loop runs once now and then reposts itself; removing it first prevents two loops
        // from running.
        progressTask.run()
    }

    fun updateTimeText(position: Long, duration: Long) {
        binding.startTimeTxt.text = formatTime(position)
        binding.endTimeTxt.text = formatTime(duration)
    }

    fun updateSeekbar(position: Long, duration: Long) {
        // Milliseconds fit in an Int up to about 24.8 days.
        binding.seekbar.max = duration.toInt()
        binding.seekbar.progress = position.toInt()
    }

    /** Stops the controller's updates; the player itself belongs to the view model. */
    fun destroyPlayer() {
        // The null token removes every pending hideTask and progressTask post.
        handler.removeCallbacksAndMessages(null)
    }

    private fun formatTime(ms: Long): String {
        val s = ms / 1000
        val h = s / 3600
        // For example, 3,725,000 ms gives "1:02:05", and 65,000 ms gives "1:05" with no hour part.
        return String.format(Locale.ENGLISH, "%s%d:%02d", if (h == 0L) "" else "$h:", s % 3600 / 60, s % 60)
    }
}
