/*
 * Turns each server message into LiveData updates. It first publishes the whole response. Then,
 * for each entry of its events array, it sets a flag or an auto logoff value picked by typeName,
 * plus any messaging event that one of the parsers recognizes. Values are set directly, so calls
 * must come from the main thread. Observers get the flags and auto logoff values through read-only
 * getters.
 */
package com.lanmenia.app.socket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autologoff.AutoLogoffCanceled
import autologoff.AutoLogoffCompleted
import autologoff.AutoLogoffStarted
import org.json.JSONArray
import org.json.JSONObject
import socket.events.ConversationCreatedEvent
import socket.events.ConversationMemberAddedEvent
import socket.events.MessageDeletedEvent
import socket.events.MessageNewEvent
import socket.events.MessageStatusChangedEvent
import socket.events.MessagingEvent

/**
 * Hands the parsed socket messages on to the app: each message, and each event it pushes.
 */
class DataHandler {
    /**
     * Set for every message, even one that carries no events.
     */
    val response = MutableLiveData<SocketResponse>()
    val messagingEvent = MutableLiveData<MessagingEvent>()
    /**
     * Set to true on each DataUpdated event; LiveData still notifies observers when the value is
     * already true.
     */
    private val dataUpdates = MutableLiveData<Boolean>()
    private val dataChanges = MutableLiveData<Boolean>()
    private val autoLogoffStarted = MutableLiveData<AutoLogoffStarted?>()
    private val autoLogoffCanceled = MutableLiveData<AutoLogoffCanceled?>()
    private val autoLogoffCompleted = MutableLiveData<AutoLogoffCompleted?>()

    fun dataUpdates(): LiveData<Boolean> = dataUpdates
    fun dataChanges(): LiveData<Boolean> = dataChanges
    fun autoLogoffStarted(): LiveData<AutoLogoffStarted?> = autoLogoffStarted
    fun autoLogoffCanceled(): LiveData<AutoLogoffCanceled?> = autoLogoffCanceled
    fun autoLogoffCompleted(): LiveData<AutoLogoffCompleted?> = autoLogoffCompleted

    /** Sets the message, each messaging event it pushes and each event named by typeName (on the main thread, where messages are handled), so that no event is lost. */
    fun handleResponse(response: SocketResponse) {
        this.response.value = response
        // A message without events stops here, after response has been set. Malformed events text
        // makes JSONArray throw out of this method.
        val events = response.events?.let { JSONArray(it) } ?: return
        for (i in 0 until events.length()) {
            // Throws if an entry is not a JSON object.
            val event = events.getJSONObject(i)
            // An unknown or missing typeName matches no branch and changes none of these fields.
            when (event.optString("typeName")) {
                "DataUpdated" -> dataUpdates.value = true
                "DataChanged" -> dataChanges.value = true
                "AutoLogoffStarted" -> autoLogoffStarted.value = AutoLogoffStarted(event)
                "AutoLogoffCanceled" -> autoLogoffCanceled.value = AutoLogoffCanceled(event)
                "AutoLogoffCompleted" -> autoLogoffCompleted.value = AutoLogoffCompleted(event)
            }
            // Tried for every entry, whatever its typeName, so one entry can set both a flag and
            // messagingEvent.
            parseEvent(event)?.let { messagingEvent.value = it }
        }
    }

    /**
     * The first parser that returns non-null wins, in this order; the result is null when none
     * recognizes the entry.
     */
    private fun parseEvent(json: JSONObject): MessagingEvent? =
        MessageNewEvent.fromJson(json) ?: MessageDeletedEvent.fromJson(json) ?: MessageStatusChangedEvent.fromJson(json)
            ?: ConversationCreatedEvent.fromJson(json) ?: ConversationMemberAddedEvent.fromJson(json)
}
