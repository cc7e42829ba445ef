/*
 * Socket request for one vehicle: store Vehicle\Vehicle, operation Get, with vehicleId -1 unless
 * it is set.
 */
package requests

import network.SocketRequest
import org.json.JSONObject

/**
 * Asks for one vehicle.
 */
class VehicleRequest : SocketRequest() {
    var vehicleId: Long = -1

    init {
        typeName = "Vehicle\\Vehicle__Get"
    }

    override fun toJson(): JSONObject = super.toJson().put("vehicleId", vehicleId)
}
