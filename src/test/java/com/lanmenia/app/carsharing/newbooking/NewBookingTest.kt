/*
 * Runs the new booking activity under Robolectric and checks two screens of its navigation graph.
 * On the start screen it checks each button's label, colour and where it leads. On the overview
 * screen it checks what is built from a booking object filled into the shared view model. screen
 * runs the main looper before looking up the current destination's fragment, so navigation and
 * view creation have finished; each test builds its own activity.
 */
package com.lanmenia.app.carsharing.newbooking

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.lanmenia.app.R
import com.lanmenia.app.carsharing.newbooking.fragments.overview.StopsAdapter
import com.lanmenia.app.carsharing.newbooking.models.Car
import com.lanmenia.app.carsharing.newbooking.models.Destination
import com.lanmenia.app.carsharing.newbooking.models.DestinationStopItem
import com.lanmenia.ui.Button
import enums.StopType
import map.RouteMapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.DateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class NewBookingTest {
    private val activity = Robolectric.buildActivity(NewBookingActivity::class.java).setup().get()
    private val host = activity.supportFragmentManager.findFragmentById(R.id.new_booking_container) as NavHostFragment

    private fun screen(): View {
        shadowOf(Looper.getMainLooper()).idle()
        // NavHostFragment makes the fragment of the current destination its primary navigation
        // fragment.
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /**
     * Works only when the image is a plain ColorDrawable; any other drawable throws
     * ClassCastException.
     */
    private fun color(view: ImageView) = (view.drawable as ColorDrawable).color

    @Test
    fun startScreenShowsStyledLabelsAndNavigates() {
        val availability = screen().findViewById<Button>(R.id.viewAvailabilityButton)
        val skip = screen().findViewById<Button>(R.id.skipButton)
        assertEquals("View availability", availability.text)
        assertEquals("Skip", skip.text)
        // Both backgrounds are plain colour drawables, primary for availability and secondary for
        // skip.
        assertEquals(activity.getColor(R.color.button_primary), (availability.background as ColorDrawable).color)
        assertEquals(activity.getColor(R.color.button_secondary), (skip.background as ColorDrawable).color)

        availability.performClick()
        assertEquals(R.id.searchDestinationFragment, host.navController.currentDestination!!.id)
        // Popping back gives the start screen a new view, so skip is looked up again rather than
        // reused.
        host.navController.popBackStack()
        screen().findViewById<Button>(R.id.skipButton).performClick()
        assertEquals(R.id.destinationTimeFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun overviewShowsTheBooking() {
        // The overview reads the booking from the activity-scoped view model, so it is filled
        // before navigating.
        val booking = ViewModelProvider(activity)[NewBookingVM::class.java].objectToSend
        booking.stops = arrayListOf(
            DestinationStopItem(StopType.START, Destination("Start 1", LatLng(1.0, 2.0))),
            DestinationStopItem(StopType.DEFAULT, Destination("Default", LatLng(0.0, 0.0))),
            DestinationStopItem(StopType.STOP, Destination("Stop 2", LatLng(3.0, 4.0))),
            DestinationStopItem(StopType.STOP, null),
            DestinationStopItem(StopType.FINISH, Destination("Finish 3", LatLng(5.0, 6.0)))
        )
        // Ends one day after it starts, since 86,400,000 ms is 24 hours.
        booking.calendarTo.timeInMillis = booking.calendarFrom.timeInMillis + 86_400_000
        // The image URI points at a bundled drawable, so loading it needs no network.
        booking.selectedCar = Car("Octavia", "android.resource://com.lanmenia.app/${R.drawable.button_lock}", R.drawable.button_lock)
        // 5400 s is one hour and thirty minutes, shown as 1:30:00.
        booking.totalDuration = 5400
        booking.totalDistanceFormatted = "12.5 km"
        booking.overviewPolyline = "_p~iF~ps|U"
        host.navController.navigate(R.id.overviewFragment)
        val view = screen()

        val recycler = view.findViewById<RecyclerView>(R.id.stopsRecycler)
        val adapter = recycler.adapter as StopsAdapter
        // Creates and binds one row per adapter position straight through the adapter, with no
        // layout pass.
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(recycler, 0).also { adapter.bindViewHolder(it, position) }.binding
        }
        // Of the five stops, the DEFAULT one and the STOP with no destination are left out, so
        // three rows remain in order.
        assertEquals(listOf("Start 1", "Stop 2", "Finish 3"), rows.map { it.address.text.toString() })
        assertEquals(
            listOf(R.color.car_start, R.color.car_stop, R.color.car_finish).map(activity::getColor),
            rows.map { color(it.icon) })
        // The last row hides its top line and the first row its bottom line; INVISIBLE keeps their
        // space.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE), rows.map { it.topLine.visibility })
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.VISIBLE), rows.map { it.bottomLine.visibility })

        // Dates use the default locale's medium date and short time format, so the expected text
        // follows the machine's locale.
        val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        assertEquals(format.format(Date(booking.calendarFrom.timeInMillis)), view.findViewById<TextView>(R.id.dateFrom).text)
        assertEquals(format.format(Date(booking.calendarTo.timeInMillis)), view.findViewById<TextView>(R.id.dateTo).text)
        assertEquals("Octavia", view.findViewById<TextView>(R.id.carTitle).text)
        assertNotNull(view.findViewById<ImageView>(R.id.carImage).drawable)
        assertNotNull(view.findViewById<ImageView>(R.id.carIcon).drawable)
        assertEquals("1:30:00", view.findViewById<TextView>(R.id.duration).text)
        assertEquals("12.5 km", view.findViewById<TextView>(R.id.distance).text)
        val map = view.findViewById<RouteMapView>(R.id.map)
        // The encoded route is passed through unchanged.
        assertEquals("_p~iF~ps|U", map.route)
        // The map's points are the start and the stop, not the finish or the dropped stops.
        assertEquals(listOf(LatLng(1.0, 2.0), LatLng(3.0, 4.0)), map.points)
    }
}
