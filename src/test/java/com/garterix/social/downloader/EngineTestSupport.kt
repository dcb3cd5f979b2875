package com.garterix.social.downloader

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import org.robolectric.RuntimeEnvironment
import app.download.DownloadGlobals
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import downloader.db.impl.DBFuncHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.DownloadInfo
import model.DownloadRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/** Serves byte arrays on 127.0.0.1 with Range support, optionally slowly or failing first. */
class MediaServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val files = ConcurrentHashMap<String, ByteArray>()
    val failuresLeft = ConcurrentHashMap<String, Int>()
    val rangeHeaders = CopyOnWriteArrayList<String>()
    val requests = CopyOnWriteArrayList<String>()
    @Volatile var delayPerKbMs = 0L
    @Volatile var honourRange = true

    init {
        server.createContext("/") { handle(it) }
        server.executor = Executors.newCachedThreadPool()
        server.start()
    }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    private fun handle(exchange: HttpExchange) = exchange.use {
        val path = it.requestURI.path.also { path -> requests.add(path) }
        val body = files[path]
        if (body == null || (failuresLeft[path] ?: 0) > 0) {
            failuresLeft.computeIfPresent(path) { _, n -> n - 1 }
            it.sendResponseHeaders(if (body == null) 404 else 500, -1)
            return@use
        }
        val range = it.requestHeaders.getFirst("Range")?.also { r -> rangeHeaders.add(r) }
        val from = if (range != null && honourRange) range.removePrefix("bytes=").substringBefore('-').toInt() else 0
        if (from > 0) it.responseHeaders.add("Content-Range", "bytes $from-${body.size - 1}/${body.size}")
        it.sendResponseHeaders(if (from > 0) 206 else 200, (body.size - from).toLong())
        try {
            for (start in from until body.size step 1024) {
                it.responseBody.write(body, start, minOf(1024, body.size - start))
                it.responseBody.flush()
                Thread.sleep(delayPerKbMs)
            }
        } catch (e: IOException) {
            // the client went away (pause or stop)
        }
    }

    override fun close() = server.stop(0)
}

/** The device's media store as far as DownloadFiles uses it: insert, find by name, write. */
class FakeMediaStore : ContentProvider() {
    private val rows = CopyOnWriteArrayList<ContentValues>()
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        rows.add(ContentValues(values))
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf("_id")).apply {
            rows.forEachIndexed { i, row ->
                if (row.getAsString("_display_name") == args!![0] && row.getAsString("relative_path") == args[1]) addRow(arrayOf(i + 1))
            }
        }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val row = rows[uri.lastPathSegment!!.toInt() - 1]
        val file = File(Environment.getExternalStorageDirectory(), row.getAsString("relative_path") + row.getAsString("_display_name"))
        file.parentFile!!.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }
}

fun media(name: String): ByteArray = MediaServer::class.java.getResource("/media/$name")!!.readBytes()

/**
 * The engine as the app started it. Robolectric keeps statics between tests, so a test whose
 * application did not start the engine (or [restart]) starts it anew, as a new process would.
 */
fun startApp(restart: Boolean = false): MyApplication {
    Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
    // As on a device, the public folders lie in the external storage root.
    ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
    val app = RuntimeEnvironment.getApplication() as MyApplication
    if (restart || DownloadGlobals.appContext !== app) DownloadGlobals.initialized = false
    app.reloadApplicationIfNeed()
    // The start's restore ends on the main thread; on a device that is at once, here it is run now.
    db { getDownloadingCount() }
    settle(300)
    return app
}

fun <T> db(block: suspend DBFuncHelper.() -> T): T = runBlocking(Dispatchers.IO) { DownloadGlobals.dbFuncHelper.block() }

/** Runs the main looper for [ms], as time passes on a device. */
fun settle(ms: Long) {
    val end = System.currentTimeMillis() + ms
    waitUntil { System.currentTimeMillis() >= end }
}

/** Runs the main looper until [condition] holds. */
fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

fun request(url: String, audioUrl: String? = null, id: String = url) =
    DownloadRequest(id, "user", "", "clip", "", "", 1000, 48, url, audioUrl, null)

fun DownloadInfo?.isIn(state: model.DownloadState) = this != null && this.state == state

fun downloadFolder() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "FBDown")
