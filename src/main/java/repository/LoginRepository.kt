/*
 * Calls GET /login-data, parses the reply as GetLoginDataResponse and turns the API result into a
 * RequestResult, keeping the data on success and the message on error.
 */
package repository

import api.ApiClient
import api.ApiResult
import login.GetLoginDataResponse
import network.RequestResult

/**
 * Fetches the socket login data from the server.
 */
class LoginRepository {
    suspend fun fetchLoginData(): RequestResult =
        when (val result = ApiClient.call("GET", "/login-data").parse(GetLoginDataResponse::class.java)) {
            is ApiResult.Success -> RequestResult.Success(result.data)
            is ApiResult.Error -> RequestResult.Error(result.message)
        }
}
