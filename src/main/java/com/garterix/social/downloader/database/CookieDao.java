/*
 * Room access to stored accounts and to the selected one, which is kept as a row in select_table
 * holding an account id. getSelected joins the two and gives null when no row matches.
 */
package com.garterix.social.downloader.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

import data.cookie.CookieData;
import data.cookie.CookieItem;

/** The stored accounts (cookies) and the selected one (select_table holds its id). */
@Dao
public abstract class CookieDao {
    @Query("SELECT * FROM cookies")
    public abstract List<CookieData> getAll();

    @Query("SELECT cookies.* FROM cookies JOIN select_table ON cookies.id = select_table.id LIMIT 1")
    public abstract CookieData getSelected();

    /**
     * REPLACE makes saving an account with an existing id overwrite it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(CookieData cookie);

    @Update
    public abstract void update(CookieData cookie);

    @Delete
    public abstract void delete(CookieData cookie);

    @Query("DELETE FROM cookies")
    public abstract void deleteAll();

    @Query("DELETE FROM select_table")
    public abstract void clearSelection();

    /**
     * Not public; callers set the selection through select.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertSelection(CookieItem item);

    /** Makes the account with this id the selected one. */
    @Transaction
    public void select(long id) {
        // Clearing first keeps at most one selection row, and the transaction applies the clear
        // and the insert together.
        clearSelection();
        insertSelection(new CookieItem(id));
    }
}
