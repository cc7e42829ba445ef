/*
 * Opens the SQLite file for LocationDatabase. It creates the location table, whose columns mirror
 * MaponLocation, records the schema identity that Room checks on each open, and hands out one
 * MaponLocationDao_Impl. The invalidation tracker watches only the location table, and
 * clearAllTables empties it inside a transaction.
 */
package com.lanmenia.app.tracker.api.models.location;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;

/** In the form Room's compiler writes, with only what the `location` table needs. */
public final class LocationDatabase_Impl extends LocationDatabase {
    private volatile MaponLocationDao _maponLocationDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 must match the @Database version. "location-1" serves as both the identity
        // hash and the legacy hash, and RoomOpenHelper compares it with the value stored in
        // room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column names, types and NOT NULL must agree with MaponLocation's fields. id
                // autoincrements, so an insert with id 0 gets a new key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `time` INTEGER NOT NULL, `accuracy` REAL NOT NULL, `altitude` REAL NOT NULL, `velocity` REAL NOT NULL, `bearing` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash that later opens compare against; it must equal
                // the hash passed to RoomOpenHelper.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'location-1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the location table is dropped; room_master_table is left as it is.
                db.execSQL("DROP TABLE IF EXISTS `location`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the opened database and starts the table-change tracking that
                // invalidation observers rely on.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "location-1", "location-1");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views, so location is the single tracked table.
        return new InvalidationTracker(this, Collections.emptyMap(), Collections.emptyMap(), "location");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `location`");
            super.setTransactionSuccessful();
        } finally {
            // Rolls the delete back unless setTransactionSuccessful ran.
            super.endTransaction();
        }
    }

    @Override
    public MaponLocationDao locationDao() {
        // Double-checked locking on a volatile field, so each database instance creates its DAO at
        // most once, even with concurrent callers.
        if (_maponLocationDao != null) {
            return _maponLocationDao;
        }
        synchronized (this) {
            if (_maponLocationDao == null) {
                _maponLocationDao = new MaponLocationDao_Impl(this);
            }
            return _maponLocationDao;
        }
    }
}
