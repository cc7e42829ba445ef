/*
 * Checks that the header reader stops at the first blank line, accepting both CRLF and LF endings.
 * It also checks that EOFException is thrown when the source ends first, or when lines together
 * overrun the reader's size budget.
 */
package app.http.headers

import java.io.EOFException
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeadersReaderTest {
    @Test
    fun readsUpToBlankLine() {
        val source = Buffer().writeUtf8("A: 1\r\nB: 2\n\nbody")
        val headers = HeadersReader(source).readHeaders()
        assertEquals(listOf("1", "2"), listOf(headers["A"], headers["B"]))
        // The body after the blank line stays unread in the source.
        assertEquals("body", source.readUtf8())
    }

    @Test
    fun endOfSourceAndSharedBudgetThrow() {
        assertThrows(EOFException::class.java) { HeadersReader(Buffer().writeUtf8("A: 1\n")).readHeaders() }
        val line = "X: " + "a".repeat(100 * 1024) + "\n"
        val reader = HeadersReader(Buffer().writeUtf8(line + line + line + "\n"))
        reader.readLine(); reader.readLine()
        // Each line of about 100 KiB passes alone, but the third overruns the budget the reader
        // counts across all its lines.
        assertThrows(EOFException::class.java) { reader.readLine() }
    }
}
