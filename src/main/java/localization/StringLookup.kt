package localization

import com.lanmenia.app.app.App

/** Looks up the app's strings by their resource names. */
object StringLookup {
    fun get(key: String): String {
        val resources = App.instance.resources
        return resources.getString(resources.getIdentifier(key, "string", App.instance.packageName))
    }
}
