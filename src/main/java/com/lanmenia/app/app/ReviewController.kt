package com.lanmenia.app.app

/**
 * Asks the user for a store review; the app only creates it so far.
 */
class ReviewController(private val app: App)
