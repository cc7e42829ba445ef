package app.http.headers

import Ra.u_2
import gb.f_2
import java.io.EOFException

internal class HeadersReader(private val source: f_2) {
	/**
	 * One 256 KiB budget is shared by every line this reader reads.
	 */
	private var limit = HEADER_LIMIT_BYTES

	@Throws(EOFException::class)
	fun readHeaders(): u_2 {
		val headers = u_2.a_2()
		while (true) {
			val line = readLine()
			// A blank line ends the header block.
			if (line.isEmpty()) {
				break
			} else {
				headers.c(line)
			}
		}
		return headers.f()
	}

	@Throws(EOFException::class)
	fun readLine(): String {
		val line = source.T(limit)
		// Each line's length is taken off the remaining budget.
		limit -= line.length
		return line
	}

	companion object {
		private const val HEADER_LIMIT_BYTES = (256 * 1024).toLong()
	}
}
