/*
 * Declares a supplier-style interface with mode and spec accessors, plus a holder for an untyped
 * node.
 */
package lifecycle

import camera.ImageSpec

/** Supplies a value on request (a service's thread name), the mode and the spec. */
interface Lifecycle {
    fun get(): Any
    fun setMode(mode: Int)
    fun getSpec(): ImageSpec
}

/** Holds the node that a surface-processor callback hands its output to. */
class NodeHolder(@JvmField val node: Any)
