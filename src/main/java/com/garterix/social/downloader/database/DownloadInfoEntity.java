/*
 * Room row for one download: what was requested, its state code and percent, and where the
 * finished file is kept. url and state are indexed because the lookups and bulk state updates
 * filter on them.
 */
package com.garterix.social.downloader.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A download row: the request's fields, the state code, the progress and the finished file. */
@Entity(tableName = "download_info", indices = {@Index("url"), @Index("state")})
public class DownloadInfoEntity {
    // A nullable Long, so a row inserted with a null id gets a generated key.
    @PrimaryKey(autoGenerate = true)
    public Long id;
    // Matched by exact value in the state queries and bulk updates.
    public int state;
    @NonNull public String resourceId;
    @NonNull public String username;
    @NonNull public String profileUrl;
    @NonNull public String title;
    @NonNull public String thumbnail;
    @NonNull public String mediaUrl;
    public long duration;
    public int height;
    @NonNull public String url;
    // audioUrl, requestExtra and extra are the only strings allowed to be null.
    public String audioUrl;
    public String requestExtra;
    public int percent;
    @NonNull public String filePath;
    public long fileDuration;
    @NonNull public String folderPath;
    // Sort key: lists show newest first and queued downloads start oldest first, with ties broken
    // by id.
    public long date;
    public String extra;

    // Room builds rows through this constructor, matching parameter names to fields.
    public DownloadInfoEntity(Long id, int state, @NonNull String resourceId, @NonNull String username,
                              @NonNull String profileUrl, @NonNull String title, @NonNull String thumbnail,
                              @NonNull String mediaUrl, long duration, int height, @NonNull String url,
                              String audioUrl, String requestExtra, int percent, @NonNull String filePath,
                              long fileDuration, @NonNull String folderPath, long date, String extra) {
        this.id = id;
        this.state = state;
        this.resourceId = resourceId;
        this.username = username;
        this.profileUrl = profileUrl;
        this.title = title;
        this.thumbnail = thumbnail;
        this.mediaUrl = mediaUrl;
        this.duration = duration;
        this.height = height;
        this.url = url;
        this.audioUrl = audioUrl;
        this.requestExtra = requestExtra;
        this.percent = percent;
        this.filePath = filePath;
        this.fileDuration = fileDuration;
        this.folderPath = folderPath;
        this.date = date;
        this.extra = extra;
    }
}
