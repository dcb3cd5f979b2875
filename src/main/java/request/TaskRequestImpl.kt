/*
 * Each start, resume or retry makes a fresh job token, stores it in current and runs transfer on a
 * daemon thread. Pause and stop clear the token and disconnect, so the old thread exits silently
 * at its next write or at the end. The file write and the token check share one lock, so a
 * cancelled job writes nothing once cancel's lock is released. Listeners hear state and percent
 * changes on whichever thread makes them.
 */
package request

import logging.AppLogger
import model.DownloadState
import model.DownloadTask
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Downloads [url] into [filePath] on its own thread. A file that already holds bytes is continued
 * with a Range request; a server that answers with the whole body (200) makes it start over.
 */
class TaskRequestImpl(
    private val downloadInfoId: Long,
    private val url: String,
    private val filePath: String,
) : TaskRequest {

    /** Restores a stored part; one that was RUNNING when the app stopped comes back PAUSED. */
    constructor(task: DownloadTask) : this(task.downloadInfoId, task.url, task.path) {
        id = task.id
        progress = task.progress
        state = if (task.state == DownloadState.RUNNING) DownloadState.PAUSED else task.state
    }

    var listener: TaskRequest.Listener? = null
    override var id = 0L

    @Volatile
    override var state = DownloadState.QUEUED
        private set

    @Volatile
    private var progress = 0

    /** The running transfer; a transfer that is no longer current stops writing. */
    @Volatile
    private var current: Any? = null

    @Volatile
    private var connection: HttpURLConnection? = null
    private val lock = Any()

    override fun task() = DownloadTask(id, downloadInfoId, 0, progress, url, state, filePath)

    override fun start() = launch()

    override fun resume() = launch()

    override fun retry() = launch()

    override fun pause() {
        // Only a running or queued part can pause; paused, completed and failed parts are left as
        // they are.
        if (state == DownloadState.RUNNING || state == DownloadState.QUEUED) {
            cancel()
            changeState(DownloadState.PAUSED)
        }
    }

    override fun stop() = cancel()

    private fun cancel() {
        synchronized(lock) { current = null }
        // Disconnecting makes a blocked read fail, and the catch then stays quiet because the
        // token no longer matches.
        connection?.disconnect()
    }

    private fun launch() {
        // A running or completed part ignores the call, so paused, queued and failed parts are the
        // ones that start.
        if (state == DownloadState.RUNNING || state == DownloadState.COMPLETED) return
        val job = Any()
        // The token is stored before the thread starts, so the thread's first check already sees
        // it as current.
        synchronized(lock) { current = job }
        changeState(DownloadState.RUNNING)
        thread(isDaemon = true, name = "part-$downloadInfoId") { transfer(job) }
    }

    private fun transfer(job: Any) {
        try {
            val file = File(filePath)
            // The bytes already on disk set the resume offset: 40960 bytes sends Range:
            // bytes=40960-.
            var done = synchronized(lock) { if (file.exists()) file.length() else 0L }
            val conn = URL(url).openConnection() as HttpURLConnection
            connection = conn
            conn.instanceFollowRedirects = true
            conn.setRequestProperty("User-Agent", USER_AGENT)
            if (done > 0) conn.setRequestProperty("Range", "bytes=$done-")
            val code = conn.responseCode
            if (code !in 200..299) throw IOException("HTTP $code for $url")
            // Only 206 means the range was honoured. Any other 2xx answer resends the whole body,
            // so the count restarts at zero and the file is overwritten.
            if (code != HttpURLConnection.HTTP_PARTIAL) done = 0
            val length = conn.contentLengthLong
            // The content length covers only the remaining bytes: 40960 on disk plus 59040 sent
            // gives 100000. With no length, total is -1 and the percent stays unchanged.
            val total = if (length >= 0) done + length else -1
            conn.inputStream.use { input ->
                FileOutputStream(file, done > 0).use { output ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        synchronized(lock) {
                            // The return leaves through both use blocks, which closes the stream
                            // and the file.
                            if (current !== job) return
                            output.write(buffer, 0, read)
                        }
                        done += read
                        // For example, 50000 of 100000 gives 50; the Long arithmetic keeps
                        // done*100 from overflowing.
                        if (total > 0) setProgress((done * 100 / total).toInt())
                    }
                }
            }
            if (current !== job) return
            // A body shorter than announced is a failure, and the partial file stays for a later
            // Range request.
            if (total >= 0 && done != total) throw IOException("Incomplete body for $url")
            progress = 100
            changeState(DownloadState.COMPLETED)
        } catch (e: Exception) {
            // Errors of a cancelled job, including those caused by disconnect, leave the state
            // unchanged.
            if (current === job) {
                AppLogger.error("TaskRequest->failed $url $e")
                changeState(DownloadState.FAILED)
            }
        }
    }

    private fun setProgress(percent: Int) {
        // It reports only when the whole percent changes, not after every 16 KB read.
        if (percent != progress) {
            progress = percent
            listener?.onTaskInfoChanged()
        }
    }

    private fun changeState(newState: DownloadState) {
        state = newState
        listener?.onTaskInfoChanged()
    }

    companion object {
        private const val BUFFER_SIZE = 16 * 1024
        private const val USER_AGENT =
            "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0 Mobile Safari/537.36"
    }
}
