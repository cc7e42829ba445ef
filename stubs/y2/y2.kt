// Stand-ins for the transport runtime's backends under the names x2.e_2 calls: the factories of
// the CreationContextFactory (j_2) and of the MetadataBackendRegistry (l_2).
package y2

import android.content.Context
import wa.a_2 as Provider
import z2.b_2

class CreationContextFactory(val context: Context, val wallClock: H2.a_2, val monotonicClock: H2.a_2)

class MetadataBackendRegistry(val context: Context, val creationContextFactory: CreationContextFactory)

class j_2 private constructor(p: b_2<CreationContextFactory>) : b_2<CreationContextFactory> by p {
    companion object {
        @JvmStatic
        fun a(context: Provider<Context>, wallClock: Provider<H2.a_2>, monotonicClock: Provider<H2.a_2>) =
            j_2 { CreationContextFactory(context.get(), wallClock.get(), monotonicClock.get()) }
    }
}

object l_2 {
    @JvmStatic
    fun a(context: Provider<Context>, contextFactory: Provider<CreationContextFactory>) =
        b_2 { MetadataBackendRegistry(context.get(), contextFactory.get()) }
}
