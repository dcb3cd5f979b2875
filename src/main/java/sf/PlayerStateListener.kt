package sf

import com.google.android.exoplayer2.Player
import video.VideoState

/** Shows the player's state on the controller's screen: loading, playing or paused, ended. */
class PlayerStateListener(private val controller: AnimatedPanel) : Player.EventListener {
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> controller.binding.setVideoState(VideoState.LOADING)
            Player.STATE_READY -> {
                controller.binding.setVideoState(if (playWhenReady) VideoState.PLAYING else VideoState.PAUSED)
                controller.startProgressUpdates()
                controller.postponeHide()
            }
            Player.STATE_ENDED -> {
                // The end pauses at the start, ready to play again.
                controller.videoActionListener?.onPauseVideo()
                controller.player?.seekTo(0)
            }
        }
    }
}
