/*
 * Gives every lazy list item a null content type, so items carry no type.
 */
package com.app.lutiwallet.pantallas

/**
 * Returns null for any argument; holds no state, so one object serves.
 */
object ResultadosNullContentType : (Any) -> Any? {
    override fun invoke(it: Any): Nothing? = null
}
