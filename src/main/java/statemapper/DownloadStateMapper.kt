package statemapper

import com.garterix.social.catcher.facebook.DownloadState

/** The catcher's view of an app download's state. */
object DownloadStateMapper {
    @JvmStatic
    fun toDownloadState(state: model.DownloadState): DownloadState = DownloadState.valueOf(state.name)
}
