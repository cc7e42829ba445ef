package com.lanmenia.app.socket

import auth.LoginRequest
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import app.socket.connection.PingScheduler
import app.socket.connection.SocketConnection
import app.socket.connection.SocketRequestQueue
import connection.SocketResponseHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import login.GetLoginDataResponse
import login.LoginData
import managers.ApplicationObservableManager
import managers.SharedPreferencesManager
import meta.RequestMeta
import network.RequestResult
import network.SocketRequest
import network.SocketRequestListener
import repository.LoginRepository
import requests.DriverTripsRequest
import requests.VehicleRequest
import requests.VehicleTripsRequest
import timber.log.Timber

/**
 * Manages the communication between the app and the server via Socket.
 */
class SocketManager {

    private val scope: CoroutineScope = CoroutineScope(newSingleThreadContext("name"))

    private var loginData: LoginData? = null

    private val loginRepository = LoginRepository()

    private val connectionState = ConnectionState(
        loginManager = App.instance.loginManager,
        socketManager = this,
        applicationObservableManager = ApplicationObservableManager(),
        sharedPreferencesManager = SharedPreferencesManager(App.instance.applicationContext)
    )

    val webSocketClient = SocketConnection(this)
    private val heartbeat = PingScheduler(scope, webSocketClient)
    val requestSender = SocketRequestQueue(webSocketClient)
    val dataHandler = DataHandler()

    /**
     * Sends a request to the server.
     *
     * @param request The request to send to the server.
     * @param isLogin A flag to indicate that a login request is being sent.
     */
    private fun sendRequest(request: SocketRequest, isLogin: Boolean? = false) {
        // Pinging starts with each send, so the heartbeat runs only once a request such as the
        // login has gone out.
        heartbeat.startPinging()
        request.setListener(object : SocketRequestListener {
            // We ignore listener events at this point.
        })
        request.setResponseHandler(
            SocketResponseHandler(
                request,
                isLogin,
                this
            )
        )
        requestSender.send(request = request)
    }

    private fun login() {
        // Without login data there is nothing to log in with, so the socket is closed: its close
        // callback treats the connection as closed and schedules a reconnect.
        loginData?.let { data ->
            sendRequest(LoginRequest().apply {
                loginData = data
                isLogin = true
                tag = "Socket login"
            }, isLogin = true)
        } ?: webSocketClient.disconnect()
    }

    fun onConnectionClosed(e: Throwable? = null) {
        Timber.w(e, "Socket connection closed")
        // The state becomes DISCONNECTED and a reconnect is scheduled only after pinging has
        // stopped and the queued requests have been dropped.
        resetConnection()
        connectionState.setState(ConnectionState.State.DISCONNECTED)
        connectionState.scheduleReconnect()
    }

    /**
     * Resets the connection with the server.
     */
    private fun resetConnection() {
        // Cleared so that any later login uses data fetched again by connect().
        loginData = null
        heartbeat.stopPinging()
        requestSender.clear()
    }

    /**
     * Connects to server with socket, loging user and requests data from server
     */
    suspend fun connect() {
        Timber.i("Start connecting to the socket")
        connectionState.setState(ConnectionState.State.CONNECTING)

        // connect() returns before the fetch finishes. Only a successful fetch opens the socket,
        // and the login data is stored first so onConnectionOpened can log in with it. A failed
        // fetch counts as a closed connection, which schedules a reconnect.
        scope.launch {
            loginRepository.fetchLoginData().let {
                if (it is RequestResult.Success) {
                    loginData = (it.data as GetLoginDataResponse).loginData
                    webSocketClient.connect(url = (it.data as GetLoginDataResponse).webSocketUrl)
                } else {
                    onConnectionClosed()
                }
            }
        }
    }

    /**
     * Disconnects the socket connection.
     */
    fun disconnect() {
        Timber.i("Start disconnecting from the socket")
        connectionState.setState(ConnectionState.State.DISCONNECTING)
        resetConnection()
        webSocketClient.disconnect()
    }

    fun requestVehicle(vehicleId: Long, requestId: Int) {
        sendRequest(VehicleRequest().apply {
            this.vehicleId = vehicleId
            // A requestId of -1 means none was given, so the request keeps its own value.
            if (requestId != -1) {
                this.requestId = requestId
            }
        })
    }

    fun requestTrips(dateFrom: String, dateTo: String) {
        val vehicleId = App.instance.loginManager.vehicleId
        // A driver with no vehicle (-1) asks for driver trips. A driver with a vehicle also sends
        // driverId. Other user types send vehicle trips without a driver.
        if (App.instance.loginManager.userType == LoginManager.UserType.DRIVER && vehicleId == -1) {
            sendRequest(DriverTripsRequest().apply {
                this.dateFrom = dateFrom
                this.dateTo = dateTo
                setMeta(RequestMeta().build())
            })
        } else if (App.instance.loginManager.userType == LoginManager.UserType.DRIVER && vehicleId != -1) {
            sendRequest(VehicleTripsRequest().apply {
                this.vehicleId = vehicleId
                this.dateFrom = dateFrom
                this.dateTo = dateTo
                this.driverId = App.instance.loginManager.driverId
                setMeta(RequestMeta().build())
            })
        } else {
            sendRequest(VehicleTripsRequest().apply {
                this.vehicleId = vehicleId
                this.dateFrom = dateFrom
                this.dateTo = dateTo
                setMeta(RequestMeta().build())
            })
        }
    }

    /**
     * Handles a new message from the web socket.
     */
    fun onMessage(message: SocketMessage) {
        message.content().also {
            Timber.d("Incoming socket message: $it")
            connectionState.launch {
                val response = try {
                    message.parse(it)
                } catch (e: Exception) {
                    Timber.e(e, "Error in parsing socket-message $message")
                    return@launch
                }

                response?.let { parsedResponse ->
                    dataHandler.handleResponse(parsedResponse)

                    // Every parsed response goes to the data handler, but only responses with a
                    // requestId other than -1 are matched to a pending request.
                    if (parsedResponse.requestId() != -1) {
                        requestSender.onResponse(
                            requestId = parsedResponse.requestId(),
                            data = parsedResponse.data()
                        )
                    }
                }
            }
        }
    }

    fun onConnectionOpened() {
        Timber.i("Socket connection opened")
        // The login request is queued before the state is set to CONNECTED, which a socket
        // without login data never reaches.
        login()
        if (loginData != null) connectionState.setState(ConnectionState.State.CONNECTED)
    }
}
