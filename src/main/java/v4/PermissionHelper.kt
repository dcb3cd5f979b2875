package v4

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import com.hdvideodownloader.videodownloaderforfacebook.R
import pub.devrel.easypermissions.EasyPermissions

/**
 * Runtime permissions through EasyPermissions: the fragment's @AfterPermissionGranted(requestCode)
 * method runs once all are granted. From Android 10 an app writes its own media files without the
 * storage permission, so that one counts as granted there.
 */
object PermissionHelper {
    @JvmStatic
    fun requestPermissions(fragment: Fragment, requestCode: Int, vararg perms: String) {
        val needed = perms.filter {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || it != Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        if (needed.isEmpty()) {
            // EasyPermissions runs the annotated method only for granted permissions, none here.
            EasyPermissions.onRequestPermissionsResult(requestCode, perms, IntArray(perms.size), fragment)
            return
        }
        EasyPermissions.requestPermissions(
            fragment, fragment.getString(R.string.rationale_message), requestCode, *needed.toTypedArray()
        )
    }

    @JvmStatic
    fun onRequestPermissionsResult(fragment: Fragment, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, fragment)
    }
}
