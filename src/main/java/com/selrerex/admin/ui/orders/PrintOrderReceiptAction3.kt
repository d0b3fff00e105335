/*
 * Binds one order to a no-argument callback that asks the ChefViewModel to print that order's
 * receipt.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order
import com.selrerex.admin.ui.viewmodels.ChefViewModel

internal class PrintOrderReceiptAction3(
    private val viewModel: ChefViewModel,
    private val order: Order
) : Function0<Unit> {
    override fun invoke() {
        viewModel.printOrderReceipt(order)
    }
}
