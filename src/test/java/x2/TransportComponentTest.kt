package x2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TransportComponentTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun buildsOneRuntimeFromTheProviders() {
        val builder = e_2.a()
        assertNotSame(builder, e_2.a())
        val component = builder.b(context).a()
        val runtime = component.c()
        val store = component.a()
        assertSame(runtime, component.c())
        assertSame(store, component.a())
        assertEquals(context.packageName, store.packageName)
        val scheduler = runtime.scheduler
        listOf(scheduler.eventStore, scheduler.guard, runtime.uploader.clientHealthMetricsStore, runtime.initializer.guard)
            .forEach { assertSame(store, it) }
        assertSame(scheduler.executor, runtime.initializer.executor)
        assertSame(scheduler.backendRegistry, runtime.uploader.backendRegistry)
        assertSame(context, scheduler.backendRegistry.creationContextFactory.context)
        assertNotSame(scheduler.workScheduler, runtime.initializer.workScheduler)

        u_2.initialize(context)
        assertSame(u_2.getInstance(), u_2.getInstance())
    }

    @Test
    fun buildingWithoutContextFails() {
        val error = assertThrows(IllegalStateException::class.java) { e_2.a().a() }
        assertEquals("android.content.Context must be set", error.message)
        assertThrows(NullPointerException::class.java) { e_2.a().b(null) }
    }
}
