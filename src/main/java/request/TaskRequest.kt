package request

import model.DownloadState
import model.DownloadTask

/** One part of a download fetched over HTTP; tells its listener of every state or percent change. */
interface TaskRequest {
    interface Listener {
        fun onTaskInfoChanged()
    }

    /** The row id, set once the part is stored. */
    var id: Long
    val state: DownloadState

    fun task(): DownloadTask
    fun start()
    fun pause()
    fun resume()
    fun retry()

    /** Ends the transfer without telling the listener. */
    fun stop()
}
