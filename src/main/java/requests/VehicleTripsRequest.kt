package requests

import network.SocketRequest
import org.json.JSONObject

/**
 * Asks for a vehicle's trips between two dates, for one driver when driverId is set.
 */
class VehicleTripsRequest : SocketRequest() {
    var vehicleId = -1
    var dateFrom: String? = null
    var dateTo: String? = null
    var driverId: Int? = null

    init {
        typeName = "Trip\\VehicleTrip__GetArray"
    }

    override fun toJson(): JSONObject =
        super.toJson().put("vehicleId", vehicleId).put("dateFrom", dateFrom).put("dateTo", dateTo).put("driverId", driverId)
}
