package com.lanmenia.app.socket

import com.lanmenia.app.socket.utils.ForceToString
import com.squareup.moshi.Json

/**
 * A message from the server: the reply to the request with requestId (-1 for none), its data and
 * the events it pushes, each kept as JSON text.
 */
class SocketResponse(
    @Json(name = "requestId") private val id: Int = -1,
    @Json(name = "data") @ForceToString private val payload: String? = null,
    @ForceToString val events: String? = null
) {
    fun requestId(): Int = id

    fun data(): String? = payload
}
