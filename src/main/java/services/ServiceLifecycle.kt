/*
 * Lets callers read a service's name and its current state.
 */
package services

/** A service's name and current state. */
interface ServiceLifecycle {
    fun serviceName(): String
    fun state(): Any
}
