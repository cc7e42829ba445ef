package com.lanmenia.app.dashboard.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import api.ApiClient
import androidx.startup.InitializationProvider
import com.lanmenia.app.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.logOut
import com.lanmenia.app.app.startLoggedIn
import com.lanmenia.app.app.waitFor
import com.lanmenia.app.custom.DashboardHeader
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.ServerStandIn

/** The README's start command: the app logged in, its launcher activity with the server stand-in running, saved as target/dashboard.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    @Test
    fun startsOnTheDashboard() {
        val server = ServerStandIn().start()
        ApiClient.baseUrl = server.url
        // The account's data on the server, as the app would find it there.
        server.state.putAll(mapOf(
            "/features" to """{"objectType":"VEHICLE","inspections":true,"fuel":true}""",
            "/dashboard/status" to """{"object":{"name":"Truck 7"},"signal":4,"statusText":"Parked"}""",
            "/dashboard/driver" to """{"driver":{"name":"Ann"},"selectionEnabled":true}""",
            "/dashboard/statistics" to """{"statistics":{""" + listOf("today", "week", "month")
                .joinToString(",") { """"$it":{"total":3,"duration":5400,"items":[2,5,3]}""" } + "}}",
            "/dashboard/inspections" to """{"items":[{"title":"Daily check","subtitle":"Truck 7","scheduleId":1}],"total":1}"""
        ))
        val app = org.robolectric.RuntimeEnvironment.getApplication() as App
        startLoggedIn(app)
        // Android creates the manifest's providers at the start, Robolectric does not: the startup
        // provider makes ProcessLifecycleOwner follow the app's activities.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<DashboardActivity>, Intent(launcher)).setup().get()
        val root = activity.window.decorView
        val shown = { root.findViewById<DashboardHeader?>(R.id.header)?.objectName?.text?.toString() }
        // The server's answers arrive on other threads: wait for them (3 s at most), then let the rest settle.
        for (i in 0 until 300) { shadowOf(Looper.getMainLooper()).idle(); if (shown() == "Truck 7") break; Thread.sleep(10) }
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals("Truck 7", shown())
        // The app's first foreground start registers its messaging token.
        waitFor { server.state["/token"] != null }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/dashboard.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        logOut(app)
        server.stop()
    }
}
