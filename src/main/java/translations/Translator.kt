package translations

import com.lanmenia.app.app.App

/** Turns a text key into the text of the app's language, from the app's strings; an unknown key stays as it is. */
object Translator {
    fun translate(key: String): String {
        val app = App.instance
        val id = app.resources.getIdentifier(key, "string", app.packageName)
        return if (id != 0) app.getString(id) else key
    }
}
