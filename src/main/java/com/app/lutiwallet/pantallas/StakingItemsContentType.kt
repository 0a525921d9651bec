/*
 * Adapts a per-item content-type function into an index-based one over a fixed list.
 */
package com.app.lutiwallet.pantallas

private class StakingItemsContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
