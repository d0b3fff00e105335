/*
 * Binds one order to a no-argument callback that passes only the order's id, not the order itself,
 * to ChefViewModel.dismissHighlight.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order
import com.selrerex.admin.ui.viewmodels.ChefViewModel

internal class DismissHighlightAction2(
    private val viewModel: ChefViewModel,
    private val order: Order
) : Function0<Unit> {
    override fun invoke() {
        viewModel.dismissHighlight(order.id)
    }
}
