// Stand-in for Google Maps' LatLng (play-services-maps is served only by Google's own repository).
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)
