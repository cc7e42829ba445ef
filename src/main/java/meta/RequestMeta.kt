package meta

import com.lanmenia.app.app.App
import org.json.JSONObject

/**
 * Meta data a request carries: the app's version and language.
 */
class RequestMeta {
    fun build(): JSONObject = JSONObject()
        .put("appVersion", App.instance.appVersion)
        .put("language", App.instance.loginManager.getLanguage())
}
