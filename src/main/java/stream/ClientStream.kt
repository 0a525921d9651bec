/*
 * Pairs a client call's method with its transport state, where starting a request stores its
 * headers and path on that shared state.
 */
package stream

import transport.Request

/** A client call's stream: its method, whether it uses GET, and its transport state. */
class ClientStream(@JvmField val method: Method, @JvmField val state: TransportState) {
    @JvmField
    var useGet = false

    class Method(@JvmField val fullName: String)
}

/** The transport side of a stream; once started it holds the request headers and path. */
class TransportState {
    @JvmField
    val lock = Any()
    @JvmField
    var headers: Request? = null
    @JvmField
    var path: String? = null

    companion object {
        /**
         * Overwrites both fields, so a later start replaces the earlier headers and path.
         */
        fun start(state: TransportState, headers: Request, path: String) {
            state.headers = headers
            state.path = path
        }
    }
}
