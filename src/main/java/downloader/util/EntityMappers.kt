package downloader.util

import com.garterix.social.downloader.database.DownloadInfoEntity
import com.garterix.social.downloader.database.DownloadTaskEntity
import model.DownloadInfo
import model.DownloadProgress
import model.DownloadRequest
import model.DownloadState
import model.MediaFileInfo
import request.TaskRequest
import java.io.File

/** Maps the download model to its database rows and back. */
object EntityMappers {
    fun toDownloadInfo(entity: DownloadInfoEntity) = DownloadInfo(
        id = entity.id,
        request = DownloadRequest(
            entity.resourceId, entity.username, entity.profileUrl, entity.title, entity.thumbnail,
            entity.mediaUrl, entity.duration, entity.height, entity.url, entity.audioUrl, entity.requestExtra,
            // The file's name is the one its path ends in (none before the file exists).
            fileName = File(entity.filePath).name,
        ),
        state = DownloadState.fromCode(entity.state),
        progress = DownloadProgress(entity.percent),
        mediaFileInfo = MediaFileInfo(entity.filePath, entity.fileDuration, entity.folderPath),
        date = entity.date,
        extra = entity.extra,
    )

    /** An id of 0 or less (not stored yet) becomes null, so the database assigns one. */
    fun toDownloadInfoEntity(info: DownloadInfo) = with(info.request) {
        DownloadInfoEntity(
            info.id.takeIf { it > 0 }, info.state.code, id, username, profileUrl, title, thumbnail, mediaUrl,
            duration, height, url, audioUrl, extra, info.progress.percent, info.mediaFileInfo.filePath,
            info.mediaFileInfo.duration, info.mediaFileInfo.folderPath, info.date, info.extra,
        )
    }

    fun toDownloadTaskEntity(taskRequest: TaskRequest) = taskRequest.task().let {
        DownloadTaskEntity(it.id.takeIf { id -> id > 0 }, it.downloadInfoId, it.index, it.progress, it.url, it.state.code, it.path)
    }
}
