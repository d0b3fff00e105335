/*
 * Lays out the table order screen as a menu pane and a cart pane, either side by side or stacked,
 * with both panes fed from the same states and view models. The menu keeps its own tab index and
 * turns it into a list of items shown in an adaptive grid. The cart lists the cart rows, the items
 * already sent, and a footer whose submit is enabled only when the cart holds more units than were
 * sent or editing is on. Split Bill opens SplitBillScreen only once an order exists.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.ui.viewmodels.CartItem
import com.selrerex.admin.ui.viewmodels.CategoryUiState
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.ui.viewmodels.TableOrderUiState
import com.selrerex.admin.ui.viewmodels.TableOrderViewModel
import shim.composable
import shim.lazyGridItemContent
import shim.lazyItemContent
import shim.rowContent

/**
 * The wide table order: the menu (category tabs, grid) beside the table's cart, its sent items and the
 * footer. [expandCart] is the compact layout's cart toggle; both layouts show the cart.
 */
@Composable
internal fun TableOrderLayout(
    tableOrderUiState: TableOrderUiState,
    categoryUiState: CategoryUiState,
    orderItems: OrderWithItems?,
    cartItems: List<CartItem>,
    isEditable: Boolean,
    showTakeoutConfirmation: Boolean,
    tableOrderViewModel: TableOrderViewModel,
    categoryViewModel: CategoryViewModel,
    onCheckout: () -> Unit,
    onBack: () -> Unit,
    expandCart: () -> Unit,
) = Row(Modifier.fillMaxSize()) {
    // The menu takes 60% of the width and the cart the remaining 40%, by weight.
    TableOrderMenu(categoryUiState, tableOrderViewModel, categoryViewModel, Modifier.weight(0.6f))
    VerticalDivider()
    TableOrderCart(tableOrderUiState, orderItems, cartItems, isEditable, showTakeoutConfirmation, tableOrderViewModel, onCheckout, onBack, Modifier.weight(0.4f))
}

/** The compact table order: the same panes stacked, menu above the cart. */
@Composable
internal fun TableOrderTotalLayout(
    tableOrderUiState: TableOrderUiState,
    categoryUiState: CategoryUiState,
    orderItems: OrderWithItems?,
    cartItems: List<CartItem>,
    isEditable: Boolean,
    showTakeoutConfirmation: Boolean,
    tableOrderViewModel: TableOrderViewModel,
    categoryViewModel: CategoryViewModel,
    onCheckout: () -> Unit,
    onBack: () -> Unit,
    expandFindItems: () -> Unit,
) = Column(Modifier.fillMaxSize()) {
    // Stacked split: 55% of the height for the menu, 45% for the cart.
    TableOrderMenu(categoryUiState, tableOrderViewModel, categoryViewModel, Modifier.weight(0.55f))
    HorizontalDivider()
    TableOrderCart(tableOrderUiState, orderItems, cartItems, isEditable, showTakeoutConfirmation, tableOrderViewModel, onCheckout, onBack, Modifier.weight(0.45f))
}

/** All / Favourites / category tabs (CategoryTabsContent) over the grid of the chosen tab's items. */
@Composable
private fun TableOrderMenu(categoryUiState: CategoryUiState, viewModel: TableOrderViewModel, categoryViewModel: CategoryViewModel, modifier: Modifier) {
    // Local to this pane, so each layout's menu keeps its own tab and starts on All when first
    // composed.
    val tabState = remember { mutableIntStateOf(0) }
    val categories = categoryUiState.categoriesWithItems
    // Tab 0 is All, tab 1 Favourites, and tab n+2 the nth category. Clamping only the read keeps a
    // stale index usable when categories shrink: with 3 categories on tab 4, dropping to 1
    // category shows tab 2, the first category. With no categories the index tops out at 1, so the
    // category branch is never reached.
    val selected = tabState.intValue.coerceIn(0, categories.size + 1)
    val items: List<MenuItemEntity> = when (selected) {
        // An item listed under several categories shows once, keeping its first occurrence.
        0 -> categories.flatMap { it.menuItems }.distinctBy { it.id }
        // Filtered before duplicates are removed, so only favourites remain.
        1 -> categories.flatMap { it.menuItems }.filter { it.isFavorite }.distinctBy { it.id }
        else -> categories[selected - 2].menuItems
    }
    Column(modifier.fillMaxHeight().padding(8.dp)) {
        ScrollableTabRow(selectedTabIndex = selected, edgePadding = 8.dp) {
            // The tab count is the number of categories plus the two fixed tabs.
            composable(CategoryTabsContent(categories.size + 2, categoryUiState, selected, tabState))()
        }
        // One content object serves the whole grid and is asked for each cell by index.
        val cell = lazyGridItemContent(LazyGridItemContent(items, viewModel, categoryViewModel))
        LazyVerticalGrid(GridCells.Adaptive(140.dp), Modifier.fillMaxSize().testTag("menuGrid")) {
            items(items.size) { index -> cell(index) }
        }
    }
}

/**
 * The cart (CartItemRowContent), the items already sent (OrderItemRowContent) and the footer: submit, or
 * Split Bill (SplitBillScreen) and Settle Bill Now ([onCheckout], which opens the table's bill).
 */
@Composable
private fun TableOrderCart(
    uiState: TableOrderUiState,
    orderItems: OrderWithItems?,
    cartItems: List<CartItem>,
    isEditable: Boolean,
    showTakeoutConfirmation: Boolean,
    viewModel: TableOrderViewModel,
    onCheckout: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier,
) = Column(modifier.fillMaxHeight()) {
    // With no order yet, nothing counts as sent and the sent section is skipped.
    val sent = orderItems?.items ?: emptyList()
    LazyColumn(Modifier.weight(1f).fillMaxWidth().testTag("tableCart")) {
        item { Text("Table Cart", fontWeight = FontWeight.Bold, modifier = Modifier.padding(8.dp)) }
        val cartRow = lazyItemContent(CartItemRowContent(cartItems, viewModel))
        items(cartItems.size) { index -> cartRow(index) }
        if (sent.isNotEmpty()) {
            item { Text("Sent to Kitchen", fontWeight = FontWeight.Bold, modifier = Modifier.padding(8.dp)) }
            val sentRow = lazyItemContent(OrderItemRowContent(sent))
            items(sent.size) { index -> sentRow(index) }
        }
    }
    // The cart holds the placed items too (loadActiveOrder); only a cart beyond them can be submitted.
    val hasNewItems = cartItems.sumOf { it.quantity } > sent.sumOf { it.quantity }
    // Remembered per cart pane; the split dialog shows while it is true.
    val showSplit = remember { mutableStateOf(false) }
    // Submit is enabled by new items or editing. The third flag is true once an order exists or
    // takeout confirmation is asked for. The split callback only raises showSplit.
    composable(
        TableOrderScreenContent(hasNewItems || isEditable, uiState, orderItems != null || showTakeoutConfirmation, viewModel, onBack, { showSplit.value = true }, onCheckout)
    )()
    // A split needs a placed order; closing the dialog lowers the flag again, and losing the order
    // hides the dialog while the flag stays set.
    if (showSplit.value && orderItems != null) SplitBillScreen(orderItems) { showSplit.value = false }
}
