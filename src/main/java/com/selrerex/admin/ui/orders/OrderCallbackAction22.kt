/*
 * Binds one order to a no-argument callback that forwards it to the supplied onOrder handler.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order

internal class OrderCallbackAction22(
    private val onOrder: (Order) -> Unit,
    private val order: Order
) : Function0<Unit> {
    override fun invoke() {
        onOrder(order)
    }
}
