/*
 * No-argument callback that forwards its captured Order to viewModel.confirmPayment every time it
 * is invoked, keeping no other state.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order
import com.selrerex.admin.ui.viewmodels.ChefViewModel

internal class ConfirmPaymentAction(
    private val viewModel: ChefViewModel,
    private val orderId: Order
) : Function0<Unit> {

    override fun invoke() {
        viewModel.confirmPayment(orderId)
    }
}
