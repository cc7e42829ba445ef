/*
 * Numbers each outgoing socket request from 1 upward and holds the sent ones by id until a reply
 * with that id arrives. clear drops them all and restarts the numbering.
 */
package app.socket.connection

import android.util.SparseArray
import network.SocketRequest
import timber.log.Timber

/**
 * Maintains socket request-response cycle
 */
class SocketRequestQueue(private val socket: SocketConnection) {
    private val pendingRequests = SparseArray<SocketRequest>()
    private var nextRequestId = 1

    fun send(request: SocketRequest) {
        Timber.d("Perform socket request: ${request.store} - ${request.operation}")
        // The id is used up even when the send fails, so after a failed send with id 1 the next
        // request gets 2.
        val requestId = nextRequestId++
        if (socket.sendRequest(requestId, request)) {
            pendingRequests.put(requestId, request)
        }
    }

    fun onResponse(requestId: Int, data: String?) {
        val request = pendingRequests[requestId] ?: return
        Timber.d("Process response for request: ${request.store} - ${request.operation}")
        pendingRequests.remove(requestId)
    }

    fun clear() {
        pendingRequests.clear()
        nextRequestId = 1
    }

    companion object
}
