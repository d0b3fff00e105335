package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order

/**
 * Passes the order to the given callback.
 */
internal class OrderConfirmAction(
    private val function: (Order) -> Unit,
    private val order: Order,
) : Function0<Unit> {
    /**
     * Forwards the captured order to the callback on every call.
     */
    override fun invoke() {
        function(order)
    }
}
