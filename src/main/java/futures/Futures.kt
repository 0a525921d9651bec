/*
 * Declares async contracts and completer holders; FutureUtils.immediate returns a ListenableFuture
 * already completed with its value.
 */
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

/** Turns an input into a future result. */
interface AsyncTransform {
    fun apply(input: Any?): ListenableFuture<Any?>
}

/** Told how a future ended. */
interface ResultCallback {
    fun onSuccess(result: Any?)
    fun onFailure(t: Throwable)
}

/** A future chain; its result is set through [completer] once attached. */
class FutureChain {
    @JvmField
    var completer: CallbackToFutureAdapter.Completer<Any?>? = null
}

/** A future of a list; its result is set through [completer] once attached. */
class ListFuture {
    @JvmField
    var completer: CallbackToFutureAdapter.Completer<Any?>? = null
}

object FutureUtils {
    fun immediate(value: Any?): ListenableFuture<Any?> =
        CallbackToFutureAdapter.getFuture { it.set(value); "immediate" }
}
