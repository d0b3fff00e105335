package com.selrerex.admin.ui.orders

/**
 * Applies [mapper] to the item of [items] at the given index.
 */
class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    /**
     * p1 must lie in 0 until items.size. Otherwise items[p1] throws IndexOutOfBoundsException
     * before mapper runs.
     */
    override fun invoke(p1: Int): Any? = mapper(items[p1])
}
