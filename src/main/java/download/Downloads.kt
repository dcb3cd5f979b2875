package download

import app.download.DownloadFiles
import app.download.DownloadGlobals
import app.download.DownloadService2
import java.io.File

/** The app's download engine. */
val downloadManager: DownloadService2
    get() = DownloadGlobals.downloadManager

/**
 * Clears part files left in the cache folder by downloads that no longer exist: top-level files
 * and numeric <download id> folders that are not among [paths] (the parts of restored downloads).
 */
fun processDownloadFilePaths(paths: Set<String>) {
    val cache = File(DownloadFiles.instance.getCacheFolder())
    cache.listFiles()?.forEach { file ->
        val isPart = file.isFile || file.name.toLongOrNull() != null
        val kept = paths.any { it == file.absolutePath || it.startsWith(file.absolutePath + File.separator) }
        if (isPart && !kept) file.deleteRecursively()
    }
}
