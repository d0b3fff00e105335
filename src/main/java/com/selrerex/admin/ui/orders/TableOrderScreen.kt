/*
 * Lays out a top app bar above the order body in one column. The bar's title shows the table name,
 * its navigation slot holds the Back button, and its actions slot holds Checkout, which appears
 * only while orderItems is non-null. The body fills the height left below the bar and receives the
 * states, view models and callbacks passed in, several of them under other names.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.c
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.ui.viewmodels.CartItem
import com.selrerex.admin.ui.viewmodels.CategoryUiState
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.ui.viewmodels.TableOrderUiState
import com.selrerex.admin.ui.viewmodels.TableOrderViewModel

/**
 * This Compose function shows the top bar with the order header and its actions above the
 * table order content.
 */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TableOrderScreen(
    tableEntity: TableEntity,
    onBack: () -> Unit,
    orderItems: OrderWithItems?,
    onCheckout: () -> Unit,
    cartItems: List<CartItem>,
    isEditing: Boolean,
    showTakeoutConfirmation: Boolean,
    tableOrderViewModel: TableOrderViewModel,
    onPlaceOrder: () -> Unit,
    categoryViewModel: CategoryViewModel,
    tableOrderState: State<TableOrderUiState>,
    categoryState: State<CategoryUiState>,
    firstSheetIsExpanded: MutableState<Boolean>
) {

    // The bar comes first, so it sits above the body. The body's weight of 1f makes it take all
    // the height the bar leaves. isEditing reaches the body as showCart, showTakeoutConfirmation
    // reaches it as isEditable, and onPlaceOrder becomes its onClose.
    Column(modifier = Modifier.c()) {
        // The bar's container is colorScheme.r at half alpha (0.5f), so whatever lies behind the
        // bar shows through.
        TopAppBar(
            // Header
            title = {
                ManageOrderHeader(tableEntity)
            },
            // Navigation
            navigationIcon = {
                ActionButtonContent {
                    // The header's Back button calls onBack directly. The body's own back action
                    // is onPlaceOrder instead.
                    onBack()
                }
            },
            // Actions
            actions = {
                OrderSummaryContent(orderItems) {
                    // Checkout in the bar calls the same onCheckout that the body also receives,
                    // so both lead to one handler.
                    onCheckout()
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.r.copy(alpha = 0.5f)
            )
        )

        // Body
        TableOrderContent(
            orderItems = orderItems,
            cartItems = cartItems,
            showCart = isEditing,
            isEditable = showTakeoutConfirmation,
            tableOrderModel = tableOrderViewModel,
            onCheckout = onCheckout,
            onClose = onPlaceOrder,
            categoryModel = categoryViewModel,
            tableOrderState = tableOrderState,
            categoryState = categoryState,
            expandedState = firstSheetIsExpanded,
            modifier = Modifier.weight(1f)
        )
    }
}
