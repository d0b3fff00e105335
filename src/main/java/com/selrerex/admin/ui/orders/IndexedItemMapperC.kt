/*
 * Returns transform applied to the item at index; out-of-range indexes throw.
 */
package com.selrerex.admin.ui.orders

class IndexedItemMapperC(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(items[index])
}
