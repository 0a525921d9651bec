package app.callback

import java.io.IOException

/** Told of an IOException that was not thrown to the caller. */
fun interface ErrorCallback {
    fun invoke(e: IOException)
}
