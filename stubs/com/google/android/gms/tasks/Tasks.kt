// Stands for Play services Tasks (com.google.android.gms.tasks): a Task that a TaskCompletionSource
// completes once, and the success, failure and completion listeners that then run (on the main
// thread unless an Executor is given).
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

fun interface OnSuccessListener<TResult> { fun onSuccess(result: TResult) }
fun interface OnFailureListener { fun onFailure(e: Exception) }
fun interface OnCompleteListener<TResult> { fun onComplete(task: Task<TResult>) }

/** Runs [block] on the Android main thread: at once when called there, else posted to its looper. */
internal fun runOnMain(block: () -> Unit) {
    val main = Looper.getMainLooper()
    // On the main thread the block runs at once, so a listener added to a finished Task runs
    // inside the add call, while Play services always posts it to the main looper.
    if (main.isCurrentThread) block() else Handler(main).post(block)
}

private val MAIN = Executor { runOnMain(it::run) }

/**
 * Has no continuations, cancellation or Activity-scoped listeners, which the Play services Task
 * has.
 */
class Task<TResult> internal constructor() {
    private val lock = Object()
    private val pending = mutableListOf<Pair<Executor, (Task<TResult>) -> Unit>>()
    private var value: TResult? = null

    @Volatile var isComplete = false; private set
    var exception: Exception? = null; private set
    val isSuccessful get() = isComplete && exception == null
    val result: TResult
        get() {
            check(isComplete) { "Task is not yet complete" }
            exception?.let { throw RuntimeExecutionException(it) }
            @Suppress("UNCHECKED_CAST") return value as TResult
        }

    internal fun complete(result: TResult?, error: Exception?): Boolean {
        val run = synchronized(lock) {
            if (isComplete) return false
            value = result; exception = error; isComplete = true
            pending.toList().also { pending.clear() }
        }
        run.forEach { (executor, call) -> executor.execute { call(this) } }
        return true
    }

    private fun listen(executor: Executor, call: (Task<TResult>) -> Unit): Task<TResult> {
        val now = synchronized(lock) { if (!isComplete) pending += executor to call; isComplete }
        if (now) executor.execute { call(this) }
        return this
    }

    fun addOnCompleteListener(listener: OnCompleteListener<TResult>) = addOnCompleteListener(MAIN, listener)
    fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TResult>) =
        listen(executor) { listener.onComplete(it) }
    fun addOnSuccessListener(listener: OnSuccessListener<in TResult>) = addOnSuccessListener(MAIN, listener)
    fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in TResult>) =
        listen(executor) { if (it.isSuccessful) listener.onSuccess(it.result) }
    fun addOnFailureListener(listener: OnFailureListener) = addOnFailureListener(MAIN, listener)
    fun addOnFailureListener(executor: Executor, listener: OnFailureListener) =
        listen(executor) { t -> t.exception?.let { listener.onFailure(it) } }
}

class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)

/** Makes a [Task] and completes it with a result or an exception. */
class TaskCompletionSource<TResult> {
    val task = Task<TResult>()
    fun setResult(result: TResult?) = check(task.complete(result, null)) { "Task is already complete" }
    fun setException(e: Exception) = check(task.complete(null, e)) { "Task is already complete" }
}
