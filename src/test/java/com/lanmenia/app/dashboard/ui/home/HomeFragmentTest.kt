/*
 * Runs the dashboard's HomeFragment inside DashboardActivity against a ServerStandIn whose
 * dashboard routes record each request in hits. start() stores the feature flags and answers,
 * builds a new activity and waits until all eight dashboard endpoints have been asked. After that,
 * each assertion only waits, through eventually or until, for the answers to be drawn. The tests
 * cover reloads on resume, the driver panel and change-driver lock, header and empty state, charts
 * and inspections, the fab menu, child panels, choosing a vehicle and auto logoff events from the
 * socket. tearDown logs out, stops the server and resets the static tracker flag.
 */
package com.lanmenia.app.dashboard.ui.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import api.ApiClient
import com.lanmenia.app.EventLog
import com.lanmenia.app.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.logOut
import com.lanmenia.app.app.startLoggedIn
import com.lanmenia.app.dashboard.ui.selectcar.GeneralChooseCarFragment
import managers.SharedPreferencesManager
import com.lanmenia.app.tracker.GpsTrackerService
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.shadows.ShadowToast
import com.lanmenia.app.custom.ChartsView
import com.lanmenia.app.custom.DashboardHeader
import com.lanmenia.app.custom.DashboardToolbar
import com.lanmenia.app.dashboard.ui.DashboardActivity
import com.lanmenia.app.dashboard.ui.fuel.FuelActivity
import com.lanmenia.app.dashboard.ui.inspections.daily.DailyActivity
import com.lanmenia.app.dashboard.ui.worktime.WorktimeActivity
import inspections.InspectionItem
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import server.ServerStandIn
import worktime.WorktimeCounterFragment

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val server = ServerStandIn().start().also { ApiClient.baseUrl = it.url }
    /**
     * Written from the server's threads and read on the test thread, hence a concurrent list.
     */
    private val hits = CopyOnWriteArrayList<String>()
    /** Holds back the work time answer, for a test that needs it to arrive after the driver's. */
    private var worktimeGate = java.util.concurrent.CountDownLatch(0)
    private lateinit var controller: ActivityController<DashboardActivity>
    private lateinit var home: HomeFragment

    /** Stores the answer on the stand-in and counts its requests. */
    private fun serve(path: String, json: String) {
        // The answer lives in state so that a test can change it between requests; the route reads
        // it back each time.
        server.state["/dashboard/$path"] = json
        server.route("GET", "/dashboard/$path") { hits.add(path); ServerStandIn.json(server.state.getValue("/dashboard/$path")) }
    }

    /** The server's answers arrive on other threads: a check passes once they are shown, or fails after 3 s. */
    private fun eventually(check: () -> Unit) {
        // 300 tries with 10 ms sleeps make up the 3 s. A failure inside the loop is swallowed, and
        // the final call outside it rethrows the real assertion error.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(check).isSuccess) return
            Thread.sleep(10)
        }
        check()
    }

    /**
     * The failure message lists the paths requested so far, which shows which answer is missing.
     */
    private fun until(condition: () -> Boolean) = eventually { assertTrue("condition not met: $hits", condition()) }

    private fun start(
        features: String = """{"objectType":"VEHICLE"}""",
        driver: String = """{"driver":{"name":"Ann"},"selectionEnabled":true}""",
        status: String = """{"object":{"name":"Truck 7"},"signal":4,"statusText":"Driving","alert":true}"""
    ) {
        // Features are stored without a counting route, so they are not among the eight paths
        // awaited below.
        server.state["/features"] = features
        serve("status", status)
        serve("driver", driver)
        serve("statistics", """{"statistics":{"today":{"total":3,"duration":7200,"items":[1,2]},""" +
            """"week":{"total":5,"duration":60,"items":[]},"month":{"total":9,"duration":0,"items":[3]}}}""")
        serve("inspections", """{"items":[{"title":"Daily","subtitle":"Truck 7","scheduleId":12}],"total":3}""")
        // These three answers are empty objects; only their requests are counted.
        listOf("driver-behavior", "weight", "temperature").forEach { serve(it, "{}") }
        // The request is counted before the route blocks. With the default latch of zero, the
        // await returns at once. A test that sets a latch of one holds this answer back until it
        // counts down or 5 s pass.
        server.route("GET", "/dashboard/worktime") {
            hits.add("worktime"); worktimeGate.await(5, java.util.concurrent.TimeUnit.SECONDS)
            ServerStandIn.json("""{"seconds":3600,"running":false}""")
        }
        // Clears the previous start's requests so that the count below covers this activity only.
        hits.clear()
        controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        until { controller.get().supportFragmentManager.primaryNavigationFragment != null }
        // Takes the first child of the navigation host's current fragment as the HomeFragment; the
        // cast fails if it is anything else.
        home = controller.get().supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0] as HomeFragment
        // The eight distinct paths are status, driver, statistics, inspections, the three empty
        // panels and worktime.
        until { hits.toSet().size == 8 }
        // Each until { true } idles the main looper once. Thirty of them, 10 ms apart, let answers
        // still in flight be drawn.
        repeat(30) { until { true }; Thread.sleep(10) }
    }

    private fun <T : View> view(id: Int): T = home.requireView().findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()
    /**
     * The panel whose visibility is checked is the parent of the driver details view.
     */
    private fun driverPanel() = view<View>(R.id.driverDetails).parent as View
    private fun model() = ViewModelProvider(home).get(HomeViewModel::class.java)

    @After
    fun tearDown() {
        logOut()
        server.stop()
        // A static value that lasts between tests, so each test starts with the tracker state
        // unset.
        GpsTrackerService.isServiceRunning.value = null
    }

    @Test
    fun resumeLoadsEverythingUnlessKeptOrSkipped() {
        start()
        eventually { assertEquals("Dashboard", view<DashboardToolbar>(R.id.toolbar).title.text.toString()) }
        assertEquals(setOf("status", "driver", "statistics", "inspections", "driver-behavior", "weight", "temperature", "worktime"), hits.toSet())
        // Each flag on its own stops the next resume from requesting anything. The last resume,
        // with no flag set, requests all eight again, so neither flag outlives the resume it
        // blocked.
        for (flag in listOf<(HomeViewModel) -> Unit>({ it.setKeepState(true) }, { it.setSkipNextResume(true) })) {
            hits.clear()
            flag(model())
            controller.pause().resume()
            until { true }
            assertTrue(hits.isEmpty())
        }
        controller.pause().resume()
        until { hits.toSet().size == 8 }
    }

    @Test
    fun driverPanelFollowsDriverAndObjectType() {
        start()
        eventually { assertEquals("Ann", text(R.id.name)) }
        // With no driver, the name reads "No driver" and the panel stays while selection is
        // enabled. With selection off, or with an ASSET object type even when there is a driver,
        // the panel is hidden.
        start(driver = """{"driver":null,"selectionEnabled":true}""")
        eventually { assertEquals("No driver", text(R.id.name)) }
        assertEquals(View.VISIBLE, driverPanel().visibility)
        start(driver = """{"driver":null,"selectionEnabled":false}""")
        eventually { assertEquals(View.GONE, driverPanel().visibility) }
        start(features = """{"objectType":"ASSET"}""")
        eventually { assertEquals(View.GONE, driverPanel().visibility) }
    }

    @Test
    fun changeDriverFollowsTrackerAndLock() {
        // The driver answer enables the button; the work time answer, arriving after it, locks it.
        worktimeGate = java.util.concurrent.CountDownLatch(1)
        // With the driverChangeLocked feature, the button ends up disabled once the held-back work
        // time answer loads after the driver's.
        start("""{"objectType":"VEHICLE","driverChangeLocked":true}""")
        val button = view<View>(R.id.changeDriverButton)
        eventually { assertEquals("Ann", text(R.id.name)) }
        worktimeGate.countDown()
        until { App.instance.worktimeManager.counter().isLoaded().value == true }
        assertEquals(false, button.isEnabled)
        // While the tracker runs, a click only shows a toast. Once the tracker stops, the locked
        // button still leaves navigation on the home destination.
        GpsTrackerService.isServiceRunning.value = true
        button.performClick()
        assertEquals("Stop the tracker to change the driver", ShadowToast.getTextOfLatestToast())
        GpsTrackerService.isServiceRunning.value = false
        button.performClick()
        assertEquals(R.id.homeFragment, NavHostFragment.findNavController(home).currentDestination!!.id)
        // Without the lock feature, the same click navigates to the car chooser.
        start()
        eventually { assertEquals("Ann", text(R.id.name)) }
        view<View>(R.id.changeDriverButton).performClick()
        assertEquals(R.id.generalChooseCarFragment, NavHostFragment.findNavController(home).currentDestination!!.id)
    }

    @Test
    fun headerAndEmptyStateExcludeEachOther() {
        start()
        val header = view<DashboardHeader>(R.id.header)
        eventually { assertEquals("Truck 7", header.objectName.text.toString()) }
        // The status answer's signal and text form the header details. Its alert shows the toolbar
        // indicator, and the empty state stays hidden.
        assertTrue(header.details.text.contains("Signal 4 · Driving"))
        assertEquals(View.VISIBLE, view<DashboardToolbar>(R.id.toolbar).indicator.visibility)
        assertEquals(View.GONE, (view<View>(R.id.actionButton).parent as View).visibility)
        // A null object hides the header, shows the empty state around the action button and hides
        // the indicator.
        start(status = """{"object":null,"signal":0,"statusText":"","alert":false}""")
        eventually { assertEquals(View.GONE, view<View>(R.id.header).visibility) }
        assertEquals(View.VISIBLE, (view<View>(R.id.actionButton).parent as View).visibility)
        assertEquals(View.GONE, view<DashboardToolbar>(R.id.toolbar).indicator.visibility)
    }

    @Test
    fun chartsAndInspections() {
        start()
        // Without the inspections feature, the inspections section stays hidden.
        eventually { assertEquals(View.GONE, (view<View>(R.id.inspectionsRecycler).parent as View).visibility) }
        start("""{"objectType":"VEHICLE","inspections":true}""")
        val charts = view<ChartsView>(R.id.charts)
        // The today label joins the total of 3 with the duration of 7200 seconds, which reads as
        // 2:00.
        eventually { assertEquals("Today: 3 · 2:00", charts.charts.getValue(ChartsView.Chart.Period.TODAY).label) }
        assertEquals(View.GONE, charts.empty.visibility)
        eventually { assertEquals(1, view<androidx.recyclerview.widget.RecyclerView>(R.id.inspectionsRecycler).adapter!!.itemCount) }
        assertEquals(View.VISIBLE, view<View>(R.id.viewAllButton).visibility)
        // The item click asks /dashboard/inspections/12. An answer of inProgress true shows a
        // snackbar; false starts DailyActivity with schedule_id 12.
        server.state["/dashboard/inspections/12"] = """{"inProgress":true}"""
        home.onItemClick(InspectionItem("Daily", "Truck 7", 12))
        val snackbar = { controller.get().findViewById<TextView?>(com.google.android.material.R.id.snackbar_text) }
        until { snackbar() != null }
        assertEquals("This inspection is already in progress", snackbar()!!.text.toString())
        server.state["/dashboard/inspections/12"] = """{"inProgress":false}"""
        home.onItemClick(InspectionItem("Daily", "Truck 7", 12))
        until { shadowOf(controller.get()).peekNextStartedActivity() != null }
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(DailyActivity::class.java.name, started.component!!.className)
        assertEquals(12, started.getIntExtra("schedule_id", 0))
    }

    @Test
    fun fabMenuOpensClosesAndOpensFuel() {
        start("""{"objectType":"VEHICLE","fuel":true}""")
        eventually { assertEquals(View.VISIBLE, view<View>(R.id.fabCard).visibility) }
        view<View>(R.id.fabCard).performClick()
        assertEquals(View.VISIBLE, view<View>(R.id.overlay).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.floatingButtonFuel).visibility)
        assertEquals(View.GONE, view<View>(R.id.floatingButtonDailyShift).visibility)
        view<View>(R.id.overlay).performClick()
        assertEquals(View.GONE, view<View>(R.id.floatingButtonFuel).visibility)
        // The fuel button is clicked after the menu has closed. FuelActivity starts only after the
        // main looper has run for 300 ms, so opening it is delayed.
        view<View>(R.id.floatingButtonFuel).performClick()
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(FuelActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        // Leaving the screen before the delay is over opens nothing.
        view<View>(R.id.floatingButtonFuel).performClick()
        // Destroying the activity before that delay ends means no activity starts.
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(null, shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun childPanelsAndWorktimeCounter() {
        start("""{"objectType":"VEHICLE","sos":true,"worktimeCounter":true,"tracker":true}""")
        // The sos feature shows its container, while carsharing, which was not requested, stays
        // hidden.
        eventually { assertEquals(View.VISIBLE, view<View>(R.id.sosFragmentContainer).visibility) }
        assertEquals(View.GONE, view<View>(R.id.carsharingFragmentContainer).visibility)
        // The counter fragment is found by its tag and has a view only once created, so the test
        // waits for that view.
        until { home.childFragmentManager.findFragmentByTag("ThisIsCounterDashboard")?.view != null }
        val counter = home.childFragmentManager.findFragmentByTag("ThisIsCounterDashboard") as WorktimeCounterFragment
        // Child 1 of the counter's root starts WorktimeActivity at worktimeSelectVehicle, and
        // child 0 starts it at worktimeHistory. Both starts go through the application.
        counter.requireView().let { (it as android.view.ViewGroup).getChildAt(1).performClick() }
        val started = shadowOf(controller.get().application).nextStartedActivity
        assertEquals(WorktimeActivity::class.java.name, started.component!!.className)
        assertEquals(R.id.worktimeSelectVehicle, started.getIntExtra("destination", 0))
        counter.requireView().let { (it as android.view.ViewGroup).getChildAt(0).performClick() }
        assertEquals(R.id.worktimeHistory, shadowOf(controller.get().application).nextStartedActivity.getIntExtra("destination", 0))
    }

    @Test
    fun vehicleChosenFromTheHeaderIsSentAndShown() {
        server.state["/cars"] = """[{"id":1,"number":"Truck 7"},{"id":2,"number":"Van 3"},{"id":3,"number":"Bus 9"}]"""
        start()
        // Looked up on each call; it returns null while no chooser is among the host's children.
        val chooser = { controller.get().supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<GeneralChooseCarFragment>().firstOrNull() }
        for ((position, name) in listOf(1 to "Van 3", 2 to "Bus 9")) {
            view<DashboardHeader>(R.id.header).objectName.performClick()
            until { chooser()?.listAdapter?.count == 3 }
            // The clicked view is built from the adapter for that position. After each pick, the
            // header shows the chosen car's number.
            chooser()!!.listView.let { it.performItemClick(it.adapter.getView(position, null, it), position, 0) }
            eventually { assertEquals(name, view<DashboardHeader>(R.id.header).objectName.text.toString()) }
        }
    }

    @Test
    fun autoLogoffEventsReachTheEventLog() {
        // The socket must be connected before start so that the pushed events below reach the app.
        startLoggedIn()
        until { SharedPreferencesManager(App.instance).socketState == "CONNECTED" }
        start()
        hits.clear()
        EventLog.entries.clear()
        // Builds one socket message with requestId -1 and one AutoLogoff event per argument, its
        // kind appended to the type name. Two pushes of two kinds each give four events.
        fun events(vararg kinds: String) = kinds.joinToString(",", """{"requestId":-1,"events":[""", "]}") {
            """{"typeName":"AutoLogoff$it","driver":"Ann","vehicle":"Truck 7","time":"12:00"}"""
        }
        server.push(events("Started", "Started"))
        server.push(events("Canceled", "Completed"))
        // The events also make the dashboard request status again, which the wait checks after
        // hits was cleared.
        until { EventLog.entries.size == 4 && hits.contains("status") }
        // Each type becomes a title made of "Auto logoff - " and the kind in lower case. The
        // message joins the driver, vehicle and time with commas.
        assertEquals(listOf("started", "started", "canceled", "completed").map { "Auto logoff - $it" }, EventLog.entries.map { it.title })
        assertEquals("Ann, Truck 7, 12:00", EventLog.entries[0].message)
    }
}
