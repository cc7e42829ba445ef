package localisation

/**
 * The app's texts in the user's language, as the server last sent them.
 */
class LocalisationManager {
    var strings: Map<String, String> = emptyMap()
}
