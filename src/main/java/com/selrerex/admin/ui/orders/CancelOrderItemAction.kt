/*
 * One-argument callback bound to a single Order: each OrderItem it receives is passed together
 * with that order to viewModel.cancelOrderItem.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order
import com.selrerex.admin.network.OrderItem
import com.selrerex.admin.ui.viewmodels.ChefViewModel

internal class CancelOrderItemAction(
    private val viewModel: ChefViewModel,
    private val orderId: Order
) : Function1<OrderItem, Unit> {

    override fun invoke(item: OrderItem) {
        viewModel.cancelOrderItem(orderId, item)
    }
}
