/*
 * Binds one order so that a callback receiving an OrderItem asks the ChefViewModel to cancel that
 * item within the bound order.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order
import com.selrerex.admin.network.OrderItem
import com.selrerex.admin.ui.viewmodels.ChefViewModel

internal class CancelOrderItemAction2(
    private val viewModel: ChefViewModel,
    private val order: Order
) : Function1<OrderItem, Unit> {
    override fun invoke(item: OrderItem) {
        viewModel.cancelOrderItem(order, item)
    }
}
