package merge

import org.mp4parser.muxer.Movie
import org.mp4parser.muxer.builder.DefaultMp4Builder
import org.mp4parser.muxer.container.mp4.MovieCreator
import java.io.File
import java.io.FileOutputStream

/**
 * Joins the video track of [videoPath] and the audio track of [audioPath] into one MP4 at
 * [outputPath]. While paused, the final result is held back until resume(). [onEnd] is called once
 * the final result was delivered, or on stop().
 */
class Merger(
    private val videoPath: String,
    private val audioPath: String,
    private val outputPath: String,
    private val onEnd: (Merger) -> Unit,
) {
    interface Listener {
        fun onMergeResult(result: MergeResult)
    }

    private var listener: Listener? = null
    private var paused = false
    private var stopped = false
    private var pending: MergeResult? = null

    @Synchronized
    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    @Synchronized
    fun pause() {
        paused = true
    }

    fun resume() {
        val result = synchronized(this) {
            paused = false
            pending.also { pending = null }
        }
        result?.let { deliver(it) }
    }

    fun stop() {
        synchronized(this) {
            stopped = true
            pending = null
        }
        File(outputPath).delete()
        onEnd(this)
    }

    /** Runs the merge on the calling thread. */
    fun run() {
        report(MergeResult(MergeState.IN_PROGRESS, 0, outputPath, 0))
        val result = try {
            val movie = Movie()
            val sources = listOf(MovieCreator.build(videoPath) to "vide", MovieCreator.build(audioPath) to "soun")
            sources.forEach { (source, handler) ->
                source.tracks.filter { it.handler == handler }.forEach { movie.addTrack(it) }
            }
            check(movie.tracks.size >= 2) { "no video or no audio track" }
            report(MergeResult(MergeState.IN_PROGRESS, 50, outputPath, 0))
            File(outputPath).parentFile?.mkdirs()
            FileOutputStream(outputPath).use { DefaultMp4Builder().build(movie).writeContainer(it.channel) }
            sources.forEach { (source, _) -> source.tracks.forEach { it.close() } }
            MergeResult(MergeState.COMPLETED, 100, outputPath, MediaProbe.probe(outputPath))
        } catch (e: Exception) {
            File(outputPath).delete()
            MergeResult(MergeState.FAILED, 0, outputPath, 0)
        }
        if (synchronized(this) { stopped }) File(outputPath).delete() else report(result)
    }

    private fun report(result: MergeResult) {
        synchronized(this) {
            if (stopped) return
            if (paused) {
                if (result.state != MergeState.IN_PROGRESS) pending = result
                return
            }
        }
        deliver(result)
    }

    private fun deliver(result: MergeResult) {
        synchronized(this) { listener }?.onMergeResult(result)
        if (result.state == MergeState.COMPLETED || result.state == MergeState.FAILED) onEnd(this)
    }
}
