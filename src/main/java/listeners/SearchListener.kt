package listeners

import model.DownloadInfo

/** The two buttons of a search result: first deletes, second shares. */
class SearchListener(
    @JvmField val firstAction: (DownloadInfo) -> Unit,
    @JvmField val secondAction: (DownloadInfo) -> Unit,
)
