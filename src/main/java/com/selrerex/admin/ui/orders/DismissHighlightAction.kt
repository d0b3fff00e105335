/*
 * No-argument callback that passes only the id of its captured Order, not the Order itself, to
 * viewModel.dismissHighlight.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order
import com.selrerex.admin.ui.viewmodels.ChefViewModel

internal class DismissHighlightAction(
    private val viewModel: ChefViewModel,
    private val orderId: Order
) : Function0<Unit> {

    override fun invoke() {
        viewModel.dismissHighlight(orderId.id)
    }
}
