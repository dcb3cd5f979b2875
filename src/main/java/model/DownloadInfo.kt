package model

/** One download as stored: id is -1 until the database assigns one. */
data class DownloadInfo(
    @JvmField var id: Long,
    val request: DownloadRequest,
    var state: DownloadState,
    val progress: DownloadProgress,
    val mediaFileInfo: MediaFileInfo,
    val date: Long,
    val extra: String?,
) {
    fun updateState(state: DownloadState) {
        this.state = state
    }
}
