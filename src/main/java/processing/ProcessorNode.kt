/*
 * Runs work for a processor on a given executor and keeps a released flag; a refused task runs the
 * rejection handler instead.
 */
package processing

import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicBoolean

/** A processor's output surface; close releases it. */
fun interface Releaser {
    fun close()
}

/** Hands outputs to [processor] on [executor] until released. */
class ProcessorNode(private val executor: Executor, @JvmField val processor: (Releaser) -> Unit) {
    @JvmField
    val released = AtomicBoolean(false)

    /** Runs [task] on the executor, or [onRejected] where the executor refuses it. */
    fun execute(task: Runnable, onRejected: Runnable) {
        try {
            executor.execute(task)
        } catch (e: RejectedExecutionException) {
            // Runs on the calling thread, for example when the executor is shut down; other
            // exceptions propagate.
            onRejected.run()
        }
    }
}
