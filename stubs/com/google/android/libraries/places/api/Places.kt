// Stand-in for Google Places, which needs Google's servers: remembers that it was initialised, how
// often, and with which key and locale.
package com.google.android.libraries.places.api

import android.content.Context
import java.util.Locale

object Places {
    var apiKey: String? = null
        private set
    var locale: Locale? = null
        private set
    var initializeCount = 0
        private set

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null

    @JvmStatic
    fun initialize(context: Context, apiKey: String, locale: Locale) {
        this.apiKey = apiKey
        this.locale = locale
        initializeCount++
    }
}
