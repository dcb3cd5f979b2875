package sf

/** What the player's controller asks of its screen. */
interface VideoActionListener {
    fun onPlayVideo()
    fun onPauseVideo()
    fun onScale(orientation: ScreenOrientation)
}
