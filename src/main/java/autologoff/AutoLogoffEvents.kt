package autologoff

import org.json.JSONObject

/** An automatic logoff of the driver from the vehicle, as the server reports it. */
sealed class AutoLogoffEvent(json: JSONObject) {
    val driver: String = json.optString("driver")
    val vehicle: String = json.optString("vehicle")
    val time: String = json.optString("time")
}

/** The server will log the driver off at [time] unless the driver acts. */
class AutoLogoffStarted(json: JSONObject) : AutoLogoffEvent(json)

/** The pending logoff was called off. */
class AutoLogoffCanceled(json: JSONObject) : AutoLogoffEvent(json)

/** The driver was logged off at [time]. */
class AutoLogoffCompleted(json: JSONObject) : AutoLogoffEvent(json)
