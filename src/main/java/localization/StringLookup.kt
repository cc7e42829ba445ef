package localization

import com.lanmenia.app.app.App

/** Looks up a text by its key: the server's translation first, then the app's string of that name. */
object StringLookup {
    fun get(key: String): String {
        App.instance.localisationManager.strings[key]?.let { return it }
        val resources = App.instance.resources
        return resources.getString(resources.getIdentifier(key, "string", App.instance.packageName))
    }
}
