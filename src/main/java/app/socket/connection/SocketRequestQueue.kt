package app.socket.connection

import android.util.SparseArray
import app.socket.request.SocketRequest

/**
 * Maintains socket request-response cycle
 */
class SocketRequestQueue(private val socket: SocketConnection) {
    private val pendingRequests = SparseArray<SocketRequest>()
    private var nextRequestId = 1

    fun send(request: SocketRequest) {
        pb.a_2.a.a("Perform socket request: ${request.store} - ${request.operation}")
        // The id is used up even if the send fails, so ids stay unique until clear.
        val requestId = nextRequestId++
        if (socket.sendRequest(requestId, request)) {
            // Only requests the socket accepted are tracked for matching responses.
            pendingRequests.put(requestId, request)
        }
    }

    fun onResponse(requestId: Int, data: String?) {
        // Unknown or already answered ids are ignored.
        val request = pendingRequests[requestId] ?: return
        pb.a_2.a.a("Process response for request: ${request.store} - ${request.operation}")
        pendingRequests.remove(requestId)
    }

    fun clear() {
        pendingRequests.clear()
        // Ids restart at 1 with no requests pending.
        nextRequestId = 1
    }

    companion object
}
