package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order

/**
 * Returns the callback's result for the order at the given list index.
 */
class ReadyOrderIndexMapper(
    private val callback: (Order) -> Any?,
    private val orders: List<Order>,
) : Function1<Int, Any?> {
    /**
     * The index must address an element of orders; otherwise get throws.
     */
    override fun invoke(index: Int): Any? {
        return callback(orders[index])
    }
}
