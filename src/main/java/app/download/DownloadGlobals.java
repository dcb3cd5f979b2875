/*
 * Holds static state shared across the download code; appContext must be set before DownloadFiles
 * reads cache folders or moves files.
 */
package app.download;

import android.content.Context;

import com.garterix.social.downloader.DownloadManager;

import downloader.db.impl.DBFuncHelper;

public final class DownloadGlobals {

    public static boolean initialized = false;

    public static Context appContext;

    public static DownloadManager downloadManager;

    public static DBFuncHelper dbFuncHelper;
}
