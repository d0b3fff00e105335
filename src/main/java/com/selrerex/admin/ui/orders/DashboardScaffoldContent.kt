/*
 * Builds the dashboard's top bar from three slot composables, handing each only what it needs from
 * the shared UI state, navigator and view model.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.f.h
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardUiState
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardViewModel

/** Dashboard top bar: restaurant name, navigation icon and status actions. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DashboardScaffoldContent(
    uiState: State<RestaurantDashboardUiState>,
    navigator: h,
    viewModel: RestaurantDashboardViewModel
) {
    // The State object itself is passed down, so its value is read only inside the title and
    // actions slots.
    TopAppBar(
        title = { DashboardTitleContent(uiState) },
        navigationIcon = { DashboardBackAction(navigator) },
        actions = { DashboardStatusContent(uiState, viewModel) }
    )
}
