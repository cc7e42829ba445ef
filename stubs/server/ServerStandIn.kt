// Stand-in for the app's own server, which does not exist here: okhttp's mockwebserver on localhost
// with a dispatcher that keeps the server's state in memory and answers each request from what it
// was sent. HTTP: a PUT or POST stores its body at its path, a GET answers what is stored there (404
// when nothing is); route() gives a path its own answer. Socket at /socket: binary frames (4-byte
// size, 2-byte op, 2 zero bytes, data; little endian); a request (op 1) is answered with
// {"requestId": its id, "data": its data}, or with what socketRoute() gives for its type name.
package server

import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.json.JSONObject

class ServerStandIn : Dispatcher() {
    private val web = MockWebServer().also { it.setDispatcher(this) }

    /** The last body stored at each path. */
    val state = ConcurrentHashMap<String, String>()

    private val routes = ConcurrentHashMap<String, (RecordedRequest) -> MockResponse>()

    private val socketRoutes = ConcurrentHashMap<String, (JSONObject) -> String?>()

    private val sockets = CopyOnWriteArrayList<WebSocket>()

    /** The socket requests as the app sent them: store, operation, data and id. */
    val socketRequests = LinkedBlockingQueue<JSONObject>()

    val pings = AtomicInteger()

    /** The codes the app closed its sockets with. */
    val closeCodes = LinkedBlockingQueue<Int>()

    val url: String get() = web.url("/").toString().trimEnd('/')

    init {
        route("GET", "/socket") { MockResponse().withWebSocketUpgrade(socketListener) }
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
        // The user's selected vehicle: the status then names the car of that id from the car list.
        route("POST", "/dashboard/vehicle") { request ->
            val id = JSONObject(request.body.readUtf8()).getInt("vehicleId")
            val cars = org.json.JSONArray(state["/cars"] ?: "[]").let { a -> List(a.length()) { a.getJSONObject(it) } }
            cars.firstOrNull { it.getInt("id") == id }?.let { car ->
                val status = JSONObject(state["/dashboard/status"] ?: "{}").put("object", JSONObject().put("id", id).put("name", car.getString("number")))
                json(status.toString().also { state["/dashboard/status"] = it })
            } ?: MockResponse().setResponseCode(404)
        }
    }

    private val socketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            sockets += webSocket
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            if (ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN).getShort(4).toInt() == 0) {
                pings.incrementAndGet()
                return
            }
            val request = JSONObject(bytes.substring(8).utf8())
            socketRequests += request
            val data = request.getJSONObject("data")
            val answer = socketRoutes[request.getString("store") + "__" + request.getString("operation")]
            val reply = if (answer == null) data.toString() else answer(data) ?: return
            webSocket.send(frame("""{"requestId":${request.optInt("id", -1)},"data":$reply}"""))
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            closeCodes += code
            sockets -= webSocket
            webSocket.close(code, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sockets -= webSocket
        }
    }

    fun start(): ServerStandIn = apply { web.start(InetAddress.getByName("localhost"), 0) }

    fun stop() = web.shutdown()

    /** Gives socket requests of a type name ("Store__Operation") their reply data; null sends none. */
    fun socketRoute(typeName: String, answer: (JSONObject) -> String?) {
        socketRoutes[typeName] = answer
    }

    /** Sends a message to every open socket. */
    fun push(message: String) = sockets.forEach { it.send(frame(message)) }

    private fun frame(text: String): ByteString {
        val data = text.toByteArray()
        return ByteBuffer.allocate(8 + data.size).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(8 + data.size).putShort(1).putShort(0).put(data).array().toByteString()
    }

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
