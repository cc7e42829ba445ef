// Stand-ins for the transport runtime's scheduling under the names x2.e_2 and x2.w_2 call: the
// default scheduler (e_2) and the factories of it (d_2), of the scheduler config (g_2) and of the
// work scheduler (i_2).
package D2

import android.content.Context
import java.util.concurrent.Executor
import wa.a_2 as Provider
import y2.MetadataBackendRegistry
import z2.b_2

class SchedulerConfig(val clock: H2.a_2)

class WorkScheduler(val context: Context, val eventStore: F2.d_2, val config: SchedulerConfig, val clock: H2.a_2)

class e_2(
    val executor: Executor,
    val backendRegistry: MetadataBackendRegistry,
    val workScheduler: WorkScheduler,
    val eventStore: F2.d_2,
    val guard: F2.d_2
)

object d_2 {
    @JvmStatic
    fun a(
        executor: Provider<Executor>, backendRegistry: Provider<MetadataBackendRegistry>,
        workScheduler: Provider<WorkScheduler>, eventStore: Provider<F2.d_2>, guard: Provider<F2.d_2>
    ) = b_2 { e_2(executor.get(), backendRegistry.get(), workScheduler.get(), eventStore.get(), guard.get()) }
}

class g_2 private constructor(p: b_2<SchedulerConfig>) : b_2<SchedulerConfig> by p {
    companion object {
        @JvmStatic
        fun b(clock: Provider<H2.a_2>) = g_2 { SchedulerConfig(clock.get()) }
    }
}

class i_2 private constructor(p: b_2<WorkScheduler>) : b_2<WorkScheduler> by p {
    companion object {
        @JvmStatic
        fun a(
            context: Provider<Context>, eventStore: Provider<F2.d_2>, config: Provider<SchedulerConfig>,
            clock: Provider<H2.a_2>
        ) = i_2 { WorkScheduler(context.get(), eventStore.get(), config.get(), clock.get()) }
    }
}
