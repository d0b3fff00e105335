/*
 * Returns mapper's result for the element of items at index; index must be a Number.
 */
package com.selrerex.admin.ui.orders

class IndexedItemLambda(
    private val mapper: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        return mapper(items[(index as Number).toInt()])
    }
}
