package worktime

/**
 * The driver's work time, counted by its counter.
 */
class WorktimeManager {
    private val counter = WorktimeCounter()

    fun counter() = counter
}
