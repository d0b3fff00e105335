/*
 * Binds one order to a no-argument callback that asks the ChefViewModel to mark that order as
 * ready.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order
import com.selrerex.admin.ui.viewmodels.ChefViewModel

internal class MarkOrderReadyAction3(
    private val viewModel: ChefViewModel,
    private val order: Order
) : Function0<Unit> {
    override fun invoke() {
        viewModel.markOrderAsReady(order)
    }
}
