/*
 * Checks the generated Dagger component for the transport runtime. Each builder call gives a new
 * builder, and one component returns the same runtime and event store on every access. Building
 * without an application context fails.
 */
package com.google.android.datatransport.runtime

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
        val builder = DaggerTransportRuntimeComponent.builder()
        assertNotSame(builder, DaggerTransportRuntimeComponent.builder())
        val component = builder.setApplicationContext(context).build()
        val runtime = component.transportRuntime
        val store = component.eventStore
        assertSame(runtime, component.transportRuntime)
        assertSame(store, component.eventStore)
        // A second component builds its own runtime, so the sameness above holds per component.
        assertNotSame(runtime, DaggerTransportRuntimeComponent.builder().setApplicationContext(context).build().transportRuntime)

        // The runtime builds its one component through this class.
        TransportRuntime.initialize(context)
        assertSame(TransportRuntime.getInstance(), TransportRuntime.getInstance())
    }

    @Test
    fun buildingWithoutContextFails() {
        // The check runs at build time, not when the context is set, and its message names the
        // missing type.
        val error = assertThrows(IllegalStateException::class.java) { DaggerTransportRuntimeComponent.builder().build() }
        assertEquals("android.content.Context must be set", error.message)
        // Null is refused as soon as it reaches the setter.
        assertThrows(NullPointerException::class.java) { DaggerTransportRuntimeComponent.builder().setApplicationContext(null) }
    }
}
