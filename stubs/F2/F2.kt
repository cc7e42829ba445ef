// Stand-ins for the transport runtime's event store under the names x2.e_2 calls: the SQLite event
// store (d_2) and the factories of it (N_2), of its schema manager (X_2), database name (g_2),
// schema version (i_2), package name (h_2) and store config (j_2).
package F2

import android.content.Context
import wa.a_2 as Provider
import z2.b_2

class SchemaManager(val context: Context, val dbName: String, val schemaVersion: Int)

class EventStoreConfig(val maxStorageSizeInBytes: Long, val loadBatchSize: Int, val eventCleanUpAgeMs: Long)

class d_2(
    val wallClock: H2.a_2,
    val clock: H2.a_2,
    val config: EventStoreConfig,
    val schemaManager: SchemaManager,
    val packageName: String
)

object N_2 {
    @JvmStatic
    fun a(
        wallClock: Provider<H2.a_2>, clock: Provider<H2.a_2>, config: Provider<EventStoreConfig>,
        schemaManager: Provider<SchemaManager>, packageName: Provider<String>
    ) = b_2 { d_2(wallClock.get(), clock.get(), config.get(), schemaManager.get(), packageName.get()) }
}

object X_2 {
    @JvmStatic
    fun a(context: Provider<Context>, dbName: Provider<String>, schemaVersion: Provider<Int>) =
        b_2 { SchemaManager(context.get(), dbName.get(), schemaVersion.get()) }
}

object g_2 {
    @JvmStatic
    fun a() = b_2 { "com.google.android.datatransport.events" }
}

object i_2 {
    @JvmStatic
    fun a() = b_2 { 7 }
}

object h_2 {
    @JvmStatic
    fun a(context: Provider<Context>) = b_2 { context.get().packageName }
}

object j_2 {
    @JvmStatic
    fun a() = b_2 { EventStoreConfig(10L * 1024 * 1024, 200, 7L * 24 * 60 * 60 * 1000) }
}
