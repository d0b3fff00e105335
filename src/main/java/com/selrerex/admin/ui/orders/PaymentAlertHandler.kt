/*
 * Makes a callback that forwards an alert id and the order's id to resolvePaymentAlert; a null
 * order throws when the callback is invoked.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.ui.viewmodels.TablesViewModel

internal fun PaymentAlertHandler(viewModel: TablesViewModel, order: OrderWithItems?) : (Long) -> Unit {
    return { alertId ->
        viewModel.resolvePaymentAlert(alertId, order!!.order.id)
    }
}
