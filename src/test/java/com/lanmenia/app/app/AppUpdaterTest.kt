/*
 * Checks the updater against a local test server. refreshAll loads settings and work time, stores
 * some flags in the login preferences and posts an account sync. A settings reply missing a flag
 * stops short, and replies the server does not hold change nothing. settings builds the reply with
 * the gps fragment placed just before trackingEnabled, or with nothing there when the fragment is
 * empty.
 */
package com.lanmenia.app.app

import android.content.Context
import api.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class AppUpdaterTest {
    private val server = ServerStandIn().start()
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE)
    private val updater = AppUpdater()

    private fun settings(gps: String) = """{"data":{"preferences":{},"settings":{"pushEnabled":true,"emailEnabled":false,
        "updateEnabled":true,"syncEnabled":true,"darkModeEnabled":true,$gps"trackingEnabled":false,"alertsEnabled":true,
        "soundEnabled":false,"notificationsEnabled":true,"locationEnabled":false,"reportsEnabled":true}}}"""

    @Before
    fun setUp() {
        ApiClient.baseUrl = server.url
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun refreshAllStoresAndPostsWhatTheServerHolds() {
        server.state["/settings"] = settings("\"gpsEnabled\":true,")
        server.state["/worktime"] = "42"
        updater.refreshAll()
        // All three results arrive asynchronously; the wait covers the LiveData values and the
        // sync request.
        waitFor { updater.betaEnabled.value != null && updater.workTimeEnabled.value != null && server.state["/account/sync"] != null }
        assertEquals(42, updater.workTimeEnabled.value)
        assertEquals(listOf(false, true, true, false, true, false, false),
            listOf(updater.foregroundOnly, updater.pushEnabled, updater.syncEnabled, updater.trackingEnabled,
                updater.gpsEnabled, updater.locationEnabled, updater.betaEnabled).map { it.value })
        // Reading with a default of true shows that trackingEnabled and betaEnabled were written
        // as false, not just left missing.
        assertEquals(listOf(true, false, false), listOf("syncEnabled", "trackingEnabled", "betaEnabled").map { prefs.getBoolean(it, true) })
    }

    @Test
    fun missingFlagStopsAndFailedRequestChangesNothing() {
        server.state["/settings"] = settings("")
        updater.loadSettings()
        // darkModeEnabled is written even though gpsEnabled is missing; the sleep leaves time for
        // writes that must not come.
        waitFor { prefs.contains("darkModeEnabled") }
        Thread.sleep(200)
        assertFalse(prefs.contains("gpsEnabled") || prefs.contains("trackingEnabled"))
        assertNull(updater.pushEnabled.value)

        server.state.clear()
        prefs.edit().clear().commit()
        updater.loadSettings()
        updater.loadWorkTime()
        Thread.sleep(300)
        // With no replies held, both loads fail and the cleared preferences stay empty.
        assertEquals(emptyMap<String, Any>(), prefs.all)
        assertNull(updater.workTimeEnabled.value)
    }
}
