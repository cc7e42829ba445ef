package startup

import com.lanmenia.app.app.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Last step of the app's start: a logged-in user's settings and work time are refreshed and the
 * socket link is opened.
 */
object Bootstrap {
    fun init(app: App) {
        if (app.loginManager.isLoggedIn()) {
            app.appUpdater.refreshAll()
            CoroutineScope(Dispatchers.IO).launch { app.socketManager.connect() }
        }
    }
}
