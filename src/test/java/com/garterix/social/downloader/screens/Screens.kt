package com.garterix.social.downloader.screens

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui2.AppPrefs
import com.garterix.social.downloader.activity.MainActivity
import com.garterix.social.downloader.startApp
import com.garterix.social.downloader.waitUntil
import com.hdvideodownloader.videodownloaderforfacebook.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Starts the main screen as a later start does (disclaimer agreed), online. */
fun launchMain(intent: Intent? = null): MainActivity {
    val app = startApp()
    // A new process: FileProvider keeps the roots it resolved (an earlier test's folders) in a static.
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    AppPrefs.sharedPreferences.edit().putBoolean("IS_AGREE_DISCLAIMER", true).commit()
    val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val wifi = ShadowNetworkCapabilities.newInstance()
    shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    val main = Robolectric.buildActivity(MainActivity::class.java, intent ?: Intent(app, MainActivity::class.java))
        .setup().get()
    waitUntil { main.findViewById<View>(R.id.bottom_navigation) != null }
    return main
}

/** The page of MainFragment's pager that is a [T]. */
inline fun <reified T : Fragment> FragmentActivity.page(): T =
    supportFragmentManager.findFragmentById(R.id.main_navigation)!!.childFragmentManager.fragments.first()
        .childFragmentManager.fragments.first { it is T } as T

fun View.texts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The shown views under this one that satisfy [test], in order. */
fun View.shown(test: (View) -> Boolean): List<View> = when {
    !isShown -> emptyList()
    this is ViewGroup -> listOfNotNull(takeIf(test)) + (0 until childCount).flatMap { getChildAt(it).shown(test) }
    else -> listOfNotNull(takeIf(test))
}

/** The shown view with the text [text] (or its first one), once it shows. */
fun View.withText(text: String): View {
    waitUntil { shown { it is TextView && it.text.toString() == text }.isNotEmpty() }
    return shown { it is TextView && it.text.toString() == text }.first()
}

fun View.shownById(id: Int): List<View> = shown { it.id == id }

/** The one shown view with [id], once it shows. */
fun View.byId(id: Int): View {
    waitUntil { shownById(id).isNotEmpty() }
    return shownById(id).single()
}

/** A touch on this view: it reaches the nearest clickable view at or above it. */
fun View.tap() {
    var view: View = this
    while (!view.isClickable) view = view.parent as View
    check(view.performClick())
}

/** The window of the showing dialog that shows a view with [id], once it shows. */
fun dialogWith(id: Int): View {
    fun find() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window!!.decorView.shownById(id).isNotEmpty() }
    waitUntil { find() != null }
    return find()!!.window!!.decorView
}
