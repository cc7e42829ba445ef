package com.lanmenia.app.socket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autologoff.AutoLogoffCanceled
import autologoff.AutoLogoffCompleted
import autologoff.AutoLogoffStarted
import org.json.JSONArray

/**
 * Hands the parsed socket messages on to the app.
 */
class DataHandler {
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

    /** Posts each event the message pushes, by its typeName, to the app's observers. */
    fun handleResponse(response: SocketResponse) {
        val events = response.events?.let { JSONArray(it) } ?: return
        for (i in 0 until events.length()) {
            val event = events.getJSONObject(i)
            when (event.optString("typeName")) {
                "DataUpdated" -> dataUpdates.postValue(true)
                "DataChanged" -> dataChanges.postValue(true)
                "AutoLogoffStarted" -> autoLogoffStarted.postValue(AutoLogoffStarted(event))
                "AutoLogoffCanceled" -> autoLogoffCanceled.postValue(AutoLogoffCanceled(event))
                "AutoLogoffCompleted" -> autoLogoffCompleted.postValue(AutoLogoffCompleted(event))
            }
        }
    }
}
