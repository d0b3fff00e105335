/*
 * Returns function applied to items[index]; an index outside the list throws from items.get.
 */
package com.selrerex.admin.ui.orders

class ListIndexToItem(
    private val function: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? = function(items.get(index))
}
