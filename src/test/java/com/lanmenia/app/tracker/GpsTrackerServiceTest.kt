/*
 * Checks that the GPS tracker service, once created under Robolectric, flags itself as running,
 * turns simulated GPS fixes into a running kilometre total and stored rows, and stops counting
 * after it is destroyed. report() pushes each fix through the shadow LocationManager and then
 * drains the main looper, so the fix is handled before the next assertion. The stored rows are
 * read back through the Room database opened under LocationDatabase.NAME.
 */
package com.lanmenia.app.tracker

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.room.Room
import com.lanmenia.app.tracker.api.models.location.LocationDatabase
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GpsTrackerServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))

    private fun report(latitude: Double, time: Long) {
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            longitude = 24.1
            this.time = time
            // Both clocks come from the same millisecond value, so they agree: 10_000 ms becomes
            // 10_000_000_000 ns.
            elapsedRealtimeNanos = time * 1_000_000
        })
        // Idling the main looper delivers the pending location callbacks now rather than later.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun recordsLocationsAndDistanceWhileRunning() {
        val service = Robolectric.buildService(GpsTrackerService::class.java).create()
        assertEquals(true, GpsTrackerService.isServiceRunning.value)
        report(56.95, 10_000)
        report(56.96, 20_000)
        report(56.97, 30_000)
        // The three fixes are 0.01° of latitude apart at a fixed longitude, so each step is about
        // 1.113 km and two steps give about 2.226 km, checked within 0.01.
        assertEquals(2.226, GpsTrackerService.totalKm.value!!, 0.01)

        val dao = Room.databaseBuilder(app, LocationDatabase::class.java, LocationDatabase.NAME).build().locationDao()
        val stored = runBlocking {
            // Rows can arrive after the fixes are handled, so the count is polled every 20 ms, and
            // the test fails if three rows have not appeared within 5 s.
            withTimeout(5000) { while (dao.getCount() < 3) delay(20) }
            dao.getAll()
        }
        assertEquals(listOf(56.95, 56.96, 56.97), stored.map { it.latitude })
        assertEquals(listOf(10_000L, 20_000L, 30_000L), stored.map { it.time })

        service.destroy()
        assertEquals(false, GpsTrackerService.isServiceRunning.value)
        // A fix sent after destroy() must leave the total unchanged.
        report(57.5, 40_000)
        assertEquals(2.226, GpsTrackerService.totalKm.value!!, 0.01)
    }
}
