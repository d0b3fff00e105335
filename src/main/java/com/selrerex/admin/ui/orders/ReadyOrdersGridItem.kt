/*
 * Draws one lazy-grid cell with an OrderCard for the order at the given position, supplying only
 * three actions. Reopen calls viewModel.reopenOrder, print calls viewModel.printOrderReceipt, and
 * a click passes the order to onClick. Each of these goes through a small object that captures the
 * order. All status, payment, cancel and highlight callbacks are null and the card is never
 * highlighted, so reopen, print and click are the only actions this cell supplies.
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
class ReadyOrdersGridItem(
    private val orders: List<Order>,
    private val uiState: ChefUiState,
    private val viewModel: ChefViewModel,
    private val onClick: (Order) -> Unit,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        items: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // Only when the caller left mask 6 clear is items compared, adding 4 if changed or 2 if
        // same.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(items)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            // Likewise for index: 32 if changed, 16 if same.
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // With changed 0 and both arguments unchanged, dirty is 18 and masks to 18, so the body
        // runs; a skip needs 146, that is bit 128 set as well.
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
            // Throws IndexOutOfBoundsException when index is outside orders.
            val order = orders[index]
            composer.startReplaceableGroup(1765571272)
            OrderCard(
                order = order,
                userRole = uiState.userRole,
                isHighlighted = false,
                onDismissHighlight = null,
                onConfirmPayment = null,
                onSetItemStatus = null,
                onMarkOrderReady = null,
                onCancelOrder = null,
                onCancelOrderItem = null,
                onReopenOrder = ReopenOrderAction(viewModel, order),
                onPrintReceipt = PrintReceiptAction(viewModel, order),
                onClick = OrderConfirmAction(onClick, order),
                composer = composer,
                changed = 8,
                changed1 = 0,
                default = 508,
            )
            // Ends the group opened before OrderCard; the start and end calls must stay balanced.
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
