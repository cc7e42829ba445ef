package com.lanmenia.app.socket

import com.lanmenia.app.app.LoginManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import managers.ApplicationObservableManager
import managers.SharedPreferencesManager

/**
 * The socket connection's state, published to the app and kept in the preferences; schedules
 * reconnects. Its scope runs on the main thread.
 */
class ConnectionState(
    private val loginManager: LoginManager,
    private val socketManager: SocketManager,
    private val applicationObservableManager: ApplicationObservableManager,
    private val sharedPreferencesManager: SharedPreferencesManager
) : CoroutineScope by MainScope() {

    enum class State { CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED }

    fun setState(state: State) {
        applicationObservableManager.connectionState.postValue(state)
        sharedPreferencesManager.socketState = state.name
    }

    /** Connects again after a pause, while the user is logged in. */
    fun scheduleReconnect() {
        launch {
            delay(RECONNECT_DELAY_MS)
            if (loginManager.isLoggedIn()) socketManager.connect()
        }
    }

    companion object {
        const val RECONNECT_DELAY_MS = 5000L
    }
}
