/*
 * Looks up items[index] and returns the result of calling action on it.
 */
package com.selrerex.admin.ui.orders

class IndexedItemInvoker(
    private val action: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return action(items[index])
    }
}
