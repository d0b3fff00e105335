/*
 * Two-argument callback bound to one Order: each call passes that order, the item's id and the
 * status string to viewModel.setItemStatus.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order
import com.selrerex.admin.network.OrderItem
import com.selrerex.admin.ui.viewmodels.ChefViewModel

internal class SetItemStatusAction(
    private val viewModel: ChefViewModel,
    private val orderId: Order
) : Function2<OrderItem, String, Unit> {

    override fun invoke(item: OrderItem, status: String) {
        viewModel.setItemStatus(orderId, item.id, status)
    }
}
