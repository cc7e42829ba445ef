package inspections

import org.json.JSONObject

/** One scheduled inspection of the vehicle. */
data class InspectionItem(val title: String, val subtitle: String, val scheduleId: Long) {
    constructor(json: JSONObject) : this(json.optString("title"), json.optString("subtitle"), json.optLong("scheduleId"))
}
