/*
 * Builds the row at index for a lazily built list of orders. It reads orders[index] and passes it
 * to OrderCard with the role from uiState and a highlight flag. It also passes callbacks that each
 * bind viewModel and that order, plus one that forwards the order to onOrderAction.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.d.c
import androidx.c.e.k
import com.selrerex.admin.network.Order

class LazyHighlightedOrderItemContent(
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
        // Example: flags = 128, with composer.b(items) false and composer.d(index) false, gives
        // bits 128 or 2 or 16 = 146. The guard below then depends only on composer.c().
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
        composer.b(-1039691112)
        // The highlight flag is true only when uiState.highlightedOrderIds contains order.id.
        OrderCard(
            order,
            uiState.userRole,
            uiState.highlightedOrderIds.contains(order.id),
            DismissHighlightAction(viewModel, order),
            ConfirmPaymentAction(viewModel, order),
            SetItemStatusAction(viewModel, order),
            MarkReadyAction(viewModel, order),
            CancelOrderAction(viewModel, order),
            null,
            null,
            PrintReceiptAction2(viewModel, order),
            OrderCallbackAction2(onOrderAction, order),
            composer,
            8,
            0,
            768
        )
        composer.h()

        if (androidx.c.e.m.a()) {
        }
    }
    }
