package listener

import android.view.View
import author.VideoResolution

/** A resolution of a caught video picked for download on Home. */
interface CatchVideoListener {
    fun onClick(view: View, resourceId: String, videoResolution: VideoResolution)
}
