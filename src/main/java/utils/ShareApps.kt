package utils

import android.app.Activity
import android.content.Intent
import shareitem.AppShareItem

/** The apps that take an ACTION_SEND of a video, by name. */
fun Activity.loadShareApps(): List<AppShareItem> {
    val intent = Intent(Intent.ACTION_SEND).setType("video/*")
    return packageManager.queryIntentActivities(intent, 0).map {
        AppShareItem(it.loadLabel(packageManager).toString(), it.loadIcon(packageManager), it.activityInfo.packageName)
    }.sortedBy { it.label }
}
