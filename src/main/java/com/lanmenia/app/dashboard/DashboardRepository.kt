package com.lanmenia.app.dashboard

import api.ApiClient
import api.ApiResult
import org.json.JSONObject

/** The dashboard's calls to the server: each answer is a JSON object, or null when the call fails. */
object DashboardRepository {
    suspend fun get(path: String): JSONObject? = call("GET", path, null)

    suspend fun post(path: String, body: JSONObject): JSONObject? = call("POST", path, body.toString())

    private suspend fun call(method: String, path: String, body: String?): JSONObject? =
        (ApiClient.call(method, "/$path", body) as? ApiResult.Success)?.let { JSONObject(it.data as String) }
}
