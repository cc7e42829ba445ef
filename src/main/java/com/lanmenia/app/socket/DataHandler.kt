package com.lanmenia.app.socket

/**
 * Hands the parsed socket messages on to the app.
 */
class DataHandler {
    fun handleResponse(response: SocketResponse) {
    }
}
