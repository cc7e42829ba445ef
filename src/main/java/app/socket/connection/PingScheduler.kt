/*
 * Runs one coroutine loop in the given scope that sends a ping over the socket every 35 seconds,
 * the first only after a full wait, until it is cancelled.
 */
package app.socket.connection

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PingScheduler(
	private val scope: CoroutineScope,
	private val socket: SocketConnection
) {
	private var job: Job? = null

	fun startPinging() {
		// One loop at a time: later sends leave the running loop alone.
		if (job?.isActive == true) return
		job = scope.launch {
			while (true) {
				val interval = TimeUnit.SECONDS.toMillis(30 + 5)
				delay(interval)
				socket.sendPing()
			}
		}
	}

	/**
	 * The cancelled job stays stored, so a later startPinging sees it inactive and launches a new
	 * loop.
	 */
	fun stopPinging() {
		job?.cancel()
	}

	companion object
}
