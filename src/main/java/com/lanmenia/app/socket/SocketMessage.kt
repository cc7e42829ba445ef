package com.lanmenia.app.socket

import com.lanmenia.app.socket.utils.ForceToStringJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okio.ByteString

/**
 * A binary frame from the socket: 8 header bytes (size, op, two zero bytes), then the JSON text.
 */
class SocketMessage(private val bytes: ByteString) {
    fun content(): String = bytes.substring(8).utf8()

    fun parse(content: String): SocketResponse? = adapter.fromJson(content)

    override fun toString(): String = "SocketMessage(${bytes.size} bytes)"

    companion object {
        private val adapter = Moshi.Builder().add(ForceToStringJsonAdapter()).add(KotlinJsonAdapterFactory()).build()
            .adapter(SocketResponse::class.java)
    }
}
