// Stand-in for the transport runtime (TransportRuntime) that x2.w_2 builds: it holds the clocks,
// scheduler, uploader and work initializer, and initialize(context) builds its component once, the
// way the library starts it.
package x2

import android.content.Context

class u_2(
    val eventClock: H2.a_2,
    val uptimeClock: H2.a_2,
    val scheduler: D2.e_2,
    val uploader: E2.r_2,
    val initializer: E2.v_2
) {
    companion object {
        @Volatile
        private var component: v_2? = null

        @JvmStatic
        @Synchronized
        fun initialize(context: Context) {
            if (component == null) component = e_2.a().b(context.applicationContext).a()
        }

        @JvmStatic
        fun getInstance(): u_2 = checkNotNull(component) { "Not initialized!" }.c()
    }
}
