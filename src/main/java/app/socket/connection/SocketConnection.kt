/*
 * Opens a web socket, passes its opens, binary messages, closes and failures to the socket
 * manager, and sends ping and request frames over it. connect must run before any send. Until a
 * socket is stored, sends return false and nothing goes out. Both connect and the open callback
 * store the socket, and disconnect closes whichever one is held.
 */
package app.socket.connection

import network.SocketRequest
import com.lanmenia.app.socket.SocketManager
import com.lanmenia.app.socket.SocketMessage
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import timber.log.Timber

/**
 * Performs main inner persistent control over [WebSocket] connection
 */
class SocketConnection(private val socketManager: SocketManager) {
	private var webSocket: WebSocket? = null
	private val listener = object : WebSocketListener() {
		override fun onOpen(webSocket: WebSocket, response: Response) {
			// The opened socket is held before the login, which may run before connect() has
			// stored it.
			this@SocketConnection.webSocket = webSocket
			socketManager.onConnectionOpened()
		}

		override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
			socketManager.onMessage(SocketMessage(bytes))
		}

		// Connection close callback
		override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
			socketManager.onConnectionClosed()
		}

		override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
			socketManager.onConnectionClosed(t)
		}
	}

	fun connect(url: String) {
		Timber.i("Establish web socket connection")
		val client = OkHttpClient.Builder()
			.readTimeout(0, TimeUnit.MILLISECONDS)
			.build()
		webSocket = client.newWebSocket(
			Request.Builder().url(url).build(),
			listener
		)
		client.dispatcher().executorService().shutdown()
	}

	fun disconnect() {
		Timber.i("Close web socket connection")
		// 1000 is the normal-closure status code of the WebSocket protocol.
		val code = 1000
		val reason = "Socket Disconnected"
		webSocket?.close(code, reason)
	}

	fun sendPing() {
		Timber.d("Perform ping socket-method")
		// op 0: ping
		sendTask(SocketTask(0))
	}

	fun sendRequest(id: Int, request: SocketRequest): Boolean =
		// op 1: request
		sendTask(SocketTask(1, id, request))

	/**
	 * False when no socket is held or OkHttp refuses the frame, for example once the socket is
	 * closing.
	 */
	private fun sendTask(task: SocketTask): Boolean =
		webSocket?.send(task.toByteString()) == true

	companion object
}
