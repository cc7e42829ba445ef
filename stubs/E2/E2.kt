// Stand-ins for the transport runtime's uploads under the names x2.e_2 and x2.w_2 call: the
// uploader (r_2), the work initializer (v_2) and their factories (s, w_2).
package E2

import D2.WorkScheduler
import android.content.Context
import java.util.concurrent.Executor
import wa.a_2 as Provider
import y2.MetadataBackendRegistry
import z2.b_2

class r_2(
    val context: Context,
    val backendRegistry: MetadataBackendRegistry,
    val eventStore: F2.d_2,
    val workScheduler: WorkScheduler,
    val executor: Executor,
    val guard: F2.d_2,
    val clock: H2.a_2,
    val uptimeClock: H2.a_2,
    val clientHealthMetricsStore: F2.d_2
)

class v_2(val executor: Executor, val eventStore: F2.d_2, val workScheduler: WorkScheduler, val guard: F2.d_2)

object s {
    @JvmStatic
    fun a(
        context: Provider<Context>, backendRegistry: Provider<MetadataBackendRegistry>,
        eventStore: Provider<F2.d_2>, workScheduler: Provider<WorkScheduler>, executor: Provider<Executor>,
        guard: Provider<F2.d_2>, clock: Provider<H2.a_2>, uptimeClock: Provider<H2.a_2>,
        clientHealthMetricsStore: Provider<F2.d_2>
    ) = b_2 {
        r_2(
            context.get(), backendRegistry.get(), eventStore.get(), workScheduler.get(), executor.get(),
            guard.get(), clock.get(), uptimeClock.get(), clientHealthMetricsStore.get()
        )
    }
}

object w_2 {
    @JvmStatic
    fun a(
        executor: Provider<Executor>, eventStore: Provider<F2.d_2>, workScheduler: Provider<WorkScheduler>,
        guard: Provider<F2.d_2>
    ) = b_2 { v_2(executor.get(), eventStore.get(), workScheduler.get(), guard.get()) }
}
