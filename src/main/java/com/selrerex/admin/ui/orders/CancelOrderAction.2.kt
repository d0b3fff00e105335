/*
 * Wraps order cancellation as a no-argument callback that passes the order id to the view model.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.ui.viewmodels.TablesViewModel

private class CancelOrderAction(
    private val order: OrderWithItems?,
    private val viewModel: TablesViewModel,
) : () -> Unit {
    override fun invoke() {
        // Does nothing when the order, its inner order or its id is null.
        order?.order?.id?.let { viewModel.cancelOrder(it) }
    }
}
