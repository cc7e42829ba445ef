// Stand-ins for Dagger's runtime under the names the transport component x2.e_2 calls:
// DoubleCheck (a_2), Factory (b_2), InstanceFactory (c_2) and Preconditions (d_2).
package z2

import wa.a_2 as Provider

/** Asks its provider once and hands out that single instance ever after. */
class a_2<T> private constructor(provider: Provider<T>) : Provider<T> {
    private val instance by lazy { provider.get() }

    override fun get() = instance

    companion object {
        @JvmStatic
        fun <T> a(provider: Provider<T>): Provider<T> = a_2(provider)
    }
}

fun interface b_2<T> : Provider<T>

class c_2<T> private constructor(private val instance: T) : b_2<T> {
    override fun get() = instance

    companion object {
        @JvmStatic
        fun <T : Any> a(instance: T) = c_2(instance)
    }
}

object d_2 {
    /** A builder's required value that was never set fails the build. */
    @JvmStatic
    fun <T> a(reference: T?, type: Class<T>) {
        if (reference == null) throw IllegalStateException(type.canonicalName + " must be set")
    }

    @JvmStatic
    fun <T> b(reference: T?): T = reference ?: throw NullPointerException()
}
