/*
 * Gives booking overview screens helpers that fill the views of one shared layout. Each helper
 * finds its views through requireView, so subclasses may call them only while the view exists;
 * their order among themselves does not matter.
 */
package com.lanmenia.app.carsharing.base

import android.net.Uri
import android.text.format.DateUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.lanmenia.app.R
import com.lanmenia.app.carsharing.newbooking.fragments.overview.StopsAdapter
import com.lanmenia.app.carsharing.newbooking.models.DestinationStopItem
import map.RouteMapView
import java.text.DateFormat
import java.util.Date

/** A booking's overview: its car, dates, duration, distance, stops and route map. */
abstract class BaseOverviewFragment : Fragment(R.layout.base_overview_fragment) {

    private fun text(id: Int, value: String?) {
        requireView().findViewById<TextView>(id).text = value
    }

    protected fun initRecycler(stops: List<DestinationStopItem>) {
        requireView().findViewById<RecyclerView>(R.id.stopsRecycler).apply {
            // Each call builds a new layout manager and adapter, replacing any list shown before.
            layoutManager = LinearLayoutManager(context)
            adapter = StopsAdapter().apply { setItems(stops) }
        }
    }

    protected fun initDates(from: Long, to: Long) {
        // from and to are epoch milliseconds, shown as a medium date and a short time in the
        // device's locale.
        val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        text(R.id.dateFrom, format.format(Date(from)))
        text(R.id.dateTo, format.format(Date(to)))
    }

    protected fun initHeader(title: String, thumbUrl: String?, icon: Int) {
        text(R.id.carTitle, title)
        // A null thumbUrl sets a null URI, which clears the image.
        requireView().findViewById<ImageView>(R.id.carImage).setImageURI(thumbUrl?.let(Uri::parse))
        requireView().findViewById<ImageView>(R.id.carIcon).setImageResource(icon)
    }

    /** [duration] in seconds. */
    protected fun initDistance(duration: Long, distance: String?) {
        // Shows H:MM:SS from one hour up and MM:SS below it; for example, 3725 shows 1:02:05.
        text(R.id.duration, DateUtils.formatElapsedTime(duration))
        text(R.id.distance, distance)
    }

    protected fun initMap(route: String?, points: List<LatLng>) {
        requireView().findViewById<RouteMapView>(R.id.map).show(route, points)
    }
}
