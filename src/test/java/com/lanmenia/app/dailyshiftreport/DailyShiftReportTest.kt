/*
 * Drives the daily shift report activity under Robolectric against a local ServerStandIn that
 * serves one car and its info. JUnit builds a new instance for each test, so each test gets a
 * fresh server, activity and view model from the field initializers. The helpers idle the main
 * looper, find the screen showing under the NavHostFragment, and take the form through choosing a
 * car, filling it and submitting it. The tests check the opening analytics event and arguments,
 * the car choice, the validation, network-failure and success paths of a submit, and how back
 * steps up from the chooser and then closes the activity.
 */
package com.lanmenia.app.dailyshiftreport

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import api.ApiClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanmenia.app.R
import com.lanmenia.app.app.waitFor
import com.lanmenia.app.dashboard.ui.selectcar.GeneralChooseCarFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.ServerStandIn
import v8.UnitValue

@RunWith(RobolectricTestRunner::class)
class DailyShiftReportTest {
    /**
     * The server starts and ApiClient points at it before the activity below is built. Car 7 is
     * the only entry, and chooseCar picks it at position 0.
     */
    private val server = ServerStandIn().start().also {
        ApiClient.baseUrl = it.url
        it.state["/cars"] = """[{"id":7,"number":"AB-123"}]"""
        it.state["/cars/7/info"] = """{"value":"12345","unit":"km"}"""
    }
    /**
     * setup() takes the activity through create, start and resume. The "source" extra is what the
     * form receives as its argument.
     */
    private val activity = Robolectric.buildActivity(
        DailyShiftReportActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DailyShiftReportActivity::class.java).putExtra("source", "home")
    ).setup().get()
    private val host = activity.supportFragmentManager.findFragmentById(R.id.ds_report_container) as NavHostFragment
    /**
     * Scoped to the activity, so this is the instance that the form and chooser fragments share.
     */
    private val viewModel = ViewModelProvider(activity)[DailyShiftReportViewModel::class.java]
    private val events = FirebaseAnalytics.getInstance(activity).events

    @After
    fun stop() = server.stop()

    /**
     * Idling first lets pending navigation and fragment transactions finish. The non-null
     * assertion fails the test if no destination is showing.
     */
    private fun screen(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment!!
    }
    private fun <T : View> view(id: Int): T = screen().requireView().findViewById(id)

    /**
     * The car info arrives in the view model's error value, as choosingACarStoresItAndLoadsItsInfo
     * asserts. So the last wait ends once /cars/7/info has been read.
     */
    private fun chooseCar() {
        view<View>(R.id.car).performClick()
        val chooser = screen() as GeneralChooseCarFragment
        waitFor { chooser.listAdapter != null }
        chooser.listView.performItemClick(chooser.listView, 0, 0)
        waitFor { viewModel.error.value != null }
    }

    private fun fill(plate: String) {
        view<TextView>(R.id.shiftValue).text = "8"
        view<TextView>(R.id.plate).text = plate
        // Each time field opens a TimePickerDialog, and pressing its positive button accepts the
        // time the dialog opens with.
        for (field in listOf(R.id.startTime, R.id.endTime)) {
            view<View>(field).performClick()
            (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    /**
     * Toasts are cleared first so that the checked toast comes from this submit. A successful
     * submit finishes the activity with the loading view still shown, so the wait also ends on
     * finishing.
     */
    private fun submit() {
        ShadowToast.reset()
        view<View>(R.id.submit).performClick()
        waitFor { viewModel.loading.value == false || activity.isFinishing }
    }

    @Test
    fun opensTheFormWithTheIntentExtras() {
        assertTrue("daily_shift_report_open_view" in events)
        assertEquals(R.id.dsReportFormFragment, host.navController.currentDestination!!.id)
        assertEquals("home", screen().requireArguments().getString("source"))
    }

    @Test
    fun choosingACarStoresItAndLoadsItsInfo() {
        chooseCar()
        assertEquals(7, viewModel.state.value!!.carId)
        assertEquals(UnitValue("12345", "km"), viewModel.error.value)
        waitFor { host.navController.currentDestination!!.id == R.id.dsReportFormFragment }
        assertEquals("AB-123", view<TextView>(R.id.car).text)
        assertEquals("12345 km", view<TextView>(R.id.carInfo).text)
    }

    @Test
    fun submitting() {
        // Without a chosen car, the submit shows the generic error and posts nothing.
        submit()
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
        assertNull(server.state["/daily-shift/reports"])

        chooseCar()
        waitFor { screen().isResumed }
        submit()
        // With a car but no shift value, the toast names that field. The empty plate gets a field
        // error, and the empty notes field gets none.
        assertEquals("shiftValue is required", ShadowToast.getTextOfLatestToast())
        assertNotNull(view<TextView>(R.id.plate).error)
        assertNull(view<TextView>(R.id.notes).error)

        // Requests to this base URL fail: the error text names the host and the activity stays
        // open.
        ApiClient.baseUrl = "http://localhost:1"
        fill("XY-9")
        submit()
        assertTrue(ShadowToast.getTextOfLatestToast().contains("localhost"))
        assertFalse(activity.isFinishing)

        // Back on the server, the report is stored with its plate and logged, and the activity
        // ends with RESULT_OK.
        ApiClient.baseUrl = server.url
        submit()
        assertTrue(server.state["/daily-shift/reports"]!!.contains("XY-9"))
        assertTrue("daily_shift_report_submit" in events)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        assertEquals(View.VISIBLE, view<View>(R.id.loading).visibility)
    }

    @Test
    fun backGoesUpThenCloses() {
        view<View>(R.id.car).performClick()
        // The first back pops the chooser and returns to the form; only the second back finishes
        // the activity.
        activity.onBackPressed()
        assertEquals(R.id.dsReportFormFragment, host.navController.currentDestination!!.id)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
