/*
 * Binds one Order to a given callback, so each no-argument invoke calls it with that order.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order

internal class OrderCallbackButtonAction(
    private val callback: Function1<Order, Unit>,
    private val orderId: Order
) : Function0<Unit> {

    override fun invoke() {
        callback.invoke(orderId)
    }
}
