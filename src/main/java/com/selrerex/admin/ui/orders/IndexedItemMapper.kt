/*
 * Turns a position into mapper(items[position]), so any index outside items throws.
 */
package com.selrerex.admin.ui.orders


class IndexedItemMapper(
    val mapper: Function1<Any?, Any?>,
    val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(p0: Int) = mapper(items[p0])
}
