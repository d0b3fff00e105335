/*
 * Emits one tab per cart, selecting the tab whose position equals index; clicking a tab activates
 * that cart by its id, so selection is by position but activation by id.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.selrerex.admin.ui.viewmodels.CounterUiState
import com.selrerex.admin.ui.viewmodels.CounterViewModel

@Composable
internal fun CartSelector(state: CounterUiState, index: Int, viewModel: CounterViewModel) {
    state.carts.forEachIndexed { i, cart ->
        val selected = index == i
        Tab(
            selected = selected,
            onClick = { viewModel.setActiveCart(cart.id) },
            text = { Text("Cart ${cart.id}") }
        )
    }
}
