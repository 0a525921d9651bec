/*
 * Exposes a tracing object and a start call whose body is empty.
 */
package tracing

/** Trace tasks; tracing is off, so starting and closing one does nothing. */
object Tracing {
    @JvmField
    val impl = Any()

    fun start() {
    }
}
