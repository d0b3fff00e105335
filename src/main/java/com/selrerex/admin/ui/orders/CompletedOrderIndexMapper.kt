package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order

/**
 * Returns the callback's result for the order at the given list index.
 */
class CompletedOrderIndexMapper(
    private val callback: (Order) -> Any?,
    private val orders: List<Order>,
) : Function1<Int, Any?> {
    /**
     * A null callback result is passed through unchanged to the caller.
     */
    override fun invoke(index: Int): Any? {
        return callback(orders[index])
    }
}
