package catchinfo

import author.AuthorInfo
import com.garterix.social.downloader.function.home.HomeState
import model.DownloadInfo

/** A row of the home list (header, state row, caught video, tutorial footer); the catch dialog shows one caught video. */
sealed class CatchVideoInfoContract {
    class Header(@JvmField val isLoading: Boolean) : CatchVideoInfoContract()

    class State(@JvmField val state: HomeState) : CatchVideoInfoContract()

    object FooterItem : CatchVideoInfoContract()

    /** A caught video and its download, when there is one. */
    data class CatchVideoInfoModel(
        @JvmField val authorInfo: AuthorInfo? = null,
        @JvmField val downloadInfo: DownloadInfo? = null
    ) : CatchVideoInfoContract()
}
