/*
 * Renders the table ordering dialog, with a menu browser on one side and a cart on the other,
 * backed by a TableOrderViewModel from Koin and a CategoryViewModel passed in. TableOrderScreen
 * collects both view models' state and works out which cart items the active order does not yet
 * cover by comparing trimmed, lowercased item names. It then hands everything to TableOrderLayout
 * inside a full-width Dialog. Tapping a menu card converts the MenuItemEntity with toMenuItem and
 * adds it to the view model's cart, which flows back through uiState and recomputes the pending
 * list. OrderItemsSection lists pending and already-ordered lines for both layouts, and the
 * split-bill screen is driven by local state.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import com.selrerex.admin.data.local.db.entities.OrderItemEntity
import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.network.MenuItem
import com.selrerex.admin.ui.viewmodels.CartItem
import com.selrerex.admin.ui.viewmodels.CategoryUiState
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.ui.viewmodels.TableOrderUiState
import com.selrerex.admin.ui.viewmodels.TableOrderViewModel

import org.koin.compose.koinInject
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Lists pending cart lines above the lines already in the order, each shown as a name and a
 * quantity. A null order counts as having no items.
 */
@Composable
private fun OrderItemsSection(list: List<CartItem>, items: OrderWithItems?, model: TableOrderViewModel) {
    val list1: List<OrderItemEntity> = items?.items ?: emptyList()

    // The section headers are ordinary items in the same lazy list, so they scroll away with their
    // rows instead of sticking to the top.
    LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp)) {
        // Cart items not yet part of the placed order
        if (list.isNotEmpty()) {
            item {
                Text("New Items", fontWeight = FontWeight.Bold)
            }
            items(list) { cartItem ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(cartItem.menuItem.name)
                    Text("x${cartItem.quantity}")
                }
            }
        }
        // Items already in the active order
        if (list1.isNotEmpty()) {
            item {
                Text("Current Order", fontWeight = FontWeight.Bold)
            }
            items(list1) { orderItem ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Shows nameAtOrder, the same field TableOrderScreen normalizes to match cart
                    // names, so both sections refer to items by the same name.
                    Text(orderItem.nameAtOrder)
                    Text("x${orderItem.quantity}")
                }
            }
        }
        // The placeholder appears only when both sections are empty; a pending cart with no order
        // shows just the New Items section.
        if (list1.isEmpty() && list.isEmpty()) {
            item {
                Text("No items")
            }
        }
    }
}

/**
 * Shows the ordering dialog for one table. The dismiss request and the Close button both call
 * function, and Place Order calls function1. Split Bill is handled here by opening
 * SplitBillScreen.
 */
@Composable
fun TableOrderScreen(
    entity: TableEntity,
    items: OrderWithItems?,
    s1: String,
    model: CategoryViewModel,
    function: () -> Unit,
    function1: () -> Unit,
    function2: () -> Unit,
) {
    // The view model is created with the string and the table entity as its parameters;
    // buildKoinParams fixes their order.
    val orderVm2: TableOrderViewModel = koinInject(parameters = { buildKoinParams(s1, entity) })
    val w2 = orderVm2.uiState.collectAsState()
    val w3 = model.uiState.collectAsState()
    // Held with remember, so it resets to false whenever TableOrderScreen leaves composition.
    var showSplitBill by remember { mutableStateOf(false) }

    // Keyed on Unit, so the active order loads once when the screen enters composition, not on
    // later recompositions or when items changes.
    LaunchedEffect(Unit) {
        orderVm2.loadActiveOrder()
    }

    // Quantity already ordered per normalized item name
    val itemCountsFromOrder = remember(items) {
        when (items) {
            null -> emptyMap()
            else -> {
                // Trimming and lowercasing make "Tea " and "tea" count as one name, and quantities
                // of duplicate lines are summed: lines of tea x1 and x2 give tea -> 3.
                items.items
                    .groupBy { it.nameAtOrder.trim().lowercase() }
                    .mapValues { (_, items) -> items.sumOf { it.quantity } }
            }
        }
    }
    // Cart merged by item name, minus what the order already holds
    val availableCartItems = remember(w2.value.cartItems, itemCountsFromOrder) {
        // Example: the cart has "Tea" x2 and " tea" x1, which merge to 3. If the order holds tea
        // x2, 1 tea remains pending; if it holds 3 or more, tea is dropped.
        w2.value.cartItems
            .groupBy { it.menuItem.name.trim().lowercase() }
            .map { (_, cartItems) ->
                val totalQty = cartItems.sumOf { it.quantity }
                // The merged line keeps the first cart entry's menu item, so price and other
                // fields of later duplicates with the same name are ignored.
                val menu = cartItems.first().menuItem
                CartItem(menu, totalQty)
            }
            .mapNotNull { cartItem ->
                val menuName = cartItem.menuItem.name.trim().lowercase()

                // Names that are not in the order subtract nothing, so the whole cart quantity
                // stays pending.
                val existingQty = itemCountsFromOrder[menuName] ?: 0
                val availableQty = cartItem.quantity - existingQty

                if (availableQty > 0) cartItem.copy(quantity = availableQty) else null
            }
    }

    // True whenever at least one cart quantity exceeds what the order already holds; here it only
    // enables Place Order.
    val existingOrderPlaced = (availableCartItems.isNotEmpty())
    // usePlatformDefaultWidth = false lets the multi-pane layout span the window instead of the
    // platform's narrower default dialog width.
    Dialog(
        onDismissRequest = function,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Split Bill is wired to a local toggle, not a caller callback. hasItems is true only when
        // the loaded order has at least one line.
        TableOrderLayout(
            tableOrderState = w2.value,
            categoryState = w3.value,
            items = items,
            availableCartItems = availableCartItems,
            existingOrderPlaced = existingOrderPlaced,
            hasItems = (items?.items?.size ?: 0) > 0,
            orderVm = orderVm2,
            function = function,
            function1 = function1,
            function2 = { showSplitBill = true },
            model = model,
        )
    }

    // Composed after the Dialog and outside it. It needs a non-null order, and when items is null
    // the Split Bill button is hidden anyway because hasItems is false.
    if (showSplitBill && items != null) {
        SplitBillScreen(items, { showSplitBill = false })
    }
}

/**
 * parametersOf keeps the given order of the string and the entity, and any index-based lookup in
 * the view model's definition depends on that order.
 */
private fun buildKoinParams(s1: String, entity: TableEntity): ParametersHolder {
    return parametersOf(s1, entity)
}

/**
 * Three panes weighted 0.15, 0.55 and 0.3: a category list, a menu grid for the selected tab, and
 * the table cart with its action buttons.
 */
@Composable
fun TableOrderLayout(
    tableOrderState: TableOrderUiState,
    categoryState: CategoryUiState,
    items: OrderWithItems?,
    availableCartItems: List<CartItem>,
    existingOrderPlaced: Boolean,
    hasItems: Boolean,
    orderVm: TableOrderViewModel,
    function: () -> Unit,
    function1: () -> Unit,
    function2: () -> Unit,
    model: CategoryViewModel,
) {
    // Tab 0 is all items, tab 1 is favourites, and tab n >= 2 is category n - 2. The raw value is
    // stored unchanged and clamped wherever it is read.
    var tabSelected by remember { mutableIntStateOf(0) }
    val state = categoryState
    Row(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
    ) {
        Column(
            modifier = Modifier
                .weight(0.15f)
                .fillMaxHeight()
                .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f))
        ) {
            // An empty category list is treated as still loading; the middle pane then shows
            // nothing.
            if (state.categoriesWithItems.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else {
                // Two fixed tabs (all, favourites) before the categories
                val totalTabs = state.categoriesWithItems.size + 2
                // Clamping covers a selection left over from a longer category list: with 3
                // categories totalTabs is 5, so a stored 6 shows as tab 4, the last category.
                val coercedTab = tabSelected.coerceIn(0, totalTabs - 1)
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(8.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    items(totalTabs) { index ->
                        val title = when (index) {
                            0 -> "All Categories"
                            1 -> "\u2764\ufe0f Favourites"
                            else -> state.categoriesWithItems.getOrNull(index - 2)?.category?.name ?: "Select Category"
                        }
                        Text(
                            text = title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { tabSelected = index }
                                .padding(8.dp),
                            fontWeight = if (index == coercedTab) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                }
            }
        }
        VerticalDivider()
        Column(
            modifier = Modifier
                .weight(0.55f)
                .fillMaxHeight()
                .padding(12.dp)
        ) {
            // Repeats the left pane's clamp so the highlighted title and the items shown always
            // refer to the same tab.
            if (state.categoriesWithItems.isNotEmpty()) {
                val totalTabs = state.categoriesWithItems.size + 2
                val coercedTab = tabSelected.coerceIn(0, totalTabs - 1)
                val title = when (coercedTab) {
                    0 -> "All Categories"
                    1 -> "\u2764\ufe0f Favourites"
                    else -> state.categoriesWithItems.getOrNull(coercedTab - 2)?.category?.name ?: "Select Category"
                }
                val allItems: List<MenuItemEntity> = when (coercedTab) {
                    // An item listed in several categories appears once; distinctBy on id also
                    // keeps the grid keys unique.
                    0 -> state.categoriesWithItems.flatMap { it.menuItems }.distinctBy { it.id }
                    // Favourites come from every category, selected by each item's own isFavorite
                    // flag.
                    1 -> state.categoriesWithItems.flatMap { it.menuItems }.filter { it.isFavorite }.distinctBy { it.id }
                    else -> state.categoriesWithItems.getOrNull(coercedTab - 2)?.menuItems ?: emptyList()
                }
                Text(
                    text = title,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )
                Spacer(modifier = Modifier.height(12.dp))
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(140.dp),
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Each tap adds one unit through the view model. The new cart state flows back
                    // into TableOrderScreen and updates the cart pane.
                    items(allItems, key = { it.id }) { menuItem ->
                        Card(modifier = Modifier.fillMaxWidth().clickable { orderVm.addToCart(toMenuItem(menuItem)) }) {
                            Column(modifier = Modifier.padding(8.dp)) {
                                Text(menuItem.name, fontWeight = FontWeight.Bold)
                                Text("\u20b9${menuItem.price}")
                            }
                        }
                    }
                }
            }
        }
        VerticalDivider()
        Column(
            modifier = Modifier
                .weight(0.3f)
                .fillMaxHeight()
                .background(MaterialTheme.colorScheme.surface)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Table Cart",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
            }
            HorizontalDivider()
            Box(modifier = Modifier.weight(1f)) {
                OrderItemsSection(availableCartItems, items, orderVm)
            }
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shadowElevation = 8.dp
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Enabled only while some cart quantity is not yet covered by the order; what
                    // placing the order does is up to the caller's callback.
                    Button(
                        onClick = function1,
                        enabled = existingOrderPlaced,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("Place Order")
                    }
                    // Split Bill is offered only once the order has lines.
                    if (hasItems) {
                        OutlinedButton(onClick = function2, modifier = Modifier.fillMaxWidth()) {
                            Text("Split Bill")
                        }
                    }
                    // Calls the same callback as the dialog's dismiss request.
                    TextButton(onClick = function, modifier = Modifier.fillMaxWidth()) {
                        Text("Close")
                    }
                }
            }
        }
    }
}

/**
 * A two-pane variant of TableOrderLayout: the menu with a scrolling tab strip at weight 0.6, and
 * the cart at 0.4, which also shows the view model's total amount. Tab numbering, clamping and
 * item selection follow the same rules as TableOrderLayout.
 */
@Composable
fun TableOrderTotalLayout(
    tableOrderState: TableOrderUiState,
    categoryState: CategoryUiState,
    items: OrderWithItems?,
    availableCartItems: List<CartItem>,
    existingOrderPlaced: Boolean,
    hasItems: Boolean,
    orderVm: TableOrderViewModel,
    function: () -> Unit,
    function1: () -> Unit,
    function2: () -> Unit,
    model: CategoryViewModel,
) {
    var tabSelected by remember { mutableIntStateOf(0) }
    val state = categoryState
    Row(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
    ) {
        Column(
            modifier = Modifier
                .weight(0.6f)
                .fillMaxHeight()
                .padding(8.dp)
        ) {
            if (state.categoriesWithItems.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else {
                // Two fixed tabs (all, favourites) before the categories
                val totalTabs = state.categoriesWithItems.size + 2
                val coercedTab = tabSelected.coerceIn(0, totalTabs - 1)
                // The indicator indexes tabPositions with the clamped tab. tabPositions has one
                // entry per tab emitted by repeat(totalTabs), so the clamp keeps that index in
                // range.
                ScrollableTabRow(
                    selectedTabIndex = coercedTab,
                    modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                    edgePadding = 8.dp,
                    indicator = { tabPositions ->
                        TabRowDefaults.SecondaryIndicator(
                            Modifier.tabIndicatorOffset(tabPositions[coercedTab])
                        )
                    }
                ) {
                    repeat(totalTabs) { index ->
                        val title = when (index) {
                            0 -> "All Categories"
                            1 -> "\u2764\ufe0f Favourites"
                            else -> state.categoriesWithItems.getOrNull(index - 2)?.category?.name ?: "Select Category"
                        }
                        Tab(
                            selected = index == coercedTab,
                            onClick = { tabSelected = index },
                            text = { Text(title) }
                        )
                    }
                }
                // Same selection as TableOrderLayout: all items without duplicate ids, favourites
                // across every category, or the items of one category.
                val allItems: List<MenuItemEntity> = when (coercedTab) {
                    0 -> state.categoriesWithItems.flatMap { it.menuItems }.distinctBy { it.id }
                    1 -> state.categoriesWithItems.flatMap { it.menuItems }.filter { it.isFavorite }.distinctBy { it.id }
                    else -> state.categoriesWithItems.getOrNull(coercedTab - 2)?.menuItems ?: emptyList()
                }
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(140.dp),
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    items(allItems, key = { it.id }) { menuItem ->
                        Card(modifier = Modifier.fillMaxWidth().clickable { orderVm.addToCart(toMenuItem(menuItem)) }) {
                            Column(modifier = Modifier.padding(8.dp)) {
                                Text(menuItem.name, fontWeight = FontWeight.Bold)
                                Text("\u20b9${menuItem.price}")
                            }
                        }
                    }
                }
            }
        }
        VerticalDivider()
        Column(
            modifier = Modifier
                .weight(0.4f)
                .fillMaxHeight()
                .background(MaterialTheme.colorScheme.surface)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Table Cart",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // totalAmount is read straight from TableOrderUiState; this pane does not add up
                // the listed lines itself.
                Text(
                    "\u20b9${tableOrderState.totalAmount}",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold
                )
            }
            HorizontalDivider()
            Box(modifier = Modifier.weight(1f)) {
                OrderItemsSection(availableCartItems, items, orderVm)
            }
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shadowElevation = 8.dp
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Button(
                        onClick = function1,
                        enabled = existingOrderPlaced,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("Place Order")
                    }
                    if (hasItems) {
                        OutlinedButton(onClick = function2, modifier = Modifier.fillMaxWidth()) {
                            Text("Split Bill")
                        }
                    }
                    TextButton(onClick = function, modifier = Modifier.fillMaxWidth()) {
                        Text("Close")
                    }
                }
            }
        }
    }
}

/**
 * Copies a database menu item into the network MenuItem that addToCart takes. The arguments are
 * positional, so they must follow MenuItem's constructor order; swapping two parameters of the
 * same type would still compile but would swap their values.
 */
fun toMenuItem(entity: MenuItemEntity) = MenuItem(
    entity.id,
    entity.name,
    entity.englishName,
    entity.description,
    entity.price,
    entity.discountPrice,
    entity.isAvailable,
    entity.bogoBuyQuantity,
    entity.bogoGetQuantity,
    entity.parcelChargeAmount,
    entity.parcelChargePerQuantity,
    entity.gstPercentage,
    entity.isGstInclusive,
    entity.imageUrl,
    entity.isFavorite
)
