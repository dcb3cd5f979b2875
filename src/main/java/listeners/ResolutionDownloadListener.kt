package listeners

import author.VideoResolution

/** A resolution picked for download in the catch-info sheet. */
interface ResolutionDownloadListener {
    fun onDownloadClicked(videoResolution: VideoResolution)
}
