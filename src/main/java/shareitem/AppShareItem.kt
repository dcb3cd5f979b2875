package shareitem

import android.graphics.drawable.Drawable

/** An app that takes a shared video: its name, icon and package. */
data class AppShareItem(val label: String, val icon: Drawable?, val packageName: String?)
