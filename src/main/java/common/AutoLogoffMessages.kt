package common

import autologoff.AutoLogoffCanceled
import autologoff.AutoLogoffCompleted
import autologoff.AutoLogoffEvent
import autologoff.AutoLogoffStarted

/** The event log's texts for auto logoff events: driver, vehicle and time. */
object AutoLogoffMessages {
    fun describeStarted(event: AutoLogoffStarted) = describe(event)
    fun describeCanceled(event: AutoLogoffCanceled) = describe(event)
    fun describeCompleted(event: AutoLogoffCompleted) = describe(event)

    private fun describe(e: AutoLogoffEvent) = listOf(e.driver, e.vehicle, e.time).filter { it.isNotEmpty() }.joinToString(", ")
}
