/*
 * Exercises the app's socketManager against a ServerStandIn that queues socket requests, counts
 * pings and close codes, and can push messages. Each test stores token t1 in the login
 * preferences, reads the connection state from SharedPreferencesManager, and plants a Timber tree
 * whose collected lines show when replies are matched. The building blocks are loggedIn and lose.
 * loggedIn waits for the Auth\Login request and a matched reply; lose stops the server, waits for
 * DISCONNECTED and starts a new one. The tests cover app start, login and pings, request building
 * and reply routing, and reconnects after disconnects and failed login data fetches.
 */
package com.lanmenia.app.socket

import android.content.Context
import android.os.Looper
import api.ApiClient
import app.socket.connection.PingScheduler
import com.lanmenia.app.app.App
import com.lanmenia.app.app.logOut
import com.lanmenia.app.app.startLoggedIn
import com.lanmenia.app.app.waitFor
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import managers.SharedPreferencesManager
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ServerStandIn
import socket.events.MessageNewEvent
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class SocketManagerTest {
    /**
     * A var because lose() replaces the server partway through a test.
     */
    private var server = ServerStandIn().start()
    private val app = RuntimeEnvironment.getApplication() as App
    private val prefs = app.getSharedPreferences("login", Context.MODE_PRIVATE)
    /**
     * A getter, so each use reads the app's current manager.
     */
    private val manager get() = app.socketManager
    private val logs = CopyOnWriteArrayList<String>()

    private fun state() = SharedPreferencesManager(app).socketState
    /**
     * Blocks for up to 5 s waiting for the next request the socket sent; the non-null assertion
     * fails the test on timeout.
     */
    private fun next(): JSONObject = server.socketRequests.poll(5, TimeUnit.SECONDS)!!
    /**
     * Moves the main looper's clock forward and runs whatever was scheduled within that time.
     */
    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Lets the closing thread schedule its reconnect, then runs the reconnect delay. */
    private fun reconnectDelay() {
        // 200 ms of real time lets the closing thread post its reconnect, which 5 s of looper time
        // then runs.
        Thread.sleep(200)
        advance(5)
    }
    /** The server goes away, as over a lost network, and a new one takes its place. */
    private fun lose() {
        server.stop()
        waitFor { state() == "DISCONNECTED" }
        server = ServerStandIn().start()
        ApiClient.baseUrl = server.url
    }
    private fun matched() = logs.filter { it.startsWith("Process response") }

    private fun connect() = loggedIn { runBlocking { manager.connect() } }

    /**
     * The first request after the start must be a login. A new matched reply must also be logged
     * before the connection counts as made.
     */
    private fun loggedIn(start: () -> Unit) {
        val before = matched().size
        start()
        assertEquals("Auth\\Login", next().getString("store"))
        waitFor { state() == "CONNECTED" && matched().size > before }
    }

    @Before
    fun setUp() {
        ApiClient.baseUrl = server.url
        prefs.edit().putString("token", "t1").commit()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logs += message
            }
        })
    }

    @After
    fun tearDown() {
        // Logged out, this app's socket stays closed once the stand-in stops.
        logOut(app)
        manager.disconnect()
        Timber.uprootAll()
        server.stop()
    }

    @Test
    fun appStartOpensTheSocketOnlyWhenLoggedIn() {
        logOut(app)
        app.onCreate()
        Thread.sleep(300)
        // While logged out, onCreate leaves the state unset and sends no socket request.
        assertEquals(null, state())
        assertTrue(server.socketRequests.isEmpty())
        loggedIn { startLoggedIn(app) }
    }

    @Test
    fun connectLogsInAndPingsEvery35Seconds() {
        runBlocking { manager.connect() }
        val login = next()
        // The login carries the stored token and request id 1.
        assertEquals(listOf("Login", "t1", 1), listOf(login.getString("operation"), login.getJSONObject("data").getString("token"), login.getInt("id")))
        waitFor { state() == "CONNECTED" && matched().size == 1 }

        val heartbeat = PingScheduler(CoroutineScope(Dispatchers.Main), manager.webSocketClient)
        // The scheduler is started twice, yet 34 s give no ping, 35 s give one and 70 s give two,
        // so the second start adds no second timer.
        heartbeat.startPinging()
        heartbeat.startPinging()
        advance(34)
        assertEquals(0, server.pings.get())
        advance(1)
        waitFor { server.pings.get() == 1 }
        advance(35)
        waitFor { server.pings.get() == 2 }
        heartbeat.stopPinging()
        // After stopping, 70 more seconds and a real wait still leave the count at two.
        advance(70)
        Thread.sleep(200)
        assertEquals(2, server.pings.get())
    }

    @Test
    fun requestsGoOutAndRepliesAreMatchedOrHandedOn() {
        connect()
        manager.requestVehicle(7, 3)
        // requestVehicle(7, 3) puts the vehicle id and the request id into data.
        assertEquals(listOf("Vehicle\\Vehicle", 7, 3), next().let { listOf(it.getString("store"), it.getJSONObject("data").getInt("vehicleId"), it.getJSONObject("data").getInt("requestId")) })
        fun trips(): JSONObject = manager.requestTrips("2024-01-01", "2024-01-02").let { next() }
        val driver = trips()
        // A stored vehicle and driver add both ids to the trips request. With the user type
        // MANAGER, only vehicleId is sent.
        prefs.edit().putInt("vehicleId", 5).putInt("driverId", 9).commit()
        val driverWithVehicle = trips().getJSONObject("data")
        prefs.edit().putString("userType", "MANAGER").commit()
        val other = trips().getJSONObject("data")
        assertEquals("Trip\\DriverTrip", driver.getString("store"))
        assertEquals("2024-01-02", driver.getJSONObject("data").getString("dateTo"))
        assertTrue(driver.getJSONObject("data").getJSONObject("meta").has("appVersion"))
        assertEquals(listOf(5, 9, 5, false), listOf(driverWithVehicle.getInt("vehicleId"), driverWithVehicle.getInt("driverId"), other.getInt("vehicleId"), other.has("driverId")))
        // The five matched replies are for the login, the vehicle request and the three trip
        // requests.
        waitFor { matched().size == 5 }

        val responses = mutableListOf<SocketResponse>()
        manager.dataHandler.response.observeForever { responses += it }
        // LiveData hands a new observer its current value at once, so that value is dropped.
        responses.clear()
        // Of the five pushes, the unparsable one only logs an error. The other four reach response
        // and none counts as matched. The requestId -1 events also set messagingEvent.
        server.push("""{"requestId":-1,"events":[{"_t":1345,"messageId":5}]}""")
        server.push("not json")
        server.push("""{"requestId":99,"data":42}""")
        server.push("""{"requestId":2,"data":{"a": [1]}}""")
        server.push("""{"data":"ok"}""")
        waitFor { responses.size == 4 }
        assertEquals(5, matched().size)
        assertTrue(logs.any { it.startsWith("Error in parsing socket-message") })
        assertEquals(5, (manager.dataHandler.messagingEvent.value as MessageNewEvent).messageId)
        // ForceToString fields take any JSON value as its text, and a string as it is.
        assertEquals(listOf(null, "42", """{"a": [1]}""", "ok"), responses.map { it.data() })
    }

    @Test
    fun disconnectAndLostConnectionsReconnect() {
        connect()
        // The server leaves the vehicle request unanswered, so it is still pending when the socket
        // closes.
        server.socketRoute("Vehicle\\Vehicle__Get") { null }
        manager.requestVehicle(7, -1)
        next()
        // The state reads DISCONNECTING at once, and the server sees close code 1000.
        manager.disconnect()
        assertEquals("DISCONNECTING", state())
        assertEquals(1000, server.closeCodes.poll(5, TimeUnit.SECONDS))
        // A reply handed straight to requestSender after the close is not logged as matched, and
        // the state reaches DISCONNECTED.
        manager.requestSender.onResponse(2, null)
        waitFor { state() == "DISCONNECTED" }
        assertEquals(1, matched().size)

        // A disconnect is followed by a reconnect after the delay, which logs in again. The same
        // happens after the server is lost.
        loggedIn { reconnectDelay() }
        lose()
        loggedIn { reconnectDelay() }

        lose()
        val fetches = AtomicInteger()
        // Login data with loginData null, and a socket URL on this server.
        server.route("GET", "/login-data") {
            fetches.incrementAndGet()
            ServerStandIn.json("""{"loginData":null,"webSocketUrl":"${server.url.replace("http", "ws")}/socket"}""")
        }
        reconnectDelay()
        // The socket opens, but the login finds no data: it is closed, and a reconnect scheduled.
        assertEquals(1000, server.closeCodes.poll(5, TimeUnit.SECONDS))
        waitFor { fetches.get() == 1 && state() == "DISCONNECTED" }
        reconnectDelay()
        waitFor { fetches.get() == 2 }
        assertFalse(server.socketRequests.any { it.getString("operation") == "Login" })

        // A failed login data fetch also ends DISCONNECTED, with a reconnect that fetches again.
        server.route("GET", "/login-data") { fetches.incrementAndGet(); MockResponse().setResponseCode(500) }
        reconnectDelay()
        waitFor { fetches.get() == 3 && state() == "DISCONNECTED" }
        reconnectDelay()
        // Each reconnect fetches the login data once more.
        waitFor { fetches.get() == 4 }
    }
}
