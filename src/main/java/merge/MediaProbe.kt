package merge

import org.mp4parser.IsoFile

/** Reads a media file's duration. */
object MediaProbe {
    /** The MP4 file's duration in ms, 0 when it can't be read. */
    @JvmStatic
    fun probe(path: String): Long = try {
        IsoFile(path).use { file ->
            val header = file.movieBox?.movieHeaderBox ?: return 0
            if (header.timescale > 0) header.duration * 1000 / header.timescale else 0
        }
    } catch (e: Exception) {
        0
    }
}
