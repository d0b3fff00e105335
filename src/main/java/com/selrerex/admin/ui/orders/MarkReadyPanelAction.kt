/*
 * Holds one Order and ChefViewModel, and every invoke forwards that same order to
 * viewModel.markOrderAsReady.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order
import com.selrerex.admin.ui.viewmodels.ChefViewModel

internal class MarkReadyPanelAction(
    private val viewModel: ChefViewModel,
    private val orderId: Order
) : Function0<Unit> {

    override fun invoke() {
        viewModel.markOrderAsReady(orderId)
    }
}
