package com.lanmenia.app.carsharing.newbooking.models

import com.google.android.gms.maps.model.LatLng
import enums.StopType

/** One stop of the booking's route; [item] is the place chosen for it, null until chosen. */
data class DestinationStopItem(var type: StopType?, var item: Destination? = null)

data class Destination(val address: String?, val latLng: LatLng?)
