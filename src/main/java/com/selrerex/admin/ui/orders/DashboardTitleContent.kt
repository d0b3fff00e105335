package com.selrerex.admin.ui.orders

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardUiState

/** Top-bar title: the restaurant name with a fallback. */
@Composable
internal fun DashboardTitleContent(uiState: State<RestaurantDashboardUiState>) {
    // Shows the fixed text "Restaurant" whenever the state holds no restaurant.
    Text(uiState.value.restaurant?.name ?: "Restaurant")
}
