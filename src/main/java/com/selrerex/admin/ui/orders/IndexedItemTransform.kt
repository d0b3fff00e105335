/*
 * Turns a list index into the result of transform applied to the item at that index; an index
 * outside items throws.
 */
package com.selrerex.admin.ui.orders

class IndexedItemTransform(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return transform(items[index])
    }
}
