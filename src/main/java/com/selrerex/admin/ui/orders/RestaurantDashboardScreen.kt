package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.ui.viewmodels.ReportsViewModel
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import shim.composableWithReceiver

/**
 * A restaurant's dashboard: the view models of the restaurant and the selected tab, handed to
 * DashboardScaffold, which lays out the top bar, the tabs and the selected tab's screen by the
 * window's width.
 */
@Composable
fun RestaurantDashboardScreen(navController: NavController, restaurantId: String) {
    val viewModel: RestaurantDashboardViewModel = koinInject { parametersOf(restaurantId) }
    val categoryViewModel: CategoryViewModel = koinInject { parametersOf(restaurantId) }
    val reportsViewModel: ReportsViewModel = koinInject { parametersOf(restaurantId) }
    val uiState = viewModel.uiState.collectAsState()
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }

    BoxWithConstraints(
        modifier = Modifier.fillMaxSize(),
        content = composableWithReceiver<BoxWithConstraintsScope>(
            DashboardScaffold(uiState, navController, viewModel, selectedTab, categoryViewModel, restaurantId, reportsViewModel)
        )
    )
}
