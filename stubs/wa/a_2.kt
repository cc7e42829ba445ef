// Stand-in for javax.inject.Provider, under the name the transport component x2.e_2 calls.
package wa

fun interface a_2<T> {
    fun get(): T
}
