package login

/**
 * What the socket login request sends: the session token the server hands out.
 */
data class LoginData(val token: String)
