package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Order
import com.selrerex.admin.ui.viewmodels.ChefViewModel

/**
 * Reopens the order through the view model.
 */
internal class ReopenOrderAction(
    private val model: ChefViewModel,
    private val order: Order,
) : Function0<Unit> {
    /**
     * Reopens the order captured at construction; repeated calls reopen it again.
     */
    override fun invoke() {
        model.reopenOrder(order)
    }
}
