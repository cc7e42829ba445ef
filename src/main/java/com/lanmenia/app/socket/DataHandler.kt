package com.lanmenia.app.socket

import androidx.lifecycle.MutableLiveData
import org.json.JSONArray
import org.json.JSONObject
import socket.events.ConversationCreatedEvent
import socket.events.ConversationMemberAddedEvent
import socket.events.MessageDeletedEvent
import socket.events.MessageNewEvent
import socket.events.MessageStatusChangedEvent
import socket.events.MessagingEvent

/**
 * Hands the parsed socket messages on to the app, on the main thread: each message, and each
 * messaging event it pushes.
 */
class DataHandler {
    val response = MutableLiveData<SocketResponse>()
    val messagingEvent = MutableLiveData<MessagingEvent>()

    fun handleResponse(response: SocketResponse) {
        this.response.value = response
        val events = JSONArray(response.events ?: return)
        for (i in 0 until events.length()) {
            parseEvent(events.getJSONObject(i))?.let { messagingEvent.value = it }
        }
    }

    private fun parseEvent(json: JSONObject): MessagingEvent? =
        MessageNewEvent.fromJson(json) ?: MessageDeletedEvent.fromJson(json) ?: MessageStatusChangedEvent.fromJson(json)
            ?: ConversationCreatedEvent.fromJson(json) ?: ConversationMemberAddedEvent.fromJson(json)
}
