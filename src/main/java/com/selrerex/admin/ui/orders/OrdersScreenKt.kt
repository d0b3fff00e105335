/*
 * Renders a store's order management screen from a ChefViewModel resolved through Koin, whose
 * uiState supplies every order list, the loading flag, the error text and the login-navigation
 * flag. OrdersScreen owns the selected order: order clicks passed down from it set that value, and
 * a non-null value opens a dialog for linking a customer phone to the order. The boards are laid
 * out as side-by-side grids or as tabbed lists, and each one reads the same ChefUiState and sends
 * its actions to the same view model. When the state asks for login, the screen clears the back
 * stack, navigates to login and then reports completion back to the view model.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.selrerex.admin.network.Order
import com.selrerex.admin.network.OrderItem
import com.selrerex.admin.ui.navigation.Route.CustomerTokenDisplayRoute
import com.selrerex.admin.ui.navigation.Route.LoginRoute
import com.selrerex.admin.ui.viewmodels.ChefUiState
import com.selrerex.admin.ui.viewmodels.ChefViewModel
import kotlinx.coroutines.launch
import shim.columnContent
import shim.composable
import shim.composable1
import shim.composableWithReceiver
import shim.lazyGridItemContent
import shim.lazyItemContent
import shim.lazySingleItemContent
import shim.rowContent
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * Entry point for one store's orders. showTopBar chooses between a Scaffold with a top bar, menu
 * and token display launcher, and the bare OrdersLayout with none of these.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrdersScreen(
    navController: NavHostController,
    storeId: String,
    showTopBar: Boolean = true,
) {
    // parametersOf(storeId) hands the store id to the view model's Koin definition, so the
    // resolved ChefViewModel is built for the store passed in.
    val viewModel = koinInject<ChefViewModel> { parametersOf(storeId) }

    // The State holder is kept alongside the delegated value because the top bar and list lambdas
    // receive the holder itself and read its current value, rather than a snapshot captured at
    // this composition.
    val uiStateHolder = viewModel.uiState.collectAsState()
    val uiState by uiStateHolder

    // Null means no dialog is shown. Any order put here opens the link-phone dialog below, and
    // both Cancel and dismissing set it back to null.
    val selectedOrder = remember { mutableStateOf<Order?>(null) }

    // These values are remembered inside the branch, so they are dropped when the dialog closes.
    // Reopening it for any order starts with empty text, no error and an enabled Submit button.
    if (selectedOrder.value != null) {
        val phoneState = remember { mutableStateOf("") }
        val loadingState = remember { mutableStateOf(false) }
        val errorState = remember { mutableStateOf<String?>(null) }
        // This scope belongs to the dialog branch, so any submit still running is cancelled when
        // the dialog leaves composition.
        val scope = rememberCoroutineScope()

        // Submit links the typed phone to the order and closes the dialog once linked.
        AlertDialog(
            onDismissRequest = { selectedOrder.value = null },
            confirmButton = composable(LinkPhoneDialogContent(scope, phoneState, errorState, loadingState, viewModel, selectedOrder)),
            dismissButton = {
                TextButton(onClick = { selectedOrder.value = null }, content = rowContent(OrderComposables.cancelButton))
            },
            title = composable(OrderComposables.linkCustomerPhoneButton),
            text = composable(LoyaltyPhoneContent(phoneState, errorState)),
        )
    }

    // Keyed on the flag, so the effect restarts only when navigateToLogin changes. A false value
    // does nothing, and a true value navigates once and then calls onLoginNavigationComplete.
    LaunchedEffect(uiState.navigateToLogin) {
        if (uiState.navigateToLogin) {
            navController.navigate(LoginRoute.route) {
                // popUpTo(0) with inclusive removes every entry from the back stack, so Back on
                // the login screen cannot return here.
                popUpTo(0) { inclusive = true }
            }
            viewModel.onLoginNavigationComplete()
        }
    }

    if (showTopBar) {
        // The open or closed state of the More menu is held here and handed to the top bar, so it
        // survives recompositions of the bar.
        val showMenu = remember { mutableStateOf(false) }

        // The top bar (title with the role, Refresh, the More menu) and the boards below it; the
        // menu's Launch TV Token Display opens this restaurant's token display.
        CompositionLocalProvider(LocalTokenDisplayLauncher provides { navController.navigate(CustomerTokenDisplayRoute.withRestaurantId(storeId)) }) {
            Scaffold(
                topBar = composable(OrdersDialogLambda(uiStateHolder, viewModel, showMenu)),
                content = composable1(OrderListLambda(viewModel, uiStateHolder, selectedOrder)),
            )
        }
    } else {
        // Without the top bar, only the boards are drawn and no LocalTokenDisplayLauncher is
        // provided.
        OrdersLayout(
            uiState = uiState,
            viewModel = viewModel,
            onOrderClick = { selectedOrder.value = it },
            modifier = Modifier,
        )
    }
}

/**
 * BoxWithConstraints exposes the available width so that ResponsiveOrdersContent can pick the
 * layout. The click callback is adapted to take a nullable order, and a null order is ignored.
 */
@Composable
internal fun OrdersLayout(
    uiState: ChefUiState,
    viewModel: ChefViewModel,
    onOrderClick: (Order) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Wide screens (840dp and up) show the boards side by side, narrower ones use tabs.
    BoxWithConstraints(
        modifier = modifier.fillMaxSize(),
        content = composableWithReceiver(ResponsiveOrdersContent(uiState, viewModel) { it?.let(onOrderClick) }),
    )
}

/**
 * Two-pane layout. Active orders get 0.6 of the width left after the divider and completed orders
 * get 0.4, and each pane is an adaptive grid with columns at least 340dp wide. Example with
 * 1400dp: the active pane is about 840dp, minus 32dp padding gives 808, and (808+16)/(340+16) = 2
 * columns. The completed pane is about 560dp, minus 32 gives 528, and (528+16)/356 = 1 column.
 */
@Composable
internal fun OrderColumns(
    uiState: ChefUiState,
    viewModel: ChefViewModel,
    onOrderClick: (Order) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.weight(0.6f).fillMaxHeight().padding(16.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Active Orders",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.headlineMedium,
                )
                // The spinner sits next to the heading, so a reload shows progress without hiding
                // the grid.
                if (uiState.isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp))
                }
            }
            Spacer(Modifier.height(16.dp))
            ErrorBanner(
                error = uiState.error,
                onRetry = { viewModel.refreshOrders() },
            )
            LazyVerticalGrid(
                columns = GridCells.Adaptive(340.dp),
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Each section, heading included, is emitted only when its list is non-empty, so
                // an empty list leaves no stray heading.
                if (uiState.tableOrders.isNotEmpty()) {
                    // Spanning maxLineSpan makes each section heading fill a whole row, however
                    // many columns fit.
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        Text(text = "Table Orders", style = MaterialTheme.typography.titleMedium)
                    }
                    // Keys carry a per-section prefix ("tbl-", "in-", "tk-"). An order id that
                    // appears in two lists of the same grid therefore still gets a distinct key,
                    // and a lazy grid needs every key to be unique.
                    items(
                        count = uiState.tableOrders.size,
                        key = { "tbl-" + uiState.tableOrders[it].id },
                        contentType = ServedOrderIndexMapper({ null }, uiState.tableOrders),
                        itemContent = lazyGridItemContent(ServedOrdersGridItem(uiState.tableOrders, uiState, viewModel, onOrderClick)),
                    )
                }
                if (uiState.incomingOrders.isNotEmpty()) {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        Text(text = "Incoming Orders", style = MaterialTheme.typography.titleMedium)
                    }
                    items(
                        count = uiState.incomingOrders.size,
                        key = { "in-" + uiState.incomingOrders[it].id },
                        contentType = PendingOrderIndexMapper({ null }, uiState.incomingOrders),
                        itemContent = lazyGridItemContent(PendingOrdersGridItem(uiState.incomingOrders, uiState, viewModel, onOrderClick)),
                    )
                }
                if (uiState.tokenAssignedOrders.isNotEmpty()) {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        Text(text = "Token Orders", style = MaterialTheme.typography.titleMedium)
                    }
                    items(
                        count = uiState.tokenAssignedOrders.size,
                        key = { "tk-" + uiState.tokenAssignedOrders[it].id },
                        contentType = ActiveOrderIndexMapper({ null }, uiState.tokenAssignedOrders),
                        itemContent = lazyGridItemContent(ActiveOrdersGridItem(uiState.tokenAssignedOrders, uiState, viewModel, onOrderClick)),
                    )
                }
            }
        }

        VerticalDivider(modifier = Modifier.padding(vertical = 24.dp))

        Column(
            modifier = Modifier
                .weight(0.4f)
                .fillMaxHeight()
                .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f))
                .padding(16.dp),
        ) {
            Text(
                text = "Completed Orders",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.headlineMedium,
            )
            Spacer(Modifier.height(16.dp))
            LazyVerticalGrid(
                columns = GridCells.Adaptive(340.dp),
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // There is no emptiness check here. With no completed orders, the pane shows its
                // heading over an empty grid.
                items(
                    count = uiState.completedOrders.size,
                    key = { "cp-" + uiState.completedOrders[it].id },
                    contentType = ReadyOrderIndexMapper({ null }, uiState.completedOrders),
                    itemContent = lazyGridItemContent(ReadyOrdersGridItem(uiState.completedOrders, uiState, viewModel, onOrderClick)),
                )
            }
        }
    }
}

/**
 * Narrow-screen layout. The TabRow's selection follows pagerState.currentPage, so swiping the
 * pager also moves the tab indicator, and tapping a tab scrolls the pager.
 */
@Composable
internal fun OrderTabs(
    uiState: ChefUiState,
    viewModel: ChefViewModel,
    onOrderClick: (Order) -> Unit,
) {
    // The page count must match the size of tabs. Page 0 shows pending orders and page 1
    // completed ones (RefreshButtonBar).
    val pagerState = rememberPagerState(pageCount = { 2 })
    // animateScrollToPage suspends, so tab clicks launch it in this composition-bound scope.
    val scope = rememberCoroutineScope()
    val tabs = listOf("Pending", "Completed")

    Column(modifier = Modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = pagerState.currentPage) {
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text(text = title) },
                )
            }
        }
        // weight(1f) gives the pager all of the height left below the tabs.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            pageContent = pagerPageContent(RefreshButtonBar(uiState, viewModel, onOrderClick)),
        )
    }
}

/**
 * Single list of pending work: a collapsible table section, then incoming orders, then token
 * orders. isRefreshing is cleared whenever loading finishes, and it feeds the rule for when the
 * full-screen spinner replaces the list.
 */
@Composable
fun OrderBoard(
    uiState: ChefUiState,
    viewModel: ChefViewModel,
    onOrderClick: (Order) -> Unit,
    onRefresh: () -> Unit,
) {
    var isRefreshing by remember { mutableStateOf(false) }
    // The table section starts collapsed and returns to collapsed whenever this board leaves
    // composition and is composed again.
    val isTableSectionExpanded = remember { mutableStateOf(false) }

    // Runs on each change of isLoading. Every transition to not loading clears isRefreshing.
    LaunchedEffect(uiState.isLoading) {
        if (!uiState.isLoading) {
            isRefreshing = false
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            ErrorBanner(
                error = uiState.error,
                onRetry = onRefresh,
            )

            // The centred spinner appears only while loading, when no refresh is marked and all
            // three pending lists are empty. Example: on a first load with nothing fetched yet,
            // the spinner shows. If any list already has items, the list stays visible during the
            // load. completedOrders does not take part in this check.
            if (uiState.isLoading && !isRefreshing && uiState.incomingOrders.isEmpty() && uiState.tokenAssignedOrders.isEmpty() && uiState.tableOrders.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            } else {
                // weight(1f) lets the list take the height left under the error banner.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    if (uiState.tableOrders.isNotEmpty()) {
                        // The header is shown whenever table orders exist and is handed the
                        // expanded state. The table rows below it are emitted only while that
                        // state is true.
                        item(content = lazySingleItemContent(OrderTableHeaderLambda(uiState, isTableSectionExpanded)))
                        if (isTableSectionExpanded.value) {
                            items(
                                count = uiState.tableOrders.size,
                                key = { "tbl-" + uiState.tableOrders[it].id },
                                contentType = HighlightedOrderIndexMapper({ null }, uiState.tableOrders),
                                itemContent = lazyItemContent(LazyHighlightedOrderItemContent(uiState.tableOrders, uiState, viewModel, onOrderClick)),
                            )
                        }
                    }
                    if (uiState.incomingOrders.isNotEmpty()) {
                        item {
                            Text(text = "Incoming Orders", style = MaterialTheme.typography.titleMedium)
                        }
                        // As in OrdersLayout, the row content reports a nullable order, and null
                        // is skipped before onOrderClick is called.
                        items(
                            count = uiState.incomingOrders.size,
                            key = { "in-" + uiState.incomingOrders[it].id },
                            contentType = DeliveredOrderIndexMapper({ null }, uiState.incomingOrders),
                            itemContent = lazyItemContent(OrderRowContent(uiState.incomingOrders, uiState, viewModel) { it?.let(onOrderClick) }),
                        )
                    }
                    if (uiState.tokenAssignedOrders.isNotEmpty()) {
                        item {
                            Text(text = "Token Orders", style = MaterialTheme.typography.titleMedium)
                        }
                        items(
                            count = uiState.tokenAssignedOrders.size,
                            key = { "tk-" + uiState.tokenAssignedOrders[it].id },
                            contentType = CancelledOrderIndexMapper({ null }, uiState.tokenAssignedOrders),
                            itemContent = lazyItemContent(LazyOrderItemContent(uiState.tokenAssignedOrders, uiState, viewModel, onOrderClick)),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lists completed orders under the shared error banner. Unlike OrderBoard, it has no spinner and
 * no section headings, so an empty list shows only the banner, if there is an error.
 */
@Composable
fun CompletedOrderBoard(
    uiState: ChefUiState,
    viewModel: ChefViewModel,
    onOrderClick: (Order) -> Unit,
    onRefresh: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            ErrorBanner(
                error = uiState.error,
                onRetry = onRefresh,
            )

            LazyColumn(
                contentPadding = PaddingValues(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The "cp-" keys keep completed rows distinct within this list, using the same
                // prefix as the completed grid in OrderColumns.
                items(
                    count = uiState.completedOrders.size,
                    key = { "cp-" + uiState.completedOrders[it].id },
                    contentType = CompletedOrderIndexMapper({ null }, uiState.completedOrders),
                    itemContent = orderListItemContent(OrderListItemContent(uiState.completedOrders, uiState, viewModel, onOrderClick)),
                )
            }
        }
    }
}

@Composable
private fun ErrorBanner(error: String?, onRetry: () -> Unit) {
    // A null or empty error draws nothing at all, so callers can pass uiState.error without
    // checking it first.
    if (!error.isNullOrEmpty()) {
        // Any message containing "Offline" in any letter case, for example "Network offline",
        // switches to the light orange container. All other messages use the theme's error
        // container.
        val isOffline = error.contains("Offline", ignoreCase = true)
        val containerColor = if (isOffline) Color(0xFFFFF3E0) else MaterialTheme.colorScheme.errorContainer

        // The banner's row: the error icon (orange when offline), the message and Retry.
        Surface(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            shape = MaterialTheme.shapes.small,
            color = containerColor,
            content = composable(ErrorBanner(isOffline, error, onRetry)),
        )
    }
}

/**
 * Shared order card. Every action callback defaults to null, so a caller that passes none gets a
 * card showing only the header, the table line and the details.
 */
@Composable
fun OrderCard(
    order: Order,
    userRole: String = "OWNER",
    isHighlighted: Boolean = false,
    onDismissHighlight: (() -> Unit)? = null,
    onConfirmPayment: (() -> Unit)? = null,
    onSetItemStatus: ((OrderItem, String) -> Unit)? = null,
    onMarkOrderReady: (() -> Unit)? = null,
    onCancelOrder: (() -> Unit)? = null,
    onCancelOrderItem: ((OrderItem) -> Unit)? = null,
    onReopenOrder: (() -> Unit)? = null,
    onPrintReceipt: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // An order counts as a table order either by its type, compared without regard to case, or by
    // a non-empty tableIdentifier. For example, type "parcel" with table "T4" still shows its
    // table line.
    val isTableOrder = order.orderType.equals("table_order", ignoreCase = true) || !order.tableIdentifier.isNullOrEmpty()

    // Colour is chosen from the lowercased type, and any type not listed falls back to the theme's
    // primary colour.
    val accentColor = when (order.orderType.lowercase()) {
        "parcel" -> Color.Blue
        "kiosk" -> Color.Yellow
        "table_order" -> Color.Cyan
        else -> MaterialTheme.colorScheme.primary
    }

    // The card stays clickable even when onClick is null, in which case a tap does nothing.
    // Highlighted cards are raised from 4dp to 8dp elevation.
    Card(
        modifier = Modifier.fillMaxWidth().clickable { onClick?.invoke() },
        elevation = CardDefaults.cardElevation(
            defaultElevation = if (isHighlighted) 8.dp else 4.dp,
        ),
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "#${order.id}",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(text = order.orderType.uppercase(), color = accentColor)
            }
            if (isTableOrder) {
                // A table order whose tableIdentifier is null shows no table line, because the let
                // skips it.
                order.tableIdentifier?.let { Text(text = it) }
            }
            // The highlight flag and its dismissal, along with the per-item status and cancel
            // callbacks, are passed on to OrderCardDetails, which draws the order's contents.
            OrderCardDetails(order, isHighlighted, onDismissHighlight, onSetItemStatus, onCancelOrderItem)
            // Each action button appears only when its callback is non-null; each board passes
            // the actions its orders allow.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                onMarkOrderReady?.let { TextButton(onClick = it) { Text("Ready") } }
                // Paid is hidden for orders that are already paid, even when onConfirmPayment is
                // supplied.
                if (!order.isPaid) onConfirmPayment?.let { TextButton(onClick = it) { Text("Paid") } }
                onCancelOrder?.let { TextButton(onClick = it) { Text("Cancel") } }
                onPrintReceipt?.let { TextButton(onClick = it) { Text("Print") } }
                onReopenOrder?.let { TextButton(onClick = it) { Text("Reopen") } }
            }
        }
    }
}

/**
 * Tappable summary card for the table section, drawn in the same light orange as the offline
 * banner. A tap calls onClick with no argument, so the caller owns and flips whatever isSelected
 * reflects.
 */
@Composable
fun CountBadge(count: Int, isSelected: Boolean, onClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable { onClick() },
        colors = CardDefaults.cardColors(containerColor = Color(0xFFFFF3E0)),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        // "Table Orders (N Active)" with an icon that shows whether the section is expanded.
        content = columnContent(TableOrdersSection(isSelected, count)),
    )
}
