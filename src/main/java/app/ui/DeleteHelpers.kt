package app.ui

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Before a download is deleted: its "download completed" notification (posted under its id) goes. */
fun deleteDownloadedFile(context: Context, id: Long) {
    NotificationManagerCompat.from(context).cancel(id.toInt())
}
