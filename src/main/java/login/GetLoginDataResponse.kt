package login

/**
 * The server's answer to the login-data request: the data to log in with and the socket's URL.
 */
class GetLoginDataResponse(val loginData: LoginData?, val webSocketUrl: String)
