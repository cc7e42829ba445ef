package connection

import com.lanmenia.app.socket.SocketManager
import network.SocketRequest

/**
 * Handles the reply to one socket request; isLogin marks the login request.
 */
class SocketResponseHandler(
    val request: SocketRequest,
    val isLogin: Boolean?,
    val socketManager: SocketManager
)
