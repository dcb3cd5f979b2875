/*
 * Room row for one part of a download, tied to it by downloadInfoId, which is indexed because
 * parts are queried and deleted by it.
 */
package com.garterix.social.downloader.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A part of a download (video or audio stream) with its file and progress. */
@Entity(tableName = "download_task", indices = {@Index("downloadInfoId")})
public class DownloadTaskEntity {
    // A null id on insert lets Room generate the key, which insert returns.
    @PrimaryKey(autoGenerate = true)
    public Long id;
    // Holds the id of the owning download_info row.
    public long downloadInfoId;
    public int index;
    public int progress;
    @NonNull public String url;
    public int state;
    @NonNull public String filePath;

    public DownloadTaskEntity(Long id, long downloadInfoId, int index, int progress, @NonNull String url,
                              int state, @NonNull String filePath) {
        this.id = id;
        this.downloadInfoId = downloadInfoId;
        this.index = index;
        this.progress = progress;
        this.url = url;
        this.state = state;
        this.filePath = filePath;
    }
}
