package com.lanmenia.app.tracker.api.models.location

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One tracked position, stored as a row of the `location` table. */
@Entity(tableName = "location")
data class MaponLocation(
    val latitude: Double,
    val longitude: Double,
    val time: Long,
    val accuracy: Float,
    val altitude: Double,
    val velocity: Float,
    val bearing: Float
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
