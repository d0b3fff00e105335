/*
 * Binds one order to a no-argument callback that asks the ChefViewModel to cancel that order when
 * invoked.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order
import com.selrerex.admin.ui.viewmodels.ChefViewModel

internal class CancelOrderAction3(
    private val viewModel: ChefViewModel,
    private val order: Order
) : Function0<Unit> {
    override fun invoke() {
        viewModel.cancelOrder(order)
    }
}
