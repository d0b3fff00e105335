package com.selrerex.admin.ui.orders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.ui.viewmodels.TableOrderViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * A table's order, full screen over the Tables screen: TableOrderScreenWrapper with the table's
 * view models. [onCheckout] settles the bill of the placed order.
 */
@Composable
internal fun TableOrderDialog(table: TableEntity, order: OrderWithItems?, onDismiss: () -> Unit, onCheckout: () -> Unit) {
    val tableOrderViewModel: TableOrderViewModel = koinInject { parametersOf(table.restaurantId, table) }
    val categoryViewModel: CategoryViewModel = koinInject { parametersOf(table.restaurantId) }
    val tableOrderState = tableOrderViewModel.uiState.collectAsState()
    val categoryState = categoryViewModel.uiState.collectAsState()
    val cartExpanded = remember { mutableStateOf(false) }
    // The stored order is read again whenever its items change: a placed round is saved (order first, its
    // items second) only after the submit returns, so the read at onPlaceOrder alone can miss it.
    LaunchedEffect(table.id, order?.items?.map { it.id }) { tableOrderViewModel.loadActiveOrder() }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        TableOrderScreenWrapper(
            tableEntity = table,
            onBack = onDismiss,
            orderItems = tableOrderState.value.activeOrder ?: order,
            onCheckout = onCheckout,
            cartItems = tableOrderState.value.cartItems,
            isEditing = false,
            showTakeoutConfirmation = false,
            tableOrderViewModel = tableOrderViewModel,
            // After a submit the placed order is read back (and again once its stored items change, above).
            onPlaceOrder = { tableOrderViewModel.loadActiveOrder() },
            categoryViewModel = categoryViewModel,
            tableOrderState = tableOrderState,
            categoryState = categoryState,
            firstSheetIsExpanded = cartExpanded,
        )
    }
}
