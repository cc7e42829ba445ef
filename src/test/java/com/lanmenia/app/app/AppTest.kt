/*
 * Runs the App's start and its process lifecycle handling against a local test server. It checks
 * the start's set-up, the stored preferences read on a later start, and the requests a logged-in
 * app sends on returning to the foreground. The top-level helpers are shared with other tests in
 * the package: waitFor polls the main looper, while startLoggedIn and logOut write or remove the
 * stored token. Each test here points ApiClient at its own server first and logs out afterwards.
 */
package com.lanmenia.app.app

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import api.ApiClient
import com.google.android.libraries.places.api.Places
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ServerStandIn

/** Polls, running the main looper, until [done] holds. */
fun waitFor(done: () -> Boolean) {
    // Up to 200 rounds 25 ms apart, about five seconds of sleeping, before giving up; each round
    // first runs whatever the main looper holds, so posted results land.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(25)
    }
    // Timing out fails the test like any failed assertion.
    throw AssertionError("condition not reached")
}

/** Robolectric starts the app logged out: the login stores its session token, and the app starts again as its next launch would. */
fun startLoggedIn(app: App = App.instance) {
    // commit writes synchronously, so onCreate below already sees the token.
    app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("token", "t1").commit()
    app.onCreate()
}

/** Logs the app out after a test: its observers stay on the process lifecycle, which outlives the test's app. */
fun logOut(app: App = App.instance) = app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().remove("token").commit()

@RunWith(RobolectricTestRunner::class)
class AppTest {
    // Each test instance starts its own server, and tearDown stops it.
    private val server = ServerStandIn().start()
    private val app = RuntimeEnvironment.getApplication() as App
    private val prefs = app.getSharedPreferences("login", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        ApiClient.baseUrl = server.url
    }

    @After
    fun tearDown() {
        // The token is removed before the server stops, so later lifecycle events find no
        // logged-in user.
        logOut(app)
        server.stop()
    }

    @Test
    fun startSetsUpTheAppAndKeepsStoredState() {
        assertSame(app, App.instance)
        listOf(app.localisationManager, app.socketManager, app.worktimeManager, app.appUpdater, app.reviewController, app.androidInjector()).forEach(::assertNotNull)
        val language = Locale.getDefault().language
        // With nothing stored, the language and the Places locale follow the default locale.
        assertEquals(language, app.loginManager.getLanguage())
        assertEquals(Locale(language), Places.locale)
        // A theme_mode of -1 matches AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, which is also why
        // the launch event names the system mode.
        assertEquals(mapOf("user_type" to "driver", "theme_mode" to "-1"), app.firebaseAnalytics.userProperties)
        assertEquals(listOf("app_launch_theme_system_mode"), app.firebaseAnalytics.events)

        // Stores values as a later launch would find them: a logged-in manager with German and
        // dark mode.
        prefs.edit().putString("language", "de").putInt("themeMode", AppCompatDelegate.MODE_NIGHT_YES)
            .putString("userType", "MANAGER").putString("token", "t1").commit()
        val initialised = Places.initializeCount
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val observers = process.observerCount
        app.onCreate()
        // The start watches the process lifecycle.
        assertEquals(observers + 1, process.observerCount)
        assertEquals("de", app.loginManager.getLanguage())
        // The second start does not initialise Places again.
        assertEquals(initialised, Places.initializeCount)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("app_launch_theme_dark_mode", app.firebaseAnalytics.events.last())
        // The stored user type reaches analytics in lower case.
        assertEquals("manager", app.firebaseAnalytics.userProperties["user_type"])
        // Bootstrap, run last, refreshes a logged-in user's account.
        waitFor { server.state["/account/sync"]?.contains("\"language\":\"de\"") == true }
    }

    @Test
    fun foregroundSendsTokenFirstAndSyncsLocalisationOnLaterResumes() {
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Takes the process to the background and back, as a return to the foreground does.
        fun cycle() = listOf(Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME)
            .forEach { process.handleLifecycleEvent(it) }
        prefs.edit().putString("token", "t1").commit()
        server.state["/localisation/${app.loginManager.getLanguage()}"] = """{"hello":"Hallo"}"""

        cycle()
        // The first return to the foreground sends the token but does not load strings.
        waitFor { server.state["/token"] != null }
        assertTrue(app.localisationManager.strings.isEmpty())
        process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        // A later resume loads the strings the server holds for the current language.
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        waitFor { app.localisationManager.strings == mapOf("hello" to "Hallo") }

        logOut(app)
        server.state.clear()
        app.localisationManager.strings = emptyMap()
        cycle()
        process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        // Absent requests cannot be awaited, so the test sleeps and then runs the looper before
        // checking that none came.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(server.state["/token"])
        assertFalse(app.localisationManager.strings.isNotEmpty())
    }
}
