package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order

/**
 * Returns the callback's result for the order at the given list index.
 */
class ServedOrderIndexMapper(
    private val callback: (Order) -> Any?,
    private val orders: List<Order>,
) : Function1<Int, Any?> {
    /**
     * An out-of-range index throws IndexOutOfBoundsException from List.get.
     */
    override fun invoke(index: Int): Any? {
        return callback(orders[index])
    }
}
