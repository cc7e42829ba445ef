package common

import android.app.Application

/**
 * Tracks the app's events for the application it is started with.
 */
class EventTracker {
    var application: Application? = null
        private set

    fun init(application: Application) {
        this.application = application
    }
}
