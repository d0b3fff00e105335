/*
 * Puts the table order screen inside a Surface and passes every argument on unchanged, under the
 * same names. It adds no state or logic of its own, so its parameter list has to stay in step with
 * TableOrderScreen's. Any renaming of flags and callbacks happens only one level down.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.c
import androidx.compose.material3.Surface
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
 * Surface that holds the table order screen and hands it the states, view models and callbacks.
 */

@Composable
internal fun TableOrderScreenWrapper(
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

    // The Surface draws the material container behind the whole screen and sets its content
    // colour. Modifier.c() is its only modifier.
    Surface(
        modifier = Modifier
            .c()
    ) {
        // Each State and MutableState is passed on as the object itself rather than its value.
        // This lets the screen below read the latest values and write firstSheetIsExpanded.
        TableOrderScreen(
            tableEntity = tableEntity,
            onBack = onBack,
            orderItems = orderItems,
            onCheckout = onCheckout,
            cartItems = cartItems,
            isEditing = isEditing,
            showTakeoutConfirmation = showTakeoutConfirmation,
            tableOrderViewModel = tableOrderViewModel,
            onPlaceOrder = onPlaceOrder,
            categoryViewModel = categoryViewModel,
            tableOrderState = tableOrderState,
            categoryState = categoryState,
            firstSheetIsExpanded = firstSheetIsExpanded
        )
    }
}
