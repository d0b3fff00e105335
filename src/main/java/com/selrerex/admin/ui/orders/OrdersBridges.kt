package com.selrerex.admin.ui.orders

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.selrerex.admin.network.Order
import com.selrerex.admin.network.OrderItem
import shim.isDefault
import shim.runComposable

/*
 * Compiled-form entry points of the orders board: the grid and list item lambdas call the
 * screen's composables with an explicit composer and change/default masks. These hand on to the
 * readable composables in OrdersScreenKt.kt.
 */

/** OrderCard as the item lambdas call it; a set default bit takes the parameter's default. */
@Suppress("UNUSED_PARAMETER")
fun OrderCard(
    order: Order,
    userRole: String,
    isHighlighted: Boolean,
    onDismissHighlight: (() -> Unit)?,
    onConfirmPayment: (() -> Unit)?,
    onSetItemStatus: ((OrderItem, String) -> Unit)?,
    onMarkOrderReady: (() -> Unit)?,
    onCancelOrder: (() -> Unit)?,
    onCancelOrderItem: ((OrderItem) -> Unit)?,
    onReopenOrder: (() -> Unit)?,
    onPrintReceipt: (() -> Unit)?,
    onClick: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) {
    composer.runComposable {
        OrderCard(
            order = order,
            userRole = if (default.isDefault(1)) "OWNER" else userRole,
            isHighlighted = !default.isDefault(2) && isHighlighted,
            onDismissHighlight = onDismissHighlight.unlessDefault(default, 3),
            onConfirmPayment = onConfirmPayment.unlessDefault(default, 4),
            onSetItemStatus = onSetItemStatus.unlessDefault(default, 5),
            onMarkOrderReady = onMarkOrderReady.unlessDefault(default, 6),
            onCancelOrder = onCancelOrder.unlessDefault(default, 7),
            onCancelOrderItem = onCancelOrderItem.unlessDefault(default, 8),
            onReopenOrder = onReopenOrder.unlessDefault(default, 9),
            onPrintReceipt = onPrintReceipt.unlessDefault(default, 10),
            onClick = onClick.unlessDefault(default, 11),
        )
    }
}

/** A callback whose default bit is set takes the default, null. */
private fun <T> T?.unlessDefault(default: Int, slot: Int): T? = if (default.isDefault(slot)) null else this

/** A compiled lazy-item lambda over the real LazyItemScope (OrderListItemContent) as an item slot. */
@Suppress("UNCHECKED_CAST")
internal fun orderListItemContent(content: Function4<LazyItemScope, Int, Composer, Int, Unit>): @Composable LazyItemScope.(Int) -> Unit =
    content as @Composable LazyItemScope.(Int) -> Unit
