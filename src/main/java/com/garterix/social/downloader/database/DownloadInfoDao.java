package com.garterix.social.downloader.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;
import androidx.room.Upsert;

import java.util.List;

@Dao
public interface DownloadInfoDao {
    @Query("SELECT * FROM download_info WHERE state IN (:states)")
    List<DownloadInfoEntity> findByStates(List<Integer> states);

    /** Updates rows that still exist; a deleted row stays deleted. */
    @Update
    void saveAll(List<DownloadInfoEntity> entities);

    @Query("SELECT * FROM download_info ORDER BY date DESC, id DESC")
    LiveData<List<DownloadInfoEntity>> getDownloadInfoList();

    @Query("SELECT COUNT(*) FROM download_info WHERE state = :state")
    int countByState(int state);

    @Query("SELECT * FROM download_info WHERE state = :state")
    List<DownloadInfoEntity> findByState(int state);

    @Query("SELECT * FROM download_info WHERE url = :url LIMIT 1")
    DownloadInfoEntity findByUrl(String url);

    @Query("UPDATE download_info SET state = :to WHERE state = :from")
    void updateStates(int from, int to);

    /** The oldest row in the state, so queued downloads start in order. */
    @Query("SELECT * FROM download_info WHERE state = :state ORDER BY date, id LIMIT 1")
    DownloadInfoEntity findFirstByState(int state);

    @Query("SELECT * FROM download_info WHERE id = :id")
    DownloadInfoEntity findById(long id);

    /** Inserts a row without id (a new id is generated) or replaces the row with its id. */
    @Upsert
    void update(DownloadInfoEntity entity);

    @Query("DELETE FROM download_info WHERE id = :id")
    void deleteById(long id);
}
