package startup

import com.lanmenia.app.app.App

/**
 * Last step of the app's start: a logged-in user's settings and work time are refreshed.
 */
object Bootstrap {
    fun init(app: App) {
        if (app.loginManager.isLoggedIn()) {
            app.appUpdater.refreshAll()
        }
    }
}
