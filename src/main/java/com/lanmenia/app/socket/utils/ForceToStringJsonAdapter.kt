package com.lanmenia.app.socket.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import qa.a_2

/**
 * Converts a field to a String.
 * This will convert all data types into Strings
 * when parsing incoming JSON data.
 */
class ForceToStringJsonAdapter {
    /**
     * Reads any JSON value and returns its JSON text, so 42 becomes "42".
     */
    @a_2
    fun fromJson(reader: JsonReader, delegate: JsonAdapter<Any?>): String {
        return delegate.toJson(reader.readJsonValue())
    }
}
