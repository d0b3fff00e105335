/*
 * Renders the restaurant dashboard body: an optional navigation rail of tabs next to a content
 * column that stacks a subscription banner, a promotion slideshow and the screen for the selected
 * tab. The selected tab is an index held in a shared MutableState. Rail clicks and the banner's
 * upgrade action write that index, and the content column reads it back through DashboardScreen2
 * helpers on each recomposition. The screen is picked by matching the tab's title string, so
 * titles in tabs must equal the when branches exactly. Callbacks from the Settings screen use the
 * NavController to open customer tokens, inventory or the login screen.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.selrerex.admin.ui.dialogs.PromotionBannerSlideshow
import com.selrerex.admin.ui.menu.screens.MenuScreen
import com.selrerex.admin.ui.navigation.Route.CustomerTokenDisplayRoute
import com.selrerex.admin.ui.navigation.Route.InventoryRoute
import com.selrerex.admin.ui.orders.staff.SettingsScreen
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.ui.viewmodels.ReportsViewModel
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardUiState
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardViewModel

/**
 * Holds the dashboard's state and dependencies, so the caller can invoke it like a composable,
 * passing the enclosing scaffold's padding.
 */
internal class DashboardSectionContent(
    private val showTabBar: Boolean,
    private val tabs: List<BottomNavigationItem>,
    private val selectedTabState: MutableState<Int>,
    private val uiState: State<RestaurantDashboardUiState>,
    private val categoryViewModel: CategoryViewModel,
    private val navController: NavController,
    private val restaurantId: String,
    private val reportsViewModel: ReportsViewModel,
    private val dashboardViewModel: RestaurantDashboardViewModel,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Padding is applied before fillMaxSize, so the rail and the content stay inside the
        // scaffold's insets.
        Row(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
            // With showTabBar false there is no rail or divider. The selection can then change
            // only through the subscription banner's upgrade action, but the column still renders
            // whichever tab the state holds.
            if (showTabBar) {
                NavigationRail(
                    modifier = Modifier.fillMaxHeight(),
                    containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
                ) {
                    // Each rail item compares its position with the stored index, so exactly one
                    // item is highlighted when the index is in range.
                    tabs.forEachIndexed { index, tab ->
                        NavigationRailItem(
                            selected = DashboardScreen2.getIntValue(selectedTabState) == index,
                            onClick = { DashboardScreen2.setIntValue(selectedTabState, index) },
                            icon = { Icon(imageVector = tab.icon, contentDescription = tab.title) },
                            label = { Text(text = tab.title) },
                        )
                    }
                }
                VerticalDivider()
            }

            Column(modifier = Modifier.weight(1f).fillMaxHeight()) {
                // Clamps a stale or out-of-range index into the tab list. For example, a stored 7
                // with five tabs becomes 4, and a stored -1 becomes 0.
                val safeIndex =
                    DashboardScreen2
                        .getIntValue(
                            selectedTabState,
                        ).coerceIn(0, tabs.lastIndex)
                // A null title matches no branch below, so the content Box is left empty.
                val currentTabTitle = tabs.getOrNull(safeIndex)?.title

                val restaurant = DashboardScreen2.uiStateOf(uiState).restaurant
                // Recomputed only when the restaurant changes.
                val subscriptionState =
                    remember(restaurant) {
                        DashboardScreen2.subscriptionStateOf(DashboardScreen2.uiStateOf(uiState).restaurant)
                    }

                // The banner is shown only when subscriptionStateOf returns a non-null state for
                // the current restaurant.
                if (subscriptionState != null) {
                    // Upgrading switches the dashboard to the Settings tab in place, without
                    // navigating away.
                    DashboardScreen2.SubscriptionBanner(
                        state = subscriptionState,
                        onUpgradeClick = { selectSettingsTab(tabs, selectedTabState) },
                    )
                }

                // The Till and Settings screens get the full height without the slideshow. Every
                // other title, including null, shows it.
                if (currentTabTitle != "Till" && currentTabTitle != "Settings") {
                    PromotionBannerSlideshow(
                        banners = DashboardScreen2.uiStateOf(uiState).banners,
                    )
                }

                Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                    // The titles are compared case-sensitively. A tab whose title has no branch
                    // here renders nothing.
                    when (currentTabTitle) {
                        "Orders" -> {
                            // This branch requires the NavController to be a NavHostController at
                            // runtime. The cast throws otherwise.
                            OrdersScreen(
                                navController = navController as NavHostController,
                                storeId = restaurantId,
                                showTopBar = true,
                            )
                        }

                        "Tables" -> {
                            TablesScreen(
                                restaurantId = restaurantId,
                                categoryViewModel = categoryViewModel,
                            )
                        }

                        "Counter" -> {
                            // Reads the restaurant again from the latest state. A null value shows
                            // a centred spinner until the restaurant has loaded.
                            val currentRestaurant = DashboardScreen2.uiStateOf(uiState).restaurant
                            if (currentRestaurant != null) {
                                CounterScreen(
                                    navController = navController,
                                    restaurant = currentRestaurant,
                                    categoryViewModel = categoryViewModel,
                                )
                            } else {
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    CircularProgressIndicator()
                                }
                            }
                        }

                        "Reports" -> {
                            ReportsScreen(
                                restaurantId = restaurantId,
                                viewModel = reportsViewModel,
                            )
                        }

                        "Inventory" -> {
                            InventoryForm(restaurantId, null)
                        }

                        "Menu" -> {
                            MenuScreen(
                                categoryViewModel = categoryViewModel,
                                navController = navController,
                            )
                        }

                        "Till" -> {
                            TillScreen(restaurantId, null)
                        }

                        "Settings" -> {
                            Box(modifier = Modifier.fillMaxSize()) {
                                SettingsScreen(
                                    restaurantId = restaurantId,
                                    viewModel = dashboardViewModel,
                                    onNavigateToCustomerTokens = {
                                        navigateToCustomerTokens(navController, restaurantId)
                                    },
                                    onNavigateToEmployeeLogins =
                                        { navigateToLogin(navController) },
                                    onNavigateToInventory = {
                                        navigateToInventory(navController, restaurantId)
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up Settings by title rather than by position. With tabs [Orders, Tables, Settings] the
     * index is 2. If no Settings tab exists, indexOfFirst returns -1 and the selection stays
     * unchanged.
     */
    private fun selectSettingsTab(
        tabs: List<BottomNavigationItem>,
        selectedTabState: MutableState<Int>,
    ) {
        val settingsIndex = tabs.indexOfFirst { it.title == "Settings" }
        if (settingsIndex != -1) {
            DashboardScreen2.setIntValue(selectedTabState, settingsIndex)
        }
    }

    /**
     * Pushes the restaurant's customer token route onto the back stack, so Back returns to the
     * dashboard.
     */
    private fun navigateToCustomerTokens(
        navController: NavController,
        restaurantId: String,
    ) {
        val route = CustomerTokenDisplayRoute.withRestaurantId(restaurantId)
        navController.navigate(route)
    }

    private fun navigateToLogin(navController: NavController) {
        // Because the back stack is emptied, pressing Back on the login screen cannot return to
        // this dashboard.
        navController.navigate("login_screen") {
            // Clears the whole back stack before showing the login screen.
            popUpTo(0) {
                inclusive = true
            }
        }
    }

    /**
     * Like the customer token navigation, this pushes a route built from restaurantId and leaves
     * the dashboard on the back stack.
     */
    private fun navigateToInventory(
        navController: NavController,
        restaurantId: String,
    ) {
        val route = InventoryRoute.withRestaurantId(restaurantId)
        navController.navigate(route)
    }
}
