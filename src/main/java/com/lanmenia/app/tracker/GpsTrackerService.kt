/*
 * While the service lives, it takes a GPS fix each second and adds the straight-line distance from
 * the previous fix to totalKm. It also stores each fix as a row of the location database.
 * isServiceRunning and totalKm live in the companion, so they can be observed without binding and
 * outlast any one service instance.
 */
package com.lanmenia.app.tracker

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import com.lanmenia.app.tracker.api.models.location.LocationDatabase
import com.lanmenia.app.tracker.api.models.location.MaponLocation
import com.lanmenia.app.tracker.api.models.location.MaponLocationDao
import kotlinx.coroutines.launch

/** Records the device's locations while it runs, adding up the distance travelled. */
class GpsTrackerService : LifecycleService() {
    private lateinit var dao: MaponLocationDao
    private var lastLocation: Location? = null
    private val listener = LocationListener { onLocation(it) }

    override fun onCreate() {
        super.onCreate()
        // Builds its own database instance each time the service is created.
        dao = Room.databaseBuilder(applicationContext, LocationDatabase::class.java, LocationDatabase.NAME)
            .build().locationDao()
        // Asks for a fix every 1000 ms with no minimum distance; without the location permission
        // this throws SecurityException. Fixes arrive on the main looper, where setting LiveData
        // values is allowed.
        locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, listener)
        isServiceRunning.value = true
    }

    override fun onDestroy() {
        locationManager().removeUpdates(listener)
        isServiceRunning.value = false
        super.onDestroy()
    }

    private fun onLocation(location: Location) {
        // distanceTo gives metres, so fixes 250 m apart add 0.25. The first fix only sets
        // lastLocation, and this service only ever adds to totalKm.
        lastLocation?.let { totalKm.value = (totalKm.value ?: 0.0) + it.distanceTo(location) / 1000.0 }
        lastLocation = location
        val maponLocation = MaponLocation(
            location.latitude, location.longitude, location.time, location.accuracy,
            location.altitude, location.speed, location.bearing
        )
        // The insert runs in the service's lifecycle scope and is cancelled if the service is
        // destroyed first.
        lifecycleScope.launch { dao.addLocation(maponLocation) }
    }

    private fun locationManager() = getSystemService(Context.LOCATION_SERVICE) as LocationManager

    companion object {
        /** null until the tracker first starts, then whether it runs. */
        val isServiceRunning = MutableLiveData<Boolean>()
        /**
         * In kilometres; null until the first distance is added.
         */
        val totalKm = MutableLiveData<Double>()
    }
}
