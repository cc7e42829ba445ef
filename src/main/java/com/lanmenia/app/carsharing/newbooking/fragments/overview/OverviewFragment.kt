/*
 * Fills the booking summary screen from the activity-scoped NewBookingVM. Once the base view
 * exists, it passes the booking's stops, time range, selected car, duration, distance and route to
 * the base class's init helpers. It reads objectToSend once per view creation, so it expects
 * earlier steps to have filled it in, including selectedCar.
 */
package com.lanmenia.app.carsharing.newbooking.fragments.overview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.lanmenia.app.carsharing.base.BaseOverviewFragment
import com.lanmenia.app.carsharing.newbooking.NewBookingVM
import enums.StopType

class OverviewFragment : BaseOverviewFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list drops DEFAULT stops and any stop that has no chosen place.
        initRecycler(viewModel.objectToSend.stops.filter { it.type != StopType.DEFAULT }.filterNot { it.item == null })
        initDates(
            viewModel.objectToSend.calendarFrom.timeInMillis,
            viewModel.objectToSend.calendarTo.timeInMillis
        )
        initHeader(
            viewModel.objectToSend.selectedCar!!.fullTitle,
            viewModel.objectToSend.selectedCar!!.thumbUrl,
            viewModel.objectToSend.selectedCar!!.icon
        )
        initDistance(
            viewModel.objectToSend.totalDuration,
            viewModel.objectToSend.totalDistanceFormatted
        )
        // The map gets START stops and only those STOP stops that have a place; FINISH stops are
        // not passed to it.
        initMap(
            viewModel.objectToSend.overviewPolyline,
            viewModel.objectToSend.stops.filter { (it.type == StopType.START || (it.type == StopType.STOP && it.item != null)) }
                .map { it.item?.latLng!! }
        )
    }

    private val viewModel: NewBookingVM by activityViewModels()
}
