/*
 * Fills the top bar's actions row. When the UI state holds a restaurant, it shows a ToggleRow
 * bound to that restaurant's isOpen flag and to the view model's toggleRestaurantStatus.
 * LanguagePickerPreview always follows, and each is trailed by an 8 dp gap.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardUiState
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardViewModel

/** Top-bar actions: the open/close switch while a restaurant is present, then the trailing action. */
@Composable
internal fun DashboardStatusContent(
    uiState: State<RestaurantDashboardUiState>,
    viewModel: RestaurantDashboardViewModel
) {
    // Holding the restaurant in a local lets the null check smart-cast it for the isOpen access.
    val restaurant = uiState.value.restaurant
    if (restaurant != null) {
        ToggleRow(restaurant.isOpen, uiState.value.isTogglingStatus, viewModel::toggleRestaurantStatus)
        Spacer(modifier = Modifier.width(8.dp))
    }

    LanguagePickerPreview()
    Spacer(modifier = Modifier.width(8.dp))
}
