/*
 * Draws one lazy-grid cell: invoke gets the item scope, a position, the composer and change flags,
 * looks up the order at that position and shows an OrderCard for it. The card takes its role from
 * uiState and is never highlighted. Its status, ready, cancel and print callbacks are small
 * objects that each capture viewModel and this order, and a click passes the order to
 * onOrderClick. Payment, highlight-dismiss, item-cancel and reopen callbacks are null.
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
class ActiveOrdersGridItem(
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
        // If the caller left the items bits (mask 6) clear, the composer compares items and
        // records 4 for changed or 2 for unchanged; index gets 32 or 16 the same way.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(items)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs 2, 16 and 128 set, 1 clear, and a skipping composer. Example: changed 0
        // with both arguments unchanged gives dirty 18, which masks to 18, not 146, so the card is
        // drawn.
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
            // index must be a valid position in orders, or this throws IndexOutOfBoundsException.
            val order = orders[index]
            composer.startReplaceableGroup(1764321972)
            OrderCard(
                order = order,
                userRole = uiState.userRole,
                isHighlighted = false,
                onDismissHighlight = null,
                onConfirmPayment = null,
                onSetItemStatus = SetItemStatusAction3(viewModel, order),
                onMarkOrderReady = MarkOrderReadyAction3(viewModel, order),
                onCancelOrder = CancelOrderAction3(viewModel, order),
                onCancelOrderItem = null,
                onReopenOrder = null,
                onPrintReceipt = PrintOrderReceiptAction3(viewModel, order),
                onClick = OrderSelectAction(onOrderClick, order),
                composer = composer,
                changed = 8,
                changed1 = 0,
                default = 796,
            )
            // Closes the group opened before OrderCard; the two calls must stay paired.
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
