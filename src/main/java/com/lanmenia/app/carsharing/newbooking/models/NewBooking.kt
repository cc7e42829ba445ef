package com.lanmenia.app.carsharing.newbooking.models

import java.util.Calendar

/** The booking as the flow's steps fill it in. */
class NewBooking {
    var stops: MutableList<DestinationStopItem> = arrayListOf()
    var calendarFrom: Calendar = Calendar.getInstance()
    var calendarTo: Calendar = Calendar.getInstance()
    var selectedCar: Car? = null
    /** Seconds. */
    var totalDuration: Long = 0
    var totalDistanceFormatted: String? = null
    /** The route as an encoded polyline. */
    var overviewPolyline: String? = null
}

/** [thumbUrl] is the image's URI, [icon] a drawable resource. */
data class Car(val fullTitle: String, val thumbUrl: String?, val icon: Int)
