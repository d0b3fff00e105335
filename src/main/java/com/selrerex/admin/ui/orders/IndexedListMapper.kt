package com.selrerex.admin.ui.orders

import kotlin.jvm.internal.Lambda

// Applies the delegate to the list element at the given index
class IndexedListMapper(
    private val delegate: Function1<Any?, Any?>,
    private val items: List<*>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    /**
     * Indexes items directly, so an index outside 0 until items.size throws before the delegate is
     * called.
     */
    override fun invoke(index: Int): Any? {
        return delegate.invoke(items[index])
    }
}
