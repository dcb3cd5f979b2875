/*
 * At start it sets up the download engine's globals and a floating message overlay.
 * reloadApplicationIfNeed sets the context, prefs, database, login provider, database helper and
 * DownloadManager in turn. It skips everything when already initialized with a manager, so repeat
 * calls are cheap. The overlay's state tracker is refreshed once, then the overlay is attached to
 * each activity as it resumes and detached from it when it is destroyed.
 */
package com.garterix.social.downloader

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.download.DownloadGlobals
import app.download.DownloadManagerConfig
import app.dramevel.EdgeConfig
import app.ui2.AppPrefs
import com.garterix.social.catcher.facebook.FacebookLoginProvider
import com.garterix.social.downloader.database.DatabaseHelper
import downloader.db.impl.DBFuncHelperImpl
import inappmessaging.display.DisplayStateTracker
import inappmessaging.display.MessageDisplayManager
import prefs.Settings

/**
 * Starts the download engine: the database, its helper and the DownloadManager, once; and the
 * floating ad, whose campaign is requested at start and which is laid over each activity that comes
 * to the front.
 */
class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Runs before the overlay is built, so the globals exist first.
        reloadApplicationIfNeed()
        startFloatingAd()
    }

    private fun startFloatingAd() {
        val floatingAd = MessageDisplayManager(this, EdgeConfig())
        val tracker = DisplayStateTracker(this, Settings(), floatingAd)
        tracker.accessed = true
        tracker.refresh()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            // Attaching on each resume moves the overlay to whichever activity is in front.
            override fun onActivityResumed(activity: Activity) = floatingAd.attach(activity)
            override fun onActivityDestroyed(activity: Activity) = floatingAd.activityTracker.detach(activity)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    fun reloadApplicationIfNeed() {
        if (DownloadGlobals.initialized && DownloadGlobals.downloadManager != null) return
        DownloadGlobals.appContext = applicationContext
        AppPrefs.init(applicationContext)
        DatabaseHelper.init(applicationContext)
        FacebookLoginProvider.init()
        DownloadGlobals.dbFuncHelper = DBFuncHelperImpl()
        DownloadGlobals.downloadManager = DownloadManager(DownloadManagerConfig.DEFAULT)
        // Set only after every step succeeds, so a failure midway leaves the setup for the next
        // call to redo.
        DownloadGlobals.initialized = true
    }
}
