/*
 * Room access to the parts of downloads, looked up and deleted by their downloadInfoId. insert
 * returns the new row's generated id, and saveAll updates only rows that exist.
 */
package com.garterix.social.downloader.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface DownloadTaskDao {
    @Query("SELECT * FROM download_task WHERE downloadInfoId = :downloadInfoId")
    List<DownloadTaskEntity> findByDownloadInfoId(long downloadInfoId);

    @Update
    void saveAll(List<DownloadTaskEntity> entities);

    @Insert
    long insert(DownloadTaskEntity entity);

    @Query("DELETE FROM download_task WHERE id = :id")
    void deleteById(long id);

    /**
     * Removes every part of one download.
     */
    @Query("DELETE FROM download_task WHERE downloadInfoId = :downloadInfoId")
    void deleteByDownloadInfoId(long downloadInfoId);
}
