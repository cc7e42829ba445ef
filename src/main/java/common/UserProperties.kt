/*
 * Sets two Firebase Analytics user properties: the user type as its lower-case enum name, and the
 * theme mode as the number's decimal text.
 */
package common

import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager

/**
 * The user properties that analytics events carry.
 */
object UserProperties {
    fun setUserType(userType: LoginManager.UserType) {
        App.instance.firebaseAnalytics.setUserProperty("user_type", userType.name.lowercase())
    }

    fun setThemeMode(themeMode: Int) {
        App.instance.firebaseAnalytics.setUserProperty("theme_mode", themeMode.toString())
    }
}
