package translations

import localization.StringLookup

/** Turns a text key into the text of the app's language; an unknown key stays as it is. */
object Translator {
    fun translate(key: String): String = runCatching { StringLookup.get(key) }.getOrDefault(key)
}
