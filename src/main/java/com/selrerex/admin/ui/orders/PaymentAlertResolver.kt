package com.selrerex.admin.ui.orders

import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.ui.viewmodels.TablesViewModel

/** Calls the view model to resolve a payment alert. */
private class PaymentAlertResolver(
    private val viewModel: TablesViewModel,
    private val order: OrderWithItems?,
) : (Long) -> Unit {

    /**
     * order must be non-null when this runs; otherwise !! throws NullPointerException.
     */
    override fun invoke(orderId: Long) =
        viewModel.resolvePaymentAlert(orderId, order!!.order.id)
}
