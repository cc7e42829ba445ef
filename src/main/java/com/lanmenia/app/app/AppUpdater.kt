/*
 * Pulls account settings and work-time data from AppSettingsRepository on background coroutines,
 * saves the settings through App.instance.loginManager and exposes each value as LiveData. It also
 * uploads the Firebase Messaging token when a user is logged in. Each repository call runs in its
 * own new CoroutineScope on Dispatchers.IO, so results reach observers through postValue, and
 * callers get no job to wait on or cancel. App.instance must already be set before any method here
 * runs.
 */
package com.lanmenia.app.app

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import api.ApiResult
import settings.SettingsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppUpdater {

    private val repository = AppSettingsRepository()

    /**
     * These hold the last values posted by loadSettings; workTimeEnabled is posted by loadWorkTime
     * instead.
     */
    val foregroundOnly = MutableLiveData<Boolean>()
    val pushEnabled = MutableLiveData<Boolean>()
    val emailEnabled = MutableLiveData<Boolean>()
    val updateEnabled = MutableLiveData<Boolean>()
    val syncEnabled = MutableLiveData<Boolean>()
    val darkModeEnabled = MutableLiveData<Boolean>()
    val gpsEnabled = MutableLiveData<Boolean>()
    val trackingEnabled = MutableLiveData<Boolean>()
    val alertsEnabled = MutableLiveData<Boolean>()
    val soundEnabled = MutableLiveData<Boolean>()
    val notificationsEnabled = MutableLiveData<Boolean>()
    val locationEnabled = MutableLiveData<Boolean>()
    val reportsEnabled = MutableLiveData<Boolean>()
    val betaEnabled = MutableLiveData<Boolean>()
    val workTimeEnabled = MutableLiveData<Int>()
    val alerts = MutableLiveData<Boolean>()

    fun registerTokenListener() {
        // A logged-out user gets no token request, so nothing is sent.
        if (App.instance.loginManager.isLoggedIn()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                onTokenReceived(this, it)
            }
        }
    }

    private fun onTokenReceived(updater: AppUpdater, it: Task<String>) {
        try {
            // Only a task that both completed and succeeded leads to an upload; any other outcome
            // is dropped without a retry.
            if (it.isComplete && it.isSuccessful) {
                CoroutineScope(Dispatchers.IO).launch {
                    // The token is read inside the IO coroutine and sent as a string.
                    val result = it.result.toString()
                    updater.repository.sendToken(result)
                }
            }
        } catch (e: Exception) {
            Log.d("AppUpdater", "Firebase token not available")
        }
    }

    private fun syncAccount() {
        // The result of syncAccount is not read.
        CoroutineScope(Dispatchers.IO).launch {
            repository.syncAccount()
        }
    }

    fun loadSettings() {
        CoroutineScope(Dispatchers.IO).launch {
            val result = repository.fetchSettings()
            if (result is ApiResult.Success) {
                val settings = (result.data as SettingsResponse).data
                // foregroundOnly and beta fall back to false when null. Every other flag is
                // unwrapped with !! below. A single null flag therefore throws and ends the
                // coroutine, after the earlier setters have run and before any LiveData is posted.
                val foreground = settings.preferences.foregroundOnly ?: false
                val push = settings.settings.pushEnabled
                val email = settings.settings.emailEnabled
                val update = settings.settings.updateEnabled
                val sync = settings.settings.syncEnabled
                val dark = settings.settings.darkModeEnabled
                val gps = settings.settings.gpsEnabled
                val tracking = settings.settings.trackingEnabled
                val alerts = settings.settings.alertsEnabled
                val sound = settings.settings.soundEnabled
                val notifications = settings.settings.notificationsEnabled
                val location = settings.settings.locationEnabled
                val reports = settings.settings.reportsEnabled
                val beta = settings.settings.betaEnabled

                val loginManager = App.instance.loginManager

                // Values are saved through loginManager before any postValue, so the setters have
                // already been called when observers are notified.
                loginManager.setForegroundOnly(foreground)
                loginManager.setPushEnabled(push!!)
                loginManager.setEmailEnabled(email!!)
                loginManager.setUpdateEnabled(update!!)
                loginManager.setSyncEnabled(sync!!)
                loginManager.setDarkModeEnabled(dark!!)
                loginManager.setGpsEnabled(gps!!)
                loginManager.setTrackingEnabled(tracking!!)
                loginManager.setAlertsEnabled(alerts!!)
                loginManager.setSoundEnabled(sound!!)
                loginManager.setNotificationsEnabled(notifications!!)
                loginManager.setLocationEnabled(location!!)
                loginManager.setReportsEnabled(reports!!)
                loginManager.setBetaEnabled(beta ?: false)

                foregroundOnly.postValue(foreground)
                pushEnabled.postValue(push)
                emailEnabled.postValue(email)
                updateEnabled.postValue(update)
                // tracking and gps are posted only when they differ from the current value, so
                // their observers are not notified again for an unchanged setting. For example, if
                // gpsEnabled holds true and the server sends true, nothing is posted, while a
                // value that was never set (null) is always posted. value is read off the main
                // thread and does not reflect a postValue that is still pending.
                if (trackingEnabled.value != tracking) {
                    trackingEnabled.postValue(tracking)
                }
                darkModeEnabled.postValue(dark)
                if (gpsEnabled.value != gps) {
                    gpsEnabled.postValue(gps)
                }
                syncEnabled.postValue(sync)
                alertsEnabled.postValue(alerts)
                soundEnabled.postValue(sound)
                notificationsEnabled.postValue(notifications)
                locationEnabled.postValue(location)
                reportsEnabled.postValue(reports)
                betaEnabled.postValue(beta ?: false)
            }
        }
    }

    fun loadWorkTime() {
        CoroutineScope(Dispatchers.IO).launch {
            val result = repository.fetchWorkTime()
            if (result is ApiResult.Success) {
                // The success payload is cast to Int. A result that is not a success leaves the
                // previous value in place.
                workTimeEnabled.postValue(result.data as Int)
            }
        }
    }

    /**
     * Each call starts its own coroutine and returns at once, so the three requests run in
     * parallel and can finish in any order.
     */
    fun refreshAll() {
        loadWorkTime()
        loadSettings()
        syncAccount()
    }
}
