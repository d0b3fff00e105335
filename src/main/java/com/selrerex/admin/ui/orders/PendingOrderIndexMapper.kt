package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order

/**
 * Returns the callback's result for the order at the given list index.
 */
class PendingOrderIndexMapper(
    private val callback: (Order) -> Any?,
    private val orders: List<Order>,
) : Function1<Int, Any?> {
    /**
     * Each call reads orders[index]; an index beyond the list throws.
     */
    override fun invoke(index: Int): Any? {
        return callback(orders[index])
    }
}
