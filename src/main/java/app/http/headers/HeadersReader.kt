/*
 * Reads HTTP header lines from a buffered source until the first empty line, capping their
 * combined length with one budget that every line read draws from.
 */
package app.http.headers

import okhttp3.Headers
import okio.BufferedSource
import java.io.EOFException

internal class HeadersReader(private val source: BufferedSource) {
	private var limit = HEADER_LIMIT_BYTES

	@Throws(EOFException::class)
	fun readHeaders(): Headers {
		val headers = Headers.Builder()
		while (true) {
			val line = readLine()
			if (line.isEmpty()) {
				break
			} else {
				headers.add(line)
			}
		}
		return headers.build()
	}

	@Throws(EOFException::class)
	fun readLine(): String {
		val line = source.readUtf8LineStrict(limit)
		// Each line's length comes off the budget, so after lines of 1,000 and 500 characters only
		// 260,644 remain.
		limit -= line.length
		return line
	}

	companion object {
		private const val HEADER_LIMIT_BYTES = (256 * 1024).toLong()
	}
}
