package com.selrerex.admin.ui.orders

import com.selrerex.admin.data.local.db.entities.OrderWithItems

/**
 * Reads the item at the given index and returns null for it.
 */
class OrderItemAccessor(private val items: List<OrderWithItems>) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        // The result is discarded, but an index outside items still throws
        // IndexOutOfBoundsException.
        items[index]
        return null
    }
}
