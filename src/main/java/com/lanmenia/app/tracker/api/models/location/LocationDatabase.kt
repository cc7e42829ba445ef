package com.lanmenia.app.tracker.api.models.location

import androidx.room.Database
import androidx.room.RoomDatabase

/** The app's database of tracked locations; Room finds LocationDatabase_Impl by name. */
@Database(entities = [MaponLocation::class], version = 1)
abstract class LocationDatabase : RoomDatabase() {
    abstract fun locationDao(): MaponLocationDao

    companion object {
        const val NAME = "location.db"
    }
}
