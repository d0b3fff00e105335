/*
 * Holds one Order and ChefViewModel, and on each invoke passes that order to
 * viewModel.confirmPayment with nothing else.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order
import com.selrerex.admin.ui.viewmodels.ChefViewModel

internal class ConfirmPaymentRowAction(
    private val viewModel: ChefViewModel,
    private val orderId: Order
) : Function0<Unit> {

    override fun invoke() {
        viewModel.confirmPayment(orderId)
    }
}
