/*
 * Draws one lazy-grid cell with an OrderCard for the order at the given position. The card is
 * highlighted while its id is in uiState.highlightedOrderIds. Dismiss-highlight, payment, status,
 * ready, cancel and print actions are objects that capture viewModel and this order. Item-cancel
 * and reopen are null, and a click goes to OrderCallbackAction2 built from onOrderClick and the
 * order. invoke merges change flags, then either skips or draws the card inside a replaceable
 * group.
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
class ServedOrdersGridItem(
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
        // Flags already supplied by the caller are kept. Otherwise the composer compares items,
        // adding 4 or 2, and index, adding 32 or 16.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(items)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs dirty masked by 0x93 to equal 146 (2 + 16 + 128) and a skipping composer.
        // Example: changed 0 with index changed gives 2 + 32 = 34, which masks to 2, so the card
        // is redrawn.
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
            // Requires 0 <= index < orders.size; anything else throws IndexOutOfBoundsException.
            val order = orders[index]
            composer.startReplaceableGroup(1762422013)
            // Each action object is built anew each time this body runs, so it always holds the
            // order read just above.
            OrderCard(
                order = order,
                userRole = uiState.userRole,
                isHighlighted = uiState.highlightedOrderIds.contains(order.id),
                onDismissHighlight = DismissHighlightAction2(viewModel, order),
                onConfirmPayment = ConfirmPaymentAction2(viewModel, order),
                onSetItemStatus = SetItemStatusAction2(viewModel, order),
                onMarkOrderReady = MarkOrderReadyAction2(viewModel, order),
                onCancelOrder = CancelOrderAction2(viewModel, order),
                onCancelOrderItem = null,
                onReopenOrder = null,
                onPrintReceipt = PrintOrderReceiptAction2(viewModel, order),
                onClick = OrderCallbackAction2(onOrderClick, order),
                composer = composer,
                changed = 8,
                changed1 = 0,
                default = 768,
            )
            // Closes the replaceable group started before OrderCard; removing either call
            // unbalances the composer's groups.
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
