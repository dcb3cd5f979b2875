/*
 * Extends FileProvider with its own mapping of URIs shaped /tag/path onto a fixed set of storage
 * directories. attachInfo fills that mapping, and query uses it only when the caller asks for the
 * data column. It then answers with a one-row cursor of name, size and absolute path, and every
 * other query falls back to the default FileProvider.
 */
package com.garterix.social.downloader.service

import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

class ShareFileProvider : FileProvider() {

    /**
     * Maps a tag to its root directory and is filled in attachInfo. A URI whose first segment is
     * not one of these keys is rejected with IllegalArgumentException.
     */
    private val mRoots = HashMap<String, File>()
    /**
     * For example, /cache/videos/a.mp4 gives tag "cache" and relative path "videos/a.mp4", which
     * resolves to a file under context.cacheDir.
     */
    private fun getFileForUri(uri: Uri): File? {
        val encodedPath = uri.encodedPath ?: return null
        // A path with no second slash, such as /cache, yields -1 here, and substring then throws.
        val splitIndex = encodedPath.indexOf('/', 1)
        val tag = Uri.decode(encodedPath.substring(1, splitIndex))
        val `val` = Uri.decode(encodedPath.substring(splitIndex + 1))
        val root = mRoots[tag]
            ?: throw IllegalArgumentException("Unable to find configured root for $uri")
        var file = File(root, `val`)
        // canonicalFile resolves ".." segments and symbolic links, so the prefix test below
        // compares real locations.
        file = try {
            file.canonicalFile
        } catch (e: IOException) {
            throw IllegalArgumentException("Failed to resolve canonical path for $file")
        }
        if (!file.path.startsWith(root.canonicalPath)) {
            throw SecurityException("Resolved path jumped beyond configured root")
        }
        return file
    }

    override fun attachInfo(context: Context, info: ProviderInfo) {
        super.attachInfo(context, info)
        // Sets the default paths.
        mRoots["external"] = Environment.getExternalStorageDirectory()
        mRoots["cache"] = context.cacheDir
        mRoots["files"] = context.filesDir
        // Only the first entry, the primary volume, is registered, and the tag is skipped when the
        // array is empty.
        ContextCompat.getExternalFilesDirs(context, null).let {
            if (it.isNotEmpty()) mRoots["external_files"] = it[0]
        }
        ContextCompat.getExternalCacheDirs(context).let {
            if (it.isNotEmpty()) mRoots["external_cache"] = it[0]
        }
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? {
        // The URI is resolved before the projection is checked, so an unknown tag throws even for
        // queries the default provider would answer.
        val file: File? = getFileForUri(uri)
        // Only handled here when the data column is requested; otherwise the default provider answers
        if (projection == null || !projection.contains(MediaStore.MediaColumns.DATA) || file == null) {
            return super.query(uri, projection, selection, selectionArgs, sortOrder)
        }
        val columns = ArrayList<String>()
        val values = ArrayList<Any>()
        // Columns follow projection order, and unrecognized names are dropped, which keeps values
        // aligned index for index with columns.
        for (col in projection) {
            if (OpenableColumns.DISPLAY_NAME == col) {
                columns.add(OpenableColumns.DISPLAY_NAME)
                values.add(file.name)
            } else if (OpenableColumns.SIZE == col) {
                columns.add(OpenableColumns.SIZE)
                values.add(file.length())
            } else if (MediaStore.MediaColumns.DATA == col) {
                columns.add(MediaStore.MediaColumns.DATA)
                values.add(file.absolutePath)
            }
        }
        val result = MatrixCursor(columns.toTypedArray(), 1)
        result.addRow(values)
        return result
    }
}
