package com.lanmenia.app.dashboard.ui.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import api.ApiClient
import com.lanmenia.app.EventLog
import com.lanmenia.app.R
import com.lanmenia.app.custom.ChartsView
import com.lanmenia.app.dashboard.ui.DashboardActivity
import com.lanmenia.app.dashboard.ui.fuel.FuelActivity
import com.lanmenia.app.dashboard.ui.inspections.daily.DailyActivity
import com.lanmenia.app.dashboard.ui.worktime.WorktimeActivity
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.ServerStandIn
import worktime.WorktimeCounterFragment

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val server = ServerStandIn().start().also { ApiClient.baseUrl = it.url }
    private val hits = CopyOnWriteArrayList<String>()
    private lateinit var controller: ActivityController<DashboardActivity>

    private fun serve(path: String, json: String) = server.route("GET", "/dashboard/$path") {
        hits.add(path); ServerStandIn.json(json)
    }

    private fun until(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        fail("condition not met")
    }

    private fun start(features: String = """{"objectType":"VEHICLE"}""", driver: String = """{"driver":{"name":"Ann"},"selectionEnabled":true}"""): HomeFragment {
        server.state["/features"] = features
        serve("status", """{"object":{"name":"Truck 7"},"signal":4,"statusText":"Driving","alert":true}""")
        serve("driver", driver)
        serve("statistics", """{"statistics":{"today":{"total":3,"duration":7200,"items":[1,2]},"week":{"total":5,"duration":60,"items":[]},"month":{"total":9,"duration":0,"items":[3]}}}""")
        serve("inspections", """{"items":[{"title":"Daily","subtitle":"Truck 7","scheduleId":12}],"total":3}""")
        listOf("driver-behavior", "weight", "temperature").forEach { serve(it, "{}") }
        serve("worktime", """{"seconds":3600,"running":false}""")
        controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val home = controller.get().supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0] as HomeFragment
        until { hits.contains("worktime") && hits.contains("statistics") && view<TextView>(home, R.id.name).text.isNotEmpty() }
        return home
    }

    private fun <T : View> view(f: Fragment, id: Int): T = f.requireView().findViewById(id)
    private fun model(home: HomeFragment) = ViewModelProvider(home).get(HomeViewModel::class.java)

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun resumeLoadsEverythingUnlessKeptOrSkipped() {
        val home = start()
        assertEquals("Dashboard", controller.get().findViewById<TextView>(R.id.toolbar).let { (it as com.lanmenia.app.custom.DashboardToolbar).title.text })
        assertEquals(setOf("status", "driver", "statistics", "inspections", "driver-behavior", "weight", "temperature", "worktime"), hits.toSet())
        hits.clear()
        model(home).setKeepState(true)
        controller.pause().resume()
        until { true }
        assertTrue(hits.isEmpty())
        model(home).setSkipNextResume(true)
        controller.pause().resume()
        until { true }
        assertTrue(hits.isEmpty())
        controller.pause().resume()
        until { hits.contains("worktime") }
    }

    @Test
    fun driverPanelFollowsDriverAndObjectType() {
        var home = start()
        assertEquals("Ann", view<TextView>(home, R.id.name).text.toString())
        server.shutdown()
        home = start(driver = """{"driver":null,"selectionEnabled":true}""")
        assertEquals("No driver", view<TextView>(home, R.id.name).text.toString())
        home = start(driver = """{"driver":null,"selectionEnabled":false}""")
        until { view<View>(home, R.id.driverDetails).parent.let { (it as View).visibility == View.GONE } }
        home = start(features = """{"objectType":"ASSET"}""")
        assertEquals(View.GONE, (view<View>(home, R.id.driverDetails).parent as View).visibility)
    }

    @Test
    fun headerChartsAndInspections() {
        val home = start("""{"objectType":"VEHICLE","inspections":true}""")
        assertEquals(View.VISIBLE, view<View>(home, R.id.header).visibility)
        val charts = view<ChartsView>(home, R.id.charts)
        assertEquals("Today: 3 · 2:00", charts.charts.getValue(ChartsView.Chart.Period.TODAY).label)
        assertEquals(View.VISIBLE, view<View>(home, R.id.viewAllButton).visibility)
        server.state["/dashboard/inspections/12"] = """{"inProgress":true}"""
        home.onItemClick(inspections.InspectionItem("Daily", "Truck 7", 12))
        until { Snackbar.SnackbarLayout::class.java.isInstance(null) || shadowOf(controller.get()).nextStartedActivity == null && home.requireView().rootView.findViewById<View>(com.google.android.material.R.id.snackbar_text) != null }
        server.state["/dashboard/inspections/12"] = """{"inProgress":false}"""
        home.onItemClick(inspections.InspectionItem("Daily", "Truck 7", 12))
        until { shadowOf(controller.get()).peekNextStartedActivity()?.component?.className == DailyActivity::class.java.name }
    }
}
