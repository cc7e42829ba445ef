package events

/** Keeps the screens that registered, so that navigation events can reach the newest of them. */
class EventBus {
    fun register(subscriber: Any) {
        subscribers.add(subscriber)
    }

    companion object {
        val subscribers = mutableListOf<Any>()
    }
}
