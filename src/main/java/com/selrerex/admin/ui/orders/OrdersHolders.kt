@file:Suppress("UNCHECKED_CAST")

package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.b.c.s
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.staticCompositionLocalOf
import com.selrerex.admin.network.Order
import com.selrerex.admin.ui.viewmodels.ChefUiState
import com.selrerex.admin.ui.viewmodels.ChefViewModel
import shim.composable
import shim.runComposable

// State accessors and composable-lambda holders of the kitchen board (OrdersScreen), as its
// compiled pieces call them (the getters and setters of its remembered states and its
// ComposableSingletons).

internal fun currentUiState(state: State<ChefUiState>): ChefUiState = state.value

internal fun readUiState(state: State<ChefUiState>): ChefUiState = state.value

internal fun setSelectedOrder(state: MutableState<Order?>, order: Order) {
    state.value = order
}

internal fun getOrder(state: MutableState<Order?>): Order? = state.value

internal fun setOrder(state: MutableState<Order?>, order: Order?) {
    state.value = order
}

internal fun getFlag(state: MutableState<Boolean>): Boolean = state.value

internal fun getText(state: MutableState<String>): String = state.value

internal fun setFilterText(state: MutableState<String>, text: String) {
    state.value = text
}

// The link-phone dialog's error; null while there is none.
internal fun getFilterText(state: MutableState<String?>): String? = state.value

internal fun setSearchText(state: MutableState<String?>, message: String) {
    state.value = message
}

// The top bar's More menu.
internal fun isMenuExpanded(state: MutableState<Boolean>): Boolean = state.value

internal fun setMenuExpanded(state: MutableState<Boolean>, expanded: Boolean) {
    state.value = expanded
}

internal fun setExpandFlag(state: MutableState<Boolean>, expanded: Boolean) {
    state.value = expanded
}

// The narrow board's table-orders section, open or closed.
internal fun isLoading(state: MutableState<Boolean>): Boolean = state.value

internal fun clearFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun OrderComposables.getRefreshOrdersButton(): (Composer, Int) -> Unit = refreshOrdersButton

internal fun OrderComposables.getMoreButton(): (Composer, Int) -> Unit = moreButton

// ErrorBanner hands it to the real IconButton.
internal fun OrderComposables.getRetryButton(): @Composable () -> Unit = composable(retryButton)

/** The dismiss label of the selected order's dialog (ClearSelectedOrderContent). */
private object DismissButtonLabel : (`as`, Composer, Int) -> Unit {
    override fun invoke(scope: `as`, composer: Composer, changed: Int) = composer.runComposable { Text("Cancel") }
}

internal object OrdersComposableSingletons {
    fun dismissButtonContent(): (`as`, Composer, Int) -> Unit = DismissButtonLabel

    fun logoutMenuText(): Any = MenuComposables.lambda_3

    fun phoneFieldLabel(): Any = OrderComposables.phoneNumberLabel
}

/** Opens the customer token display of the board's restaurant; the orders screen provides it. */
internal val LocalTokenDisplayLauncher = staticCompositionLocalOf<(() -> Unit)?> { null }

/**
 * The items of the board's More menu: Launch TV Token Display, where the screen offers it, and
 * Logout (LogoutButtonContent). Each closes the menu.
 */
internal class OrdersMenuItemsLambda(
    private val viewModel: ChefViewModel,
    private val menuExpanded: MutableState<Boolean>,
) : Function3<s, Composer, Int, Unit> {
    override fun invoke(scope: s, composer: Composer, changed: Int) {
        composer.runComposable {
            LocalTokenDisplayLauncher.current?.let { launch ->
                DropdownMenuItem(
                    text = composable(MenuComposables.lambda_2),
                    onClick = {
                        menuExpanded.value = false
                        launch()
                    },
                )
            }
        }
        LogoutButtonContent(viewModel, menuExpanded).invoke(scope, composer, changed)
    }
}
