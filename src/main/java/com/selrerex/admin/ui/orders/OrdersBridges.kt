package com.selrerex.admin.ui.orders

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selrerex.admin.network.Order
import com.selrerex.admin.network.OrderItem
import com.selrerex.admin.ui.viewmodels.ChefUiState
import com.selrerex.admin.ui.viewmodels.ChefViewModel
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

/** OrdersLayout as the board's Scaffold content calls it; a set default bit takes Modifier. */
fun OrdersLayoutDefault(
    uiState: ChefUiState,
    viewModel: ChefViewModel,
    onOrderClick: (Order) -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    composer.runComposable { OrdersLayout(uiState, viewModel, onOrderClick, if (default.isDefault(3)) Modifier else modifier) }
}

/** The wide layout (840dp and up) as ResponsiveOrdersContent calls it: the boards side by side. */
@Suppress("UNUSED_PARAMETER")
fun OrdersLayout(uiState: ChefUiState, viewModel: ChefViewModel, onOrderSelected: (Order?) -> Unit, composer: Composer, changed: Int) {
    composer.runComposable { OrderColumns(uiState, viewModel, onOrderSelected) }
}

/** The narrow layout as ResponsiveOrdersContent calls it: the boards as tabs. */
@Suppress("UNUSED_PARAMETER")
fun OrderTabsDefault(uiState: ChefUiState, viewModel: ChefViewModel, onOrderSelected: (Order?) -> Unit, composer: Composer, changed: Int) {
    composer.runComposable { OrderTabs(uiState, viewModel, onOrderSelected) }
}

@Suppress("UNUSED_PARAMETER")
fun OrderBoard(uiState: ChefUiState, viewModel: ChefViewModel, onOrderClick: (Order) -> Unit, onRefresh: () -> Unit, composer: Composer, changed: Int) {
    composer.runComposable { OrderBoard(uiState, viewModel, onOrderClick, onRefresh) }
}

@Suppress("UNUSED_PARAMETER")
fun CompletedOrderBoard(uiState: ChefUiState, viewModel: ChefViewModel, onOrderClick: (Order) -> Unit, onRefresh: () -> Unit, composer: Composer, changed: Int) {
    composer.runComposable { CompletedOrderBoard(uiState, viewModel, onOrderClick, onRefresh) }
}

@Suppress("UNUSED_PARAMETER")
fun CountBadge(count: Int, isSelected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
    composer.runComposable { CountBadge(count, isSelected, onClick) }
}

/** A compiled pager-page lambda (RefreshButtonBar) as a HorizontalPager page slot. */
@Suppress("UNCHECKED_CAST")
internal fun pagerPageContent(content: Function4<Any, Int, Composer, Int, Unit>): @Composable PagerScope.(Int) -> Unit =
    content as @Composable PagerScope.(Int) -> Unit
