/*
 * Builds one order row for a lazy list from orders[index]. It passes OrderCard a fixed false
 * highlight flag, null in two callback slots, and panel actions bound to viewModel and the order.
 * Unlike LazyHighlightedOrderItemContent, it does not read highlightedOrderIds.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.d.c
import androidx.c.e.k
import com.selrerex.admin.network.Order

class LazyOrderItemContent(
    private val orders: List<Order>,
    private val uiState: com.selrerex.admin.ui.viewmodels.ChefUiState,
    private val viewModel: com.selrerex.admin.ui.viewmodels.ChefViewModel,
    private val onOrderAction: (Order) -> Unit
) : Function4<c, Int, k, Int, Unit> {

    override fun invoke(
        items: c,
        index: Int,
        composer: k,
        flags: Int
    ) {
        // Example: flags = 0, with composer.b(items) false and composer.d(index) true, gives bits
        // 2 or 32 = 34. Since 34 and 147 = 2, not 146, the row is built regardless of
        // composer.c().
        var bits = flags
        if ((flags and 6) == 0) {
            bits = bits or (if (composer.b(items)) 4 else 2)
        }

        if ((flags and 48) == 0) {
            bits = bits or (if (composer.d(index)) 32 else 16)
        }

        if ((bits and 147) == 146 && composer.c()) {
            composer.m()
            return
        }

        if (androidx.c.e.m.a()) {
        }

        val order = orders[index]
        composer.b(-1037882417)
        OrderCard(
            order,
            uiState.userRole,
            false,
            null,
            null,
            SetItemStatusPanelAction(viewModel, order),
            MarkReadyPanelAction(viewModel, order),
            CancelOrderPanelAction(viewModel, order),
            null,
            null,
            PrintReceiptPanelAction(viewModel, order),
            OrderCallbackAction(onOrderAction, order),
            composer,
            8,
            0,
            796
        )
        composer.h()

        if (androidx.c.e.m.a()) {
        }
    }

}
