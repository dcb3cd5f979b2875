/*
 * Maps stored download states to the list's states; queued and running both show as downloading,
 * and the when has no else branch, so every model state needs its own case.
 */
package v4

import com.garterix.social.downloader.function.home.adapter.DownloadState
import model.DownloadState as ModelState

/** A download's stored state as the lists show it. */
object StateMapper {
    @JvmStatic
    fun toUiState(state: ModelState): DownloadState = when (state) {
        ModelState.QUEUED, ModelState.RUNNING -> DownloadState.DOWNLOADING
        ModelState.PAUSED -> DownloadState.PAUSED
        ModelState.COMPLETED -> DownloadState.DOWNLOADED
        ModelState.FAILED -> DownloadState.DOWNLOAD_FAILED
    }
}
