/*
 * Supplies the per-row content for a lazy list of orders. Given the row scope and an index, it
 * looks up the order and reads the user's role from uiState. It then draws an OrderCard whose
 * reopen, print and select callbacks are each bound to that order. The list, state, view model and
 * handler are captured at construction, so a row shows whatever list and state this instance was
 * built with.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.selrerex.admin.network.Order
import com.selrerex.admin.ui.viewmodels.ChefUiState
import com.selrerex.admin.ui.viewmodels.ChefViewModel

// Lazy list item content: renders one OrderCard for the order at the given index.
class OrderListItemContent(
    private val orders: List<Order>,
    private val uiState: ChefUiState,
    private val viewModel: ChefViewModel,
    private val onOrderSelected: (Order) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Start from the caller's flags; a parameter slot left at zero means its change state is
        // unknown and must be checked here.
        var dirty = changed
        // The scope slot (bits 0x6) is unknown, so the composer is asked: 0x4 marks it as changed
        // and 0x2 as the same.
        if (changed and 0x6 == 0) {
            dirty = dirty or if (composer.changed(scope)) 0x4 else 0x2
        }
        // The index slot (bits 0x30) works the same way, with 0x20 for changed and 0x10 for the
        // same. For example, changed 0 with the same scope and a new index gives dirty 0x22.
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        // With dirty 0x22, masking with 0x93 gives 0x02, which is not 0x92, so the card is
        // redrawn. The row is skipped only when the masked flags equal 0x92 and the composer is
        // skipping.
        if (dirty and 0x93 != 0x92 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                )
            }
            // The order is looked up on every call, so the index must lie within orders or this
            // line throws.
            val order = orders[index]
            // This group must be closed by the endReplaceableGroup below before the trace is
            // ended.
            composer.startReplaceableGroup(1810602415)
            // Default mask 508: parameters 2..8 take their default values.
            OrderCard(
                order,
                uiState.userRole,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                ReopenOrderAction2(viewModel, order),
                PrintReceiptButtonAction(viewModel, order),
                OrderCallbackButtonAction(onOrderSelected, order),
                composer,
                8,
                0,
                508
            )
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the row's earlier output as it is.
            composer.skipToGroupEnd()
        }
    }
}
