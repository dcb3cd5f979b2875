/*
 * Collects the helpers the UI screens share: dp conversion, file URIs and sizes, clipboard and
 * keyboard access, choosing display names for authors and downloads, guarded navigation, and
 * handling of the system bars and night mode. The theme code reads one saved integer through
 * getThemeMode, and both updateSystemBarsAppearance and applyNightMode branch on it, with -1
 * meaning follow the system. The system bar helpers use WindowInsetsController on Android R and
 * later, and systemUiVisibility flags on older versions. The plain functions at the end wrap the
 * properties and extensions above as ordinary calls.
 */
package app.ui2

import author.AuthorInfo
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import model.DownloadInfo
import java.io.File
import java.util.Locale

/**
 * Gives every view passed in the same listener; passing no views does nothing.
 */
fun setClickListeners(listener: View.OnClickListener, vararg views: View) {
    views.forEach {
        it.setOnClickListener(listener)
    }
}

/**
 * Adding 0.5 before truncating rounds to the nearest pixel, so 10dp at density 2.625 gives 26.25 +
 * 0.5 = 26.75, which becomes 26.
 */
fun View.dpToPx(dp: Float): Int {
    val density = resources.displayMetrics.density
    return (dp * density + 0.5f).toInt()
}

/**
 * From N onward FileProvider needs a provider with this authority whose configured paths cover the
 * file, or the call throws; older versions get a plain file URI.
 */
fun getFileUri(context: Context, filePath: String): Uri {
    val file = File(filePath)
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(
            context,
            "com.hdvideodownloader.videodownloaderforfacebook.provider",
            file
        )
    } else {
        Uri.fromFile(file)
    }
}

fun View.getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)

/**
 * False when no sort flag has been saved.
 */
val getSortEnabled get() = AppPrefs.sharedPreferences.getBoolean("sort_key", false)

/**
 * Returns -1 when no theme is saved, and the theme functions treat -1 as following the system.
 */
val getThemeMode get() = AppPrefs.sharedPreferences.getInt("THEME", -1)

/**
 * Takes the first non-empty value of nickname, username and name, then falls back to id. For
 * nickname "", username "bob" and name "Bob", the result is ("bob", "Bob").
 */
fun AuthorInfo.getDisplayNamePair(): Pair<String, String> {
    val displayName = when {
        nickname.isNotEmpty() -> nickname
        username.isNotEmpty() -> username
        name.isNotEmpty() -> name
        else -> id.toString()
    }

    // Secondary name, left empty when it is already the display name
    val name = if (displayName == this.name) "" else this.name

    return Pair(displayName, name)
}

/**
 * Uses the same scheme for downloads, in the order customName, fileName, originalName, then id.
 */
fun DownloadInfo.getDisplayNamePair():Pair<String, String>{
    val displayName = when {
        request.customName.isNotEmpty() -> request.customName
        request.fileName.isNotEmpty() -> request.fileName
        request.originalName.isNotEmpty() -> request.originalName
        else -> id.toString()
    }
    // Secondary name, left empty when it is already the display name
    val name = if (displayName == request.originalName) "" else request.originalName

    return Pair(displayName, name)
}

fun getClipboardText(context: Context): String? {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    // Returns null when the service is missing, there is no clip or the clip is empty; only the
    // first item's text is read.
    return clipboard?.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()
}

fun formatFileSize(filePath: String): String {
    val file = File(filePath)
    // length() is 0 for a missing file, so that case shows "0.00 KB".
    val sizeInBytes = file.length().toDouble()
    val sizeInMb = sizeInBytes / (1024 * 1024)

    // Sizes under 1 MB are shown in KB and sizes over 1024 MB in GB. For example, 1,572,864 bytes
    // is 1.5 MB and gives "1.50 MB"; Locale.ENGLISH keeps the decimal point a dot.
    return when {
        sizeInMb > 1024 -> String.format(Locale.ENGLISH, "%.2f GB", sizeInMb / 1024)
        sizeInMb < 1 -> {
            val sizeInKb = sizeInBytes / 1024
            String.format(Locale.ENGLISH, "%.2f KB", sizeInKb)
        }

        else -> String.format(Locale.ENGLISH, "%.2f MB", sizeInMb)
    }
}

fun hideKeyboard(context: Context, view: View) {
    // This is a hard cast, so a missing service throws here.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Lays content out behind the bars and hides them. On older versions the immersive flags and
 * translucent navigation give a similar result.
 */
fun Activity.hideSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.apply {
                systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(WindowInsets.Type.systemBars())
            }
        } else {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

fun hasFragmentWithTag(manager: FragmentManager, tag: String): Boolean {
    return manager.findFragmentByTag(tag) != null
}

/**
 * Skips navigating when the action would lead to the destination already shown, so a repeated tap
 * does not push it twice.
 */
fun NavController.navigateSafely(directions: NavDirections) {
    try {
        val actionId = directions.actionId
        val actionDestinationId = currentDestination?.getAction(actionId)?.destinationId
        val currentDestinationId = currentBackStackEntry?.destination?.id

        // If the action is unknown from here or there is no back stack entry, it navigates anyway.
        // Any exception that follows is swallowed and the call does nothing.
        if (actionDestinationId == null || currentDestinationId == null) {
            navigate(directions)
        } else if (currentDestinationId != actionDestinationId) {
            navigate(directions)
        }
    } catch (_: Exception) {
    }
}

/**
 * Leaves decorFitsSystemWindows false so the layout stays the same as when the bars are hidden.
 */
fun Activity.showSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.apply {
                show(WindowInsets.Type.systemBars())
            }
        } else {
            // Overwriting the flags drops the hide and immersive flags that hideSystemBars set.
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

fun updateSystemBarsAppearance(activity: Activity) {
        // -1 reads the system night flag, 1 forces dark, and any other value counts as light.
        val darkMode =
            when (getThemeMode) {
                -1 -> activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                1 -> true
                else -> false
            }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The mask limits the change to the light status bar flag: dark mode clears it so
            // icons turn light, and light mode sets it.
            activity.window.insetsController?.setSystemBarsAppearance(
                if (darkMode) 0 else WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            // This replaces the whole flag set, which also drops any flags the bar helpers set.
            activity.window.decorView.systemUiVisibility =
                if (!darkMode) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    else 0
                } else 0
        }
    }

fun applyNightMode(activity: AppCompatActivity) {
        // -1 follows the system, 0 forces day, and every other value forces night.
        val nightMode = when (getThemeMode) {
            -1 -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            0 -> AppCompatDelegate.MODE_NIGHT_NO
            else -> AppCompatDelegate.MODE_NIGHT_YES
        }
        activity.delegate.let {
            // Setting localNightMode in AppCompat can recreate the activity when the mode changes.
            it.localNightMode = nightMode
        }
    }

/** The player's full screen: the system bars hide (a swipe shows them for a moment). */
fun enterFullScreen(context: Context) {
    (context as? Activity)?.hideSystemBars()
}

/** Asks to confirm (title [titleRes]) and runs [onConfirm] on OK. */
fun Context.showConfirmDialog(titleRes: Int, onConfirm: () -> Unit) {
    // The callback is attached before show so a tap on OK always finds it.
    confirm.ConfirmDialog(this, titleRes, false).also { it.onConfirm = onConfirm }.show()
}

/** The saved theme mode, as the Java screens call it. */
fun getThemeMode(): Int = getThemeMode

/**
 * Like the wrappers around it, this exposes a Kotlin property or extension as a plain function
 * call.
 */
fun getSortEnabled(): Boolean = getSortEnabled

fun getFileSizeText(filePath: String): String = formatFileSize(filePath)

fun getDisplayNamePairFromItem(info: DownloadInfo): Pair<String, String> = info.getDisplayNamePair()

fun isFragmentShown(manager: FragmentManager, tag: String): Boolean = hasFragmentWithTag(manager, tag)
