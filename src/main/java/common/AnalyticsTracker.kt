package common

import com.lanmenia.app.app.App

/**
 * Logs the app's analytics events to Firebase Analytics, named in lower case.
 */
class AnalyticsTracker {
    fun track(event: Events.AnalyticsEvent) {
        App.instance.firebaseAnalytics.logEvent(event.name.lowercase(), null)
    }

    object Events {
        enum class AnalyticsEvent {
            APP_LAUNCH_THEME_LIGHT_MODE,
            APP_LAUNCH_THEME_DARK_MODE,
            APP_LAUNCH_THEME_SYSTEM_MODE,
            DASHBOARD_OPEN_VIEW,
            DASHBOARD_START_INSPECTION,
            DAILY_SHIFT_REPORT_OPEN_VIEW,
            DAILY_SHIFT_REPORT_SUBMIT
        }
    }
}
