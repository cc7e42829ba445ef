package localisation

import api.ApiClient
import api.ApiResult
import com.lanmenia.app.app.App

/**
 * Fetches the texts for the user's language from the server into the LocalisationManager.
 */
class LocalisationSync {
    suspend fun sync() {
        val app = App.instance
        val result = ApiClient.call("GET", "/localisation/${app.loginManager.getLanguage()}").parse(Map::class.java)
        if (result is ApiResult.Success) {
            @Suppress("UNCHECKED_CAST")
            app.localisationManager.strings = result.data as Map<String, String>
        }
    }
}
