package com.lanmenia.app.app

import api.ApiClient
import api.ApiResult
import org.json.JSONObject
import settings.SettingsResponse

/**
 * The account's settings, work time and messaging token on the server.
 */
class AppSettingsRepository {
    suspend fun fetchSettings(): ApiResult = ApiClient.call("GET", "/settings").parse(SettingsResponse::class.java)

    /** Success holds the work-time value as an Int. */
    suspend fun fetchWorkTime(): ApiResult = ApiClient.call("GET", "/worktime").parse(Int::class.javaObjectType)

    suspend fun sendToken(token: String): ApiResult =
        ApiClient.call("POST", "/token", JSONObject().put("token", token).toString())

    /** Sends the account's local state: language, theme mode and app version. */
    suspend fun syncAccount(): ApiResult {
        val app = App.instance
        val account = JSONObject().put("language", app.loginManager.getLanguage())
            .put("themeMode", app.loginManager.getThemeMode()).put("appVersion", app.appVersion)
        return ApiClient.call("POST", "/account/sync", account.toString())
    }
}
