package api

import com.lanmenia.app.app.App
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Calls the app's server over HTTP with JSON bodies.
 */
object ApiClient {
    /** The server's address: a setting, pointed at the server stand-in by the runs and tests. */
    var baseUrl = System.getProperty("server.url", "http://localhost:8080")

    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    private val client = OkHttpClient()

    private val JSON = MediaType.get("application/json")

    /** Calls carry the logged-in user's session token. A successful answer gives its body's text; an error status or a failed call gives Error. */
    suspend fun call(method: String, path: String, body: String? = null): ApiResult = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder().url(baseUrl.trimEnd('/') + path)
                .method(method, body?.let { RequestBody.create(JSON, it) })
                .apply { App.instance.loginManager.getToken()?.let { header("Authorization", "Bearer $it") } }.build()
            client.newCall(request).execute().use {
                val text = it.body()!!.string()
                if (it.isSuccessful) ApiResult.Success(text) else ApiResult.Error("${it.code()} $text")
            }
        } catch (e: IOException) {
            ApiResult.Error(e.toString())
        }
    }
}
