/*
 * Hands one output to a processor node's processor when the task runs.
 */
package tasks

import processing.ProcessorNode
import processing.Releaser

/** Gives [output] to the node's processor. */
class ProcessTask(kind: Int, private val node: ProcessorNode, private val output: Releaser) : Runnable {
    override fun run() = node.processor(output)
}
