/*
 * Looks up items[index] and returns what the mapper makes of it; an out-of-range index throws.
 */
package com.selrerex.admin.ui.orders

class IndexedListAccessor(
    private val mapper: Function1<Any?, Any?>,
    private val items: List<Any?>,

    ) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
