// Stand-in for the app's own server, which does not exist here: okhttp's mockwebserver on localhost
// with a dispatcher that keeps the server's state in memory and answers each request from what it
// was sent. HTTP: a PUT or POST stores its body at its path, a GET answers what is stored there (404
// when nothing is); route() gives a path its own answer.
package server

import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class ServerStandIn : Dispatcher() {
    private val web = MockWebServer().also { it.setDispatcher(this) }

    /** The last body stored at each path. */
    val state = ConcurrentHashMap<String, String>()

    private val routes = ConcurrentHashMap<String, (RecordedRequest) -> MockResponse>()

    val url: String get() = web.url("/").toString().trimEnd('/')

    init {
        // The socket login data carries the session token the app authorises its calls with.
        route("GET", "/login-data") {
            val token = it.getHeader("Authorization")?.removePrefix("Bearer ")
            json("""{"loginData":${if (token == null) "null" else """{"token":"$token"}"""},"webSocketUrl":"${url.replaceFirst("http", "ws")}/socket"}""")
        }
        // A daily shift report needs its car, shift value, plate and times: the answer names each
        // one missing; a complete report is stored.
        route("POST", "/daily-shift/reports") { request ->
            val body = request.body.readUtf8()
            val report = org.json.JSONObject(body)
            val missing = listOf("carId", "shiftValue", "plate", "startTime", "endTime").filter { report.optString(it).isEmpty() }
            if (missing.isEmpty()) state[request.requestUrl.encodedPath()] = body
            json(org.json.JSONObject().put("success", missing.isEmpty()).put("errors", org.json.JSONArray(
                missing.map { org.json.JSONObject().put("field", it).put("message", "$it is required") })).toString())
        }
    }

    fun start(): ServerStandIn = apply { web.start(InetAddress.getByName("localhost"), 0) }

    fun stop() = web.shutdown()

    fun route(method: String, path: String, answer: (RecordedRequest) -> MockResponse) {
        routes["$method $path"] = answer
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl.encodedPath()
        routes["${request.method} $path"]?.let { return it(request) }
        return when (request.method) {
            "GET" -> state[path]?.let { json(it) } ?: MockResponse().setResponseCode(404)
            "PUT", "POST" -> json(request.body.readUtf8().also { state[path] = it })
            else -> MockResponse().setResponseCode(405)
        }
    }

    companion object {
        fun json(body: String): MockResponse = MockResponse().setHeader("Content-Type", "application/json").setBody(body)
    }
}
