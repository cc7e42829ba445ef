package D5

import R7.CreateResponse
import api.ApiClient
import api.ApiResult
import v8.UnitValue

/** Daily shift reports and the cars' readings on the server. */
class DailyShiftRepository {
    /** Success holds a CreateResponse. */
    suspend fun createShift(state: DailyShiftState): ApiResult = ApiClient.call(
        "POST", "/daily-shift/reports", ApiClient.moshi.adapter(DailyShiftState::class.java).toJson(state)
    ).parse(CreateResponse::class.java)

    /** Success holds the car's UnitValue. */
    suspend fun getCarInfo(carId: Int): ApiResult =
        ApiClient.call("GET", "/cars/$carId/info").parse(UnitValue::class.java)
}
