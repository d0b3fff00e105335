package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order

/**
 * Returns the callback's result for the order at the given list index.
 */
class CancelledOrderIndexMapper(
    private val callback: (Order) -> Any?,
    private val orders: List<Order>,
) : Function1<Int, Any?> {
    /**
     * Returns exactly the callback's result, null included, for orders[index].
     */
    override fun invoke(index: Int): Any? {
        return callback(orders[index])
    }
}
