/*
 * Holds one Order and ChefViewModel, and each invoke asks the view model to printOrderReceipt for
 * that order.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order
import com.selrerex.admin.ui.viewmodels.ChefViewModel

internal class PrintReceiptButtonAction(
    private val viewModel: ChefViewModel,
    private val orderId: Order
) : Function0<Unit> {

    override fun invoke() {
        viewModel.printOrderReceipt(orderId)
    }
}
