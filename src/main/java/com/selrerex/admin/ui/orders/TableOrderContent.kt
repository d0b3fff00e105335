/*
 * Picks one of two order layouts from the width its box is given, and hands both the same data and
 * callbacks. It reads the current values of the two ui states, so a change in either one
 * recomposes the chosen layout. Each layout also gets a callback that sets expandedState to true.
 * The caller owns that state, and this function only ever writes true to it.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.ui.viewmodels.CartItem
import com.selrerex.admin.ui.viewmodels.CategoryUiState
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.ui.viewmodels.TableOrderUiState
import com.selrerex.admin.ui.viewmodels.TableOrderViewModel

/**
 * This Compose function shows one of the two order layouts, chosen by the available width.
 */

@Composable
internal fun TableOrderContent(
    orderItems: OrderWithItems?,
    cartItems: List<CartItem>,
    showCart: Boolean,
    isEditable: Boolean,
    tableOrderModel: TableOrderViewModel,
    onCheckout: () -> Unit,
    onClose: () -> Unit,
    categoryModel: CategoryViewModel,
    tableOrderState: State<TableOrderUiState>,
    categoryState: State<CategoryUiState>,
    expandedState: MutableState<Boolean>,
    modifier: Modifier
) {
    // BoxWithConstraints measures before it composes its content, so maxWidth is the width this
    // box is allowed after modifier, not the width of the whole screen.
    BoxWithConstraints(modifier) {
        // Expanded width
        if (maxWidth >= 840.dp) {
            // At 840 dp and above, the Material expanded width class, TableOrderLayout is used.
            // For example, a 900 dp box takes this branch, while an 839 dp box falls to the
            // compact one. Here the expand callback is named expandCart.
            TableOrderLayout(
                tableOrderUiState = tableOrderState.value,
                categoryUiState = categoryState.value,
                orderItems = orderItems,
                cartItems = cartItems,
                isEditable = isEditable,
                showTakeoutConfirmation = showCart,
                tableOrderViewModel = tableOrderModel,
                categoryViewModel = categoryModel,
                onCheckout = onCheckout,
                onBack = onClose,
                expandCart = remember {
                    { expandedState.value = true }
                }
            )
        } else { // Compact width
            // Below 840 dp, TableOrderTotalLayout gets the same arguments, except that the
            // callback goes in as expandFindItems. remember keeps one lambda per branch across
            // recompositions, so each layout receives the same instance each time.
            TableOrderTotalLayout(
                tableOrderUiState = tableOrderState.value,
                categoryUiState = categoryState.value,
                orderItems = orderItems,
                cartItems = cartItems,
                isEditable = isEditable,
                showTakeoutConfirmation = showCart,
                tableOrderViewModel = tableOrderModel,
                categoryViewModel = categoryModel,
                onCheckout = onCheckout,
                onBack = onClose,
                expandFindItems = remember {
                    { expandedState.value = true }
                }
            )
        }
    }
}
