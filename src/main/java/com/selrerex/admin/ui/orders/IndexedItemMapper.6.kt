/*
 * Applies mapper to list[index] and returns the result unchanged. Any index outside 0 until
 * list.size throws.
 */
package com.selrerex.admin.ui.orders

import kotlin.jvm.internal.Lambda

class IndexedItemMapper(
    private val mapper: Function1<Any?, Any?>,
    private val list: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return mapper.invoke(this.list[index])
    }
}
