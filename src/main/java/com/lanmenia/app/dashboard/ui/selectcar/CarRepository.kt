package com.lanmenia.app.dashboard.ui.selectcar

import api.ApiClient
import api.ApiResult

data class Car(val id: Int, val number: String)

/** The cars the user can choose from, on the server. */
class CarRepository {
    /** Success holds an Array<Car>. */
    suspend fun getCars(): ApiResult = ApiClient.call("GET", "/cars").parse(Array<Car>::class.java)
}
