/*
 * A zero-argument callback that calls viewModel.reopenOrder with the order captured at
 * construction each time it is invoked.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order

internal class ReopenOrderAction2(
    private val viewModel: com.selrerex.admin.ui.viewmodels.ChefViewModel,
    private val order: Order
) : Function0<Unit> {

    override fun invoke() {
        viewModel.reopenOrder(order)
    }
}
