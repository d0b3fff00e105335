/*
 * Renders one row of an orders list. invoke takes orders[index] and passes it to OrderCard with
 * uiState.userRole and whether uiState.highlightedOrderIds contains the order's id. It also passes
 * one action object per card action, each built from viewModel and that order, plus an
 * OrderCallbackPanelAction wrapping onOrderSelected. All these action objects are created anew on
 * every call.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.d.c
import androidx.c.e.k
import com.selrerex.admin.network.Order
import com.selrerex.admin.ui.viewmodels.ChefUiState
import com.selrerex.admin.ui.viewmodels.ChefViewModel

class OrderRowContent(
    private val orders: List<Order>,
    private val uiState: ChefUiState,
    private val viewModel: ChefViewModel,
    private val onOrderSelected: (Order?) -> Unit
) : (c, Int, k, Int) -> Unit {
    override fun invoke(scope: c, index: Int, composer: k, changed: Int) {
        var mask = changed
        // When bits 0x6 of changed are clear, composer.b(scope) adds 0x4 or 0x2 to mask. Bits 0x30
        // are filled the same way for index through composer.d, adding 0x20 or 0x10. For example,
        // changed 0 with both calls true gives mask 0x24; masked with 0x93 that is 0, not 0x92, so
        // the row is drawn.
        if ((changed and 0x6) == 0) {
            mask = mask or (if (composer.b(scope)) 0x4 else 0x2)
        }
        if ((changed and 0x30) == 0) {
            mask = mask or (if (composer.d(index)) 0x20 else 0x10)
        }
        if ((mask and 0x93) == 0x92 && composer.c()) {
            composer.m()
        } else {
            // index must be valid for orders, because it is used as given with no range check.
            val order = orders[index]
            composer.b(-1038804171)
            OrderCard(
                order,
                uiState.userRole,
                uiState.highlightedOrderIds.contains(order.id),
                DismissHighlightRowAction(viewModel, order),
                ConfirmPaymentRowAction(viewModel, order),
                SetItemStatusRowAction(viewModel, order),
                MarkReadyRowAction(viewModel, order),
                CancelOrderRowAction(viewModel, order),
                CancelOrderItemAction(viewModel, order),
                null,
                PrintReceiptRowAction(viewModel, order),
                OrderCallbackPanelAction(onOrderSelected, order),
                composer,
                8,
                0,
                512
            )
            composer.h()
        }
    }
}
