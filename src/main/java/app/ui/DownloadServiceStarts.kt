/*
 * Starts the download service, either bare or with one download's id under the extra
 * "download_service_id".
 */
@file:JvmName("DownloadServiceStarts")

package app.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import com.garterix.social.downloader.service.DownloadService

fun startDownloadWithId(context: Context, id: Long) {
    val serviceIntent = Intent(context, DownloadService::class.java)
    serviceIntent.putExtra("download_service_id", id)
    // From Android 8.0 a service started from the background must be started as a foreground
    // service, which must then call startForeground promptly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.startForegroundService(serviceIntent)
    } else {
        context.startService(serviceIntent)
    }
}

fun startDownloadService(context: Context) {
    val serviceIntent = Intent(context, DownloadService::class.java)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.startForegroundService(serviceIntent)
    } else {
        context.startService(serviceIntent)
    }
}
