package auth

import login.LoginData
import network.SocketRequest
import org.json.JSONObject

/**
 * Logs the socket in with the login data.
 */
class LoginRequest : SocketRequest() {
    var loginData: LoginData? = null
    var isLogin = false
    var tag: String? = null

    init {
        typeName = "Auth\\Login__Login"
    }

    override fun toJson(): JSONObject = super.toJson().put("token", loginData?.token)
}
