/*
 * Stores and reads location rows in Room's `location` table. Inserts and whole-entity deletes go
 * through prepared adapters, deleteById and deleteTable through shared statements reused across
 * calls, and getAll and getCount through pooled queries. Every method except deleteTable is a
 * suspending call run via CoroutinesRoom.execute, and its writes run inside a transaction;
 * deleteTable runs on the caller's thread. All of them share the one RoomDatabase given to the
 * constructor. Each statement or query is released in a finally block after use so the next call
 * can reuse it.
 */
package com.lanmenia.app.tracker.api.models.location;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds no location data itself; an instance only caches statement objects tied to __db.
 */
public final class MaponLocationDao_Impl implements MaponLocationDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<MaponLocation> __deletionAdapterOfMaponLocation;
    private final EntityInsertionAdapter<MaponLocation> __insertionAdapterOfMaponLocation;
    /**
     * One compiled statement per instance, shared by every deleteById call. Each acquire must be
     * paired with a release, as the methods below do in finally blocks.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

    public MaponLocationDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfMaponLocation = new EntityInsertionAdapter<MaponLocation>(database) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE overwrites a row whose key conflicts instead of failing.
                // nullif(?, 0) turns an id of 0 into NULL, so a location that has no id yet is not
                // stored with the value 0 as its id.
                return "INSERT OR REPLACE INTO `location` (`latitude`,`longitude`,`time`,`accuracy`,`altitude`,`velocity`,`bearing`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, MaponLocation value) {
                statement.bindDouble(1, value.getLatitude());
                statement.bindDouble(2, value.getLongitude());
                statement.bindLong(3, value.getTime());
                statement.bindDouble(4, value.getAccuracy());
                statement.bindDouble(5, value.getAltitude());
                statement.bindDouble(6, value.getVelocity());
                statement.bindDouble(7, value.getBearing());
                statement.bindLong(8, value.getId());
            }
        };
        this.__deletionAdapterOfMaponLocation = new EntityDeletionOrUpdateAdapter<MaponLocation>(database) {
            @Override
            protected String createQuery() {
                // Matches on id alone; the other fields of the passed object play no part in the
                // delete.
                return "DELETE FROM `location` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, MaponLocation value) {
                statement.bindLong(1, value.getId());
            }
        };
        // Performs the same delete as the deletion adapter but takes a bare id, so callers need no
        // entity object.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM location WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM location";
            }
        };
    }

    @Override
    public Object addLocation(final MaponLocation maponLocation, Continuation<? super Unit> continuation) {
        // true asks Room to run the callable as a transaction. The finally makes endTransaction() run even when
        // the insert throws.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                MaponLocationDao_Impl.this.__db.beginTransaction();
                try {
                    // The insert binds through the adapter's bind method. Because of REPLACE,
                    // adding a location whose nonzero id already exists replaces that row.
                    MaponLocationDao_Impl.this.__insertionAdapterOfMaponLocation.insert(maponLocation);
                    MaponLocationDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MaponLocationDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final MaponLocation maponLocation, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                MaponLocationDao_Impl.this.__db.beginTransaction();
                try {
                    // Deletes by the entity's id. If no row has that id, nothing changes and the
                    // transaction still commits.
                    MaponLocationDao_Impl.this.__deletionAdapterOfMaponLocation.handle(maponLocation);
                    MaponLocationDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MaponLocationDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is bound before the transaction starts. The outer finally releases
                // it even if beginTransaction or the delete throws.
                SupportSQLiteStatement statement = MaponLocationDao_Impl.this.__preparedStmtOfDeleteById.acquire();
                statement.bindLong(1, id);
                try {
                    MaponLocationDao_Impl.this.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        MaponLocationDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        MaponLocationDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    MaponLocationDao_Impl.this.__preparedStmtOfDeleteById.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public void deleteTable() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteTable.acquire();
        try {
            this.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteTable.release(statement);
        }
    }

    @Override
    public Object getAll(Continuation<? super List<MaponLocation>> continuation) {
        // The query is acquired outside the callable and released in the callable's finally, so it
        // goes back to the pool whether the read succeeds or throws. false means the read runs
        // without a transaction, and the cancellation signal lets coroutine cancellation abort the
        // query.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM location", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<MaponLocation>>() {
            @Override
            public List<MaponLocation> call() throws Exception {
                Cursor query = DBUtil.query(MaponLocationDao_Impl.this.__db, statement, false, null);
                try {
                    // Columns are located by name, so the column order from SELECT * does not
                    // matter. A missing column throws.
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(query, "time");
                    int accuracyIndex = CursorUtil.getColumnIndexOrThrow(query, "accuracy");
                    int altitudeIndex = CursorUtil.getColumnIndexOrThrow(query, "altitude");
                    int velocityIndex = CursorUtil.getColumnIndexOrThrow(query, "velocity");
                    int bearingIndex = CursorUtil.getColumnIndexOrThrow(query, "bearing");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    // Presizes the list to the row count, so an empty table gives an empty list,
                    // not null.
                    ArrayList<MaponLocation> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        MaponLocation location = new MaponLocation(query.getDouble(latitudeIndex), query.getDouble(longitudeIndex), query.getLong(timeIndex), query.getFloat(accuracyIndex), query.getDouble(altitudeIndex), query.getFloat(velocityIndex), query.getFloat(bearingIndex));
                        // id is not among the seven constructor arguments, so it is copied from
                        // the id column after construction.
                        location.setId(query.getLong(idIndex));
                        arrayList.add(location);
                    }
                    return arrayList;
                } finally {
                    query.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getCount(Continuation<? super Integer> continuation) {
        // COUNT(id) counts only rows whose id is not NULL.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM location", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor query = DBUtil.query(MaponLocationDao_Impl.this.__db, statement, false, null);
                try {
                    // An aggregate query returns one row. The 0 fallback covers a cursor that has
                    // no row.
                    return Integer.valueOf(query.moveToFirst() ? query.getInt(0) : 0);
                } finally {
                    query.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns an empty list because every column is a plain number and needs no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
