package com.lanmenia.app


/** The app's log of events from the server, newest last. */
object EventLog {
    data class Entry(val title: String, val message: String, val time: Long = System.currentTimeMillis())

    val entries = mutableListOf<Entry>()

    fun log(title: String, message: String) {
        entries.add(Entry(title, message))
    }
}
