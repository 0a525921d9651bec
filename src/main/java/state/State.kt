/*
 * Declares small value holders and sinks, plus a view item whose host turns it on or off by its
 * id.
 */
package state

interface ResultSink {
    fun writeValue(newValue: Any?)
}

interface StatusSink {
    fun readValue(): Any?
}

class ValueHolder(@JvmField var value: Any?)

object ValueHelper {
    fun set(holder: ValueHolder, value: Any?) {
        holder.value = value
    }

    fun get(holder: ValueHolder) = holder.value
}

/** An item [id] of a [host] that can enable or disable it. */
class ViewState(@JvmField val host: Host, @JvmField val id: Int) {
    fun interface Host {
        fun setEnabled(id: Int, enabled: Boolean)
    }
}
