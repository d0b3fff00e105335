/*
 * Binds one order so that a callback receiving an item and a status string passes the order, the
 * item's id and the status to ChefViewModel.setItemStatus.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order
import com.selrerex.admin.network.OrderItem
import com.selrerex.admin.ui.viewmodels.ChefViewModel

internal class SetItemStatusAction2(
    private val viewModel: ChefViewModel,
    private val order: Order
) : Function2<OrderItem, String, Unit> {
    override fun invoke(item: OrderItem, status: String) {
        viewModel.setItemStatus(order, item.id, status)
    }
}
