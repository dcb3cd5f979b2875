package com.garterix.social.downloader

import android.app.Application
import app.download.DownloadGlobals
import app.download.DownloadManagerConfig
import app.ui2.AppPrefs
import com.garterix.social.catcher.facebook.FacebookLoginProvider
import com.garterix.social.downloader.database.DatabaseHelper
import downloader.db.impl.DBFuncHelperImpl

/** Starts the download engine: the database, its helper and the DownloadManager, once. */
class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        reloadApplicationIfNeed()
    }

    fun reloadApplicationIfNeed() {
        if (DownloadGlobals.initialized && DownloadGlobals.downloadManager != null) return
        DownloadGlobals.appContext = applicationContext
        AppPrefs.init(applicationContext)
        DatabaseHelper.init(applicationContext)
        FacebookLoginProvider.init()
        DownloadGlobals.dbFuncHelper = DBFuncHelperImpl()
        DownloadGlobals.downloadManager = DownloadManager(DownloadManagerConfig.DEFAULT)
        DownloadGlobals.initialized = true
    }
}
