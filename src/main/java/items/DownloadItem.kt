package items

import model.DownloadInfo

/** A row of the downloads list: a download with its row type, or a section header (itemType). */
data class DownloadItem(
    @JvmField val downloadInfo: DownloadInfo?,
    @JvmField val rowType: RowType?,
    @JvmField val itemType: ItemType? = null,
)

/** The two section headers of the downloads list. */
enum class ItemType { DOWNLOADING_HEADER, DOWNLOADED_HEADER }

/** The kind of a download row. */
enum class RowType { DOWNLOADING_ITEM, FAILED_ITEM, DOWNLOADED_ITEM }
