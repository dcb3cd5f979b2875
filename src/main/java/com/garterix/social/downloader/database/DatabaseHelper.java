package com.garterix.social.downloader.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import data.cookie.CookieData;
import data.cookie.CookieItem;

/**
 * The app's one database: downloads with their parts, and the stored accounts. init() opens it
 * (the Application calls it at start), get() returns it. Main-thread queries are allowed because
 * the engine's suspend look-ups (pauseOrResume, getDownloadInfo) are called from the UI's scope.
 */
@Database(
        entities = {DownloadInfoEntity.class, DownloadTaskEntity.class, CookieData.class, CookieItem.class},
        version = 1,
        exportSchema = false)
public abstract class DatabaseHelper extends RoomDatabase {

    private static volatile DatabaseHelper instance;

    public abstract DownloadInfoDao getDownloadInfoDao();

    public abstract DownloadTaskDao getDownloadTaskDao();

    public abstract CookieDao getCookieDao();

    public static synchronized void init(Context context) {
        instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseHelper.class, "downloader.db")
                .allowMainThreadQueries()
                .build();
    }

    public static DatabaseHelper get() {
        return instance;
    }
}
