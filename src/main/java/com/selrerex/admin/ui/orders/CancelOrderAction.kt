/*
 * No-argument callback that calls viewModel.cancelOrder with the Order captured at construction
 * whenever it is invoked.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order
import com.selrerex.admin.ui.viewmodels.ChefViewModel

internal class CancelOrderAction(
    private val viewModel: ChefViewModel,
    private val orderId: Order
) : Function0<Unit> {

    override fun invoke() {
        viewModel.cancelOrder(orderId)
    }
}
