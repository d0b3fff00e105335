/*
 * Binds one order to onOrderAction so that calling invoke with no arguments passes that same order
 * each time.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order

internal class OrderCallbackAction(
    private val onOrderAction: (Order) -> Unit,
    private val order: Order
) : Function0<Unit> {

    override fun invoke() {
        onOrderAction(order)
    }
}
