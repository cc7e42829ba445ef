package com.lanmenia.app.tracker.api.models.location;

import P0.a_2;
import P0.b_2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the `location` table. Every suspend method hands its work to
 * CoroutinesRoom.execute. deleteTable is the only blocking call and runs on the caller's thread.
 */
public final class MaponLocationDao_Impl implements MaponLocationDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<MaponLocation> __deletionAdapterOfMaponLocation;
    private final EntityInsertionAdapter<MaponLocation> __insertionAdapterOfMaponLocation;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

    public MaponLocationDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfMaponLocation = new EntityInsertionAdapter<MaponLocation>(database) {
            @Override
            protected String createQuery() {
                // The eight placeholders follow the column list in order, and bind() must fill
                // them in that same order. nullif writes an id of 0 as NULL, so an entity with id
                // 0 is never stored under key 0. An id of 42 is written as 42. OR REPLACE
                // overwrites a row that clashes on a unique key instead of failing the insert.
                return "INSERT OR REPLACE INTO `location` (`latitude`,`longitude`,`time`,`accuracy`,`altitude`,`velocity`,`bearing`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(R0.k_2 statement, MaponLocation value) {
                // Positions 1–7 are the measurement columns and 8 is the id fed into nullif.
                // Changing the column list means renumbering all of these.
                statement.J(1, value.getLatitude());
                statement.J(2, value.getLongitude());
                statement.U(3, value.getTime());
                statement.J(4, value.getAccuracy());
                statement.J(5, value.getAltitude());
                statement.J(6, value.getVelocity());
                statement.J(7, value.getBearing());
                statement.U(8, value.getId());
            }
        };
        this.__deletionAdapterOfMaponLocation = new EntityDeletionOrUpdateAdapter<MaponLocation>(database) {
            @Override
            protected String createQuery() {
                // Only the id is matched. An entity whose id matches no row deletes nothing and
                // raises no error.
                return "DELETE FROM `location` WHERE `id` = ?";
            }

            @Override
            protected void bind(R0.k_2 statement, MaponLocation value) {
                statement.U(1, value.getId());
            }
        };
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
        // true asks Room to run the callable as a transaction. The finally makes i() run even when
        // the insert throws.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                MaponLocationDao_Impl.this.__db.e();
                try {
                    MaponLocationDao_Impl.this.__insertionAdapterOfMaponLocation.insert(maponLocation);
                    MaponLocationDao_Impl.this.__db.C();
                    return Unit.a;
                } finally {
                    MaponLocationDao_Impl.this.__db.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final MaponLocation maponLocation, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                MaponLocationDao_Impl.this.__db.e();
                try {
                    MaponLocationDao_Impl.this.__deletionAdapterOfMaponLocation.handle(maponLocation);
                    MaponLocationDao_Impl.this.__db.C();
                    return Unit.a;
                } finally {
                    MaponLocationDao_Impl.this.__db.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction block and released in
                // the outer finally, so it is returned on success and on failure alike. Each
                // acquire needs exactly one release.
                R0.k_2 statement = MaponLocationDao_Impl.this.__preparedStmtOfDeleteById.acquire();
                statement.U(1, id);
                try {
                    MaponLocationDao_Impl.this.__db.e();
                    try {
                        statement.D();
                        MaponLocationDao_Impl.this.__db.C();
                        return Unit.a;
                    } finally {
                        MaponLocationDao_Impl.this.__db.i();
                    }
                } finally {
                    MaponLocationDao_Impl.this.__preparedStmtOfDeleteById.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public void deleteTable() {
        this.__db.d();
        R0.k_2 statement = this.__preparedStmtOfDeleteTable.acquire();
        try {
            this.__db.e();
            try {
                statement.D();
                this.__db.C();
            } finally {
                this.__db.i();
            }
        } finally {
            this.__preparedStmtOfDeleteTable.release(statement);
        }
    }

    @Override
    public Object getAll(Continuation<? super List<MaponLocation>> continuation) {
        // The argument count is 0 because the query has no placeholders. A new query object is
        // acquired on every call, outside the callable.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM location", 0);
        return CoroutinesRoom.execute(this.__db, false, b_2.a(), new Callable<List<MaponLocation>>() {
            @Override
            public List<MaponLocation> call() throws Exception {
                Cursor query = b_2.c(MaponLocationDao_Impl.this.__db, statement, false, null);
                try {
                    int latitudeIndex = a_2.d(query, "latitude");
                    int longitudeIndex = a_2.d(query, "longitude");
                    int timeIndex = a_2.d(query, "time");
                    int accuracyIndex = a_2.d(query, "accuracy");
                    int altitudeIndex = a_2.d(query, "altitude");
                    int velocityIndex = a_2.d(query, "velocity");
                    int bearingIndex = a_2.d(query, "bearing");
                    int idIndex = a_2.d(query, "id");
                    // The list is sized to the row count up front. An empty table yields an empty
                    // list, never null.
                    ArrayList<MaponLocation> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        MaponLocation location = new MaponLocation(query.getDouble(latitudeIndex), query.getDouble(longitudeIndex), query.getLong(timeIndex), query.getFloat(accuracyIndex), query.getDouble(altitudeIndex), query.getFloat(velocityIndex), query.getFloat(bearingIndex));
                        // The constructor takes only the seven measurement values, so the id has
                        // to be set afterwards.
                        location.setId(query.getLong(idIndex));
                        arrayList.add(location);
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even if reading a row throws.
                    query.close();
                    statement.r();
                }
            }
        }, continuation);
    }

    @Override
    public Object getCount(Continuation<? super Integer> continuation) {
        // COUNT(id) skips rows whose id is NULL.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM location", 0);
        return CoroutinesRoom.execute(this.__db, false, b_2.a(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor query = b_2.c(MaponLocationDao_Impl.this.__db, statement, false, null);
                try {
                    // COUNT always yields one row, so the 0 fallback only covers a cursor with no
                    // first row.
                    return Integer.valueOf(query.moveToFirst() ? query.getInt(0) : 0);
                } finally {
                    query.close();
                    statement.r();
                }
            }
        }, continuation);
    }

    /**
     * This list is empty because every column maps to a primitive type that needs no converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
