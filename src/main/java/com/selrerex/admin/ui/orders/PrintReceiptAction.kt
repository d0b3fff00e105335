package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order
import com.selrerex.admin.ui.viewmodels.ChefViewModel

/**
 * Prints the order receipt through the view model.
 */
internal class PrintReceiptAction(
    private val model: ChefViewModel,
    private val order: Order,
) : Function0<Unit> {
    /**
     * Each call requests another print of the same captured order.
     */
    override fun invoke() {
        model.printOrderReceipt(order)
    }
}
