/*
 * Adapts a one-argument mapper to an index lookup: invoke(index) applies mapper to items[index].
 */
package com.selrerex.admin.ui.orders

import kotlin.jvm.internal.Lambda

class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = mapper(items.get(index))
}
