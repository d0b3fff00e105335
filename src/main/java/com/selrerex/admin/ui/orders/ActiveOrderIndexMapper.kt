package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order

/**
 * Returns the callback's result for the order at the given list index.
 */
class ActiveOrderIndexMapper(
    private val callback: (Order) -> Any?,
    private val orders: List<Order>,
) : Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException when index is not within 0 until orders.size.
     */
    override fun invoke(index: Int): Any? {
        return callback(orders[index])
    }
}
