package requests

import network.SocketRequest
import org.json.JSONObject

/**
 * Asks for the driver's trips between two dates.
 */
class DriverTripsRequest : SocketRequest() {
    var dateFrom: String? = null
    var dateTo: String? = null

    init {
        typeName = "Trip\\DriverTrip__GetArray"
    }

    override fun toJson(): JSONObject = super.toJson().put("dateFrom", dateFrom).put("dateTo", dateTo)
}
