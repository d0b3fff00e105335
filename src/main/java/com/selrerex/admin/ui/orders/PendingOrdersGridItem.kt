/*
 * Draws one lazy-grid cell with an OrderCard for the order at the given position. The card is
 * highlighted only while its id is in uiState.highlightedOrderIds. Every card action except reopen
 * is wired, each through an object that captures viewModel and this order, and a click goes to
 * OrderCallbackAction built from onOrderClick and the order. invoke first merges change flags,
 * then either skips or draws the card inside a replaceable group, with optional trace events
 * around it.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.selrerex.admin.network.Order
import com.selrerex.admin.ui.viewmodels.ChefUiState
import com.selrerex.admin.ui.viewmodels.ChefViewModel

/**
 * Displays an OrderCard for the order at the given index.
 */
class PendingOrdersGridItem(
    private val orders: List<Order>,
    private val uiState: ChefUiState,
    private val viewModel: ChefViewModel,
    private val onOrderClick: (Order) -> Unit,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        items: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller left mask 6 clear, the composer compares items and adds 4 (changed) or 2
        // (same); mask 0x30 does the same for index with 32 or 16.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(items)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Example: changed 0, items changed and index same gives dirty 20, which masks to 16, not
        // 146, so the card is drawn. A skip also needs bit 128 from the caller.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    699646206,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:464)",
                )
            }
            // index must lie inside orders, or this throws IndexOutOfBoundsException.
            val order = orders[index]
            composer.startReplaceableGroup(1763336730)
            // The highlight check runs each time this body runs, so changes to the id set show up
            // when the cell is drawn again.
            OrderCard(
                order = order,
                userRole = uiState.userRole,
                isHighlighted = uiState.highlightedOrderIds.contains(order.id),
                onDismissHighlight = DismissHighlightAction(viewModel, order),
                onConfirmPayment = ConfirmPaymentAction(viewModel, order),
                onSetItemStatus = SetItemStatusAction(viewModel, order),
                onMarkOrderReady = MarkOrderReadyAction(viewModel, order),
                onCancelOrder = CancelOrderAction(viewModel, order),
                onCancelOrderItem = CancelOrderItemAction(viewModel, order),
                onReopenOrder = null,
                onPrintReceipt = PrintOrderReceiptAction(viewModel, order),
                onClick = OrderCallbackAction(onOrderClick, order),
                composer = composer,
                changed = 8,
                changed1 = 0,
                default = 512,
            )
            // Must pair with startReplaceableGroup above, after OrderCard returns.
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
