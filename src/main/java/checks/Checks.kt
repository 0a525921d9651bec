/*
 * Throws IllegalStateException with the message when the condition is false.
 */
package checks

object Checks {
    fun checkState(condition: Boolean, message: String) {
        check(condition) { message }
    }
}
