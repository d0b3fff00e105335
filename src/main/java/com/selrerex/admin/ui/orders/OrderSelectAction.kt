package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order

/**
 * Passes the order to the given callback.
 */
internal class OrderSelectAction(
    private val function: (Order) -> Unit,
    private val order: Order,
) : Function0<Unit> {
    /**
     * Always passes the order captured at construction, never a newer one.
     */
    override fun invoke() {
        function(order)
    }
}
