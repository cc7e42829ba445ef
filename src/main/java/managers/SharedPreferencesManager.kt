package managers

import android.content.Context

/**
 * App-wide values kept in shared preferences.
 */
class SharedPreferencesManager(context: Context) {
    private val prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE)

    /** The last state of the socket connection. */
    var socketState: String?
        get() = prefs.getString("socketState", null)
        set(value) = prefs.edit().putString("socketState", value).apply()
}
