/*
 * Applies function to items[index] and returns the result; an out-of-range index throws from
 * items.get.
 */
package com.selrerex.admin.ui.orders

class ListIndexToItemB(
    private val function: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return function(items.get(index))
    }
}
