package com.lanmenia.app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

/** The dashboard's REST calls to the server: each answer is a JSON object, or null when the call fails. */
object DashboardRepository {
    private val client = OkHttpClient()

    suspend fun get(path: String): JSONObject? = call(Request.Builder().url(ServerAddress.url(path)))

    suspend fun post(path: String, body: JSONObject): JSONObject? = call(
        Request.Builder().url(ServerAddress.url(path))
            .post(RequestBody.create(MediaType.get("application/json"), body.toString()))
    )

    private suspend fun call(request: Request.Builder): JSONObject? = withContext(Dispatchers.IO) {
        runCatching {
            client.newCall(request.build()).execute().use { if (it.isSuccessful) JSONObject(it.body()!!.string()) else null }
        }.getOrNull()
    }
}
