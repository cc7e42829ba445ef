// Stand-in for the map view (a renderer with a cloud service behind it): it keeps the route and
// the points it is given, and draws nothing.
package map

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.gms.maps.model.LatLng

class RouteMapView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var route: String? = null
        private set
    var points: List<LatLng> = emptyList()
        private set

    fun show(route: String?, points: List<LatLng>) {
        this.route = route
        this.points = points
    }
}
