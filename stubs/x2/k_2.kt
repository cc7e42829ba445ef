// Stand-in for the transport runtime's executor factory, under the name x2.e_2 calls.
package x2

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import z2.b_2

object k_2 {
    @JvmStatic
    fun a() = b_2<Executor> { Executors.newSingleThreadExecutor() }
}
