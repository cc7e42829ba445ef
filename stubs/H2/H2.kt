// Stand-ins for the transport runtime's clocks under the names x2.e_2 calls: Clock (a_2) and the
// factories of the wall clock (c_2) and of the uptime clock (d_2).
package H2

import android.os.SystemClock
import z2.b_2

fun interface a_2 {
    fun getTime(): Long
}

object c_2 {
    @JvmStatic
    fun a() = b_2 { a_2 { System.currentTimeMillis() } }
}

object d_2 {
    @JvmStatic
    fun a() = b_2 { a_2 { SystemClock.elapsedRealtime() } }
}
