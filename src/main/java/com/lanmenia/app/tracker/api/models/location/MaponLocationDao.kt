/*
 * Room statements over the location table: insert, delete by entity, by id or all rows, read all
 * rows and count them.
 */
package com.lanmenia.app.tracker.api.models.location

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MaponLocationDao {
    /**
     * REPLACE overwrites a row with the same id, while a new fix with id 0 gets a fresh id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addLocation(maponLocation: MaponLocation)

    @Delete
    suspend fun delete(maponLocation: MaponLocation)

    @Query("DELETE FROM location WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Not suspend, so callers must run it off the main thread, where Room throws.
     */
    @Query("DELETE FROM location")
    fun deleteTable()

    @Query("SELECT * FROM location")
    suspend fun getAll(): List<MaponLocation>

    @Query("SELECT COUNT(id) FROM location")
    suspend fun getCount(): Int
}
