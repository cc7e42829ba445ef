package com.lanmenia.app.socket.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Converts a field to a String.
 * This will convert all data types into Strings
 * when parsing incoming JSON data.
 */
class ForceToStringJsonAdapter {
    /**
     * Reads any JSON value and returns its JSON text, so 42 becomes "42"; a string is taken as it is.
     */
    @FromJson
    @ForceToString
    fun fromJson(reader: JsonReader, delegate: JsonAdapter<Any?>): String {
        if (reader.peek() == JsonReader.Token.STRING) return reader.nextString()
        return reader.nextSource().use { it.readUtf8() }
    }

    @ToJson
    fun toJson(@ForceToString value: String): String = value
}
