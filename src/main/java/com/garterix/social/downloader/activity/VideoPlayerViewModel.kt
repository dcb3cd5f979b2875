package com.garterix.social.downloader.activity

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.download.DownloadGlobals
import app.download.DownloadService2
import video.VideoState
import app.ui2.getDisplayNamePair
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import java.io.File
import kotlinx.coroutines.launch

class VideoPlayerViewModel(application: Application) : AndroidViewModel(application),
    LifecycleObserver {
    var onlineUrl: String
    private val _player: MutableLiveData<SimpleExoPlayer?> = MutableLiveData()
    private val _error: MutableLiveData<VideoState?> = MutableLiveData()
    private val _title: MutableLiveData<String?> = MutableLiveData()
    private val _showButtonAction: MutableLiveData<Boolean>
    private val _soundMute: MutableLiveData<Boolean>
    private val downloadManager: DownloadService2 = DownloadGlobals.downloadManager
    /**
     * -1 means no downloaded item has been loaded.
     */
    var resId: Long
    var offlineFilePath: String
    private var contentPosition: Long
    /**
     * Starts true so the first player autoplays; after that it holds the state saved on release.
     */
    private var playWhenReady = true
    private var volumne: kotlin.Float
    val error: LiveData<VideoState?>
        get() = _error
    val player: LiveData<SimpleExoPlayer?>
        get() = _player
    val title: LiveData<String?>
        get() = _title
    val showButtonAction: LiveData<Boolean>
        get() = _showButtonAction
    val soundMute: LiveData<Boolean>
        get() = _soundMute

    init {
        _showButtonAction = MutableLiveData<Boolean>()
        _soundMute = MutableLiveData()
        resId = -1
        offlineFilePath = ""
        onlineUrl = ""
        contentPosition = 0
        volumne = 1f
    }

    /**
     * Builds a player only when none exists. Otherwise it just reapplies the cached play state and
     * volume to the current one.
     */
    private fun setupPlayer(pathOrUrl: String) {
        if (_player.value == null) {
            val application = getApplication<Application>()
            // A fixed browser user-agent is sent with network requests for online media.
            val dataSourceFactory = DefaultDataSourceFactory(application, "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.88 Safari/537.36")
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
                .createMediaSource(MediaItem.fromUri(Uri.parse(pathOrUrl)))
            val player = SimpleExoPlayer.Builder(getApplication<Application>()).build()
            player.setMediaSource(mediaSource)
            player.prepare()
            player.playWhenReady = playWhenReady
            player.volume = volumne
            // Resumes at the position saved by cacheExoPlayerData, or 0 on the first setup.
            player.seekTo(contentPosition)
            player.addListener(object : Player.EventListener {
                override fun onPlayerError(error: ExoPlaybackException) {
                    // Errors are classified only by message text: a connect failure becomes
                    // ERROR_INTERNET, and any other error becomes ERROR_RESOURCE.
                    if (error.toString().contains("Unable to connect")) {
                        _error.value = VideoState.ERROR_INTERNET
                    } else {
                        _error.value = VideoState.ERROR_RESOURCE
                    }
                }
            })
            _player.value = player
        } else {
            val player = _player.value
            if (player == null) return
            player.playWhenReady = playWhenReady
            player.volume = volumne
        }
    }

    fun pausePlayer() {
        val player = _player.value
        player?.playWhenReady = false
    }

    fun playPlayer() {
        val player = _player.value
        player?.playWhenReady = true
    }

    fun cacheExoPlayerData() {
        val player = _player.value ?: return
        contentPosition = player.contentPosition
        playWhenReady = player.playWhenReady
        volumne = player.volume
        // Clear the LiveData before releasing so observers drop the player before it becomes
        // unusable. Saved position, play state and volume let setupPlayer restore playback later.
        _player.value = null
        player.stop(false)
        player.release()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackgrounded() {
        cacheExoPlayerData()
    }

    public override fun onCleared() {
        super.onCleared()
        cacheExoPlayerData()
    }

    /**
     * Rebuilds a player released on ON_STOP. A downloaded file takes priority over the online URL,
     * and nothing is built if both are empty.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onReStartVideo() {
        if (_player.value == null) {
            if (offlineFilePath.length > 0) {
                setupPlayer(offlineFilePath)
            } else if (onlineUrl.length > 0) {
                setupPlayer(onlineUrl)
            }
            // re-emit the current value so observers refresh
            _showButtonAction.value = _showButtonAction.value
        }
    }

    fun sendInputVideo(offlineVideoId: Long? = null, onlineUrl: String? = null) {
        viewModelScope.launch {
            if (offlineVideoId != null) {
                val info = downloadManager.getDownloadInfo(offlineVideoId)
                if (info != null) {
                    val resPath = info.mediaFileInfo.filePath
                    val file = File(resPath)
                    // An empty path or a missing file reports ERROR_OFFLINE_PATH. A null download
                    // info reports nothing.
                    if (resPath.length > 0 && file.exists()) {
                        resId = offlineVideoId
                        offlineFilePath = resPath
                        setupPlayer(offlineFilePath)
                        _title.value = info.getDisplayNamePair().first
                        _showButtonAction.value = true
                    } else {
                        _error.value = VideoState.ERROR_OFFLINE_PATH
                    }
                }
            }
            if (onlineUrl != null) {
                this@VideoPlayerViewModel.onlineUrl = onlineUrl
                setupPlayer(this@VideoPlayerViewModel.onlineUrl)
                // The action button is shown only for downloaded items, not for online playback.
                _showButtonAction.value = false
            }
        }
    }

    fun delete(resId: Long) {
        DownloadGlobals.downloadManager.delete(resId)
    }

    /**
     * Does nothing without a player, so the mute state is left unchanged then. Volume is set to 0
     * or full, and cacheExoPlayerData carries it into the next player.
     */
    fun setSoundVideo(isMute: Boolean) {
        val player = _player.value
        player?.let {
            _soundMute.value = isMute
            if (isMute) {
                it.volume = 0f
            } else {
                it.volume = 1f
            }
        }
    }

    fun setTitle(title: String) {
        _title.value = title
    }
}
