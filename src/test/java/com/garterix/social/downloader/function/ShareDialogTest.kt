/*
 * Checks two parts of sharing under Robolectric. The first is that loadShareApps lists only
 * activities whose ACTION_SEND filter takes a video type. The second is that a FileProvider URI
 * for a file reached through a symbolic link resolves back to the file's canonical path. Before
 * the second check, FileProvider's static path-strategy cache is cleared by reflection, so the
 * provider builds its roots again from the relinked cache folder instead of reusing a mapping made
 * earlier in the process.
 */
package com.garterix.social.downloader.function

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.FileProvider
import com.garterix.social.downloader.startApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.loadShareApps
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class ShareDialogTest {
    @Test
    fun theShareDialogListsTheAppsThatTakeAVideoAndNoOthers() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pm = shadowOf(activity.packageManager)
        // Registers an activity and gives it a send filter for one MIME type on the shadow package
        // manager.
        fun app(pkg: String, type: String) {
            val component = ComponentName(pkg, "$pkg.Share")
            pm.addActivityIfNotPresent(component)
            pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_SEND, type))
        }
        app("org.example.video", "video/*")
        app("org.example.text", "text/plain")
        app("org.example.mp4", "video/mp4")

        assertEquals(setOf("org.example.video", "org.example.mp4"), activity.loadShareApps().map { it.packageName }.toSet())
    }

    @Test
    fun aSharedFileIsServedWhenItsFolderRunsThroughALink() {
        val app = startApp()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // As on a device, where the app's folder path runs through a symbolic link (/data/user/0).
        val cache = app.cacheDir
        val real = File(cache.parentFile, "real-cache").apply { mkdirs() }
        // The real cache folder is removed and replaced by a link to a sibling folder, so the path
        // the app holds differs from the canonical one.
        cache.deleteRecursively()
        Files.createSymbolicLink(cache.toPath(), real.toPath())
        val file = File(cache, "clip.mp4").apply { writeText("clip") }
        val uri = FileProvider.getUriForFile(app, "com.hdvideodownloader.videodownloaderforfacebook.provider", file)

        // Queries the _data column. The provider's answer must equal the canonical path, which
        // follows the link to the real folder.
        val path = app.contentResolver.query(uri, arrayOf("_data"), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        assertEquals(file.canonicalPath, path)
    }
}
