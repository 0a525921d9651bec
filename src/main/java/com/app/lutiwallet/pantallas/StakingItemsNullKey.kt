/*
 * Key function that ignores its item and always returns null.
 */
package com.app.lutiwallet.pantallas

private object StakingItemsNullKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
