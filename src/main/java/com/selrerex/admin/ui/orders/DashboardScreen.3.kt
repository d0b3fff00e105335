/*
 * Builds the dashboard for one restaurant: a top bar with the restaurant name and role, an
 * overflow menu that opens the restaurant screen or logs out, and a bottom bar whose tabs depend
 * on the stored role. Both view models are injected with the restaurant id as a parameter. The
 * dashboard view model's state only feeds the title, and the category view model is handed to the
 * Tables content. The selected tab is an index into the role-specific tab list, and the body picks
 * its content by matching that tab's title.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.ui.navigation.Route.LoginRoute
import com.selrerex.admin.ui.navigation.routes.RestaurantRoute
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardScreen(navController: NavController, restaurantId: String) {
    // Each view model receives the restaurant id at construction, and collecting uiState
    // recomposes the title once the restaurant loads.
    val viewModel: RestaurantDashboardViewModel = koinInject { parametersOf(restaurantId) }
    val uiState by viewModel.uiState.collectAsState()
    val categoryViewModel: CategoryViewModel = koinInject { parametersOf(restaurantId) }
    // The index starts at 0, so a chef lands on Orders and every other role on Tables. Because the
    // role and tab list are remembered, the list keeps its length and the index stays in range.
    var selectedTab by remember { mutableIntStateOf(0) }
    var menuExpanded by remember { mutableStateOf(false) }
    // Without a stored role the dashboard falls back to the staff view
    val userRole = remember { TokenManager.getUserRole() ?: "STAFF" }

    val ordersTab = ChefBottomNavItem("Orders", Icons.Filled.ShoppingCart)
    val tablesTab = ChefBottomNavItem("Tables", Icons.Filled.Dashboard)
    // Chefs only get the Orders tab
    val tabs = remember {
        // Only the exact string "CHEF" narrows the list. "OWNER", "STAFF" or any other value gets
        // [Tables, Orders], so index 1 means Orders there.
        if (userRole == "CHEF") {
            listOf(ordersTab)
        } else {
            listOf(tablesTab, ordersTab)
        }
    }

    // Until a restaurant name is loaded, the title uses a role default in which any role other
    // than STAFF or OWNER reads "Chef Dashboard". For example, role CHEF shows "Chef Dashboard
    // (CHEF)".
    Scaffold(
        topBar = {
            val defaultTitle = when (userRole) {
                "STAFF" -> "Staff Dashboard"
                "OWNER" -> "Owner Dashboard"
                else -> "Chef Dashboard"
            }
            TopAppBar(
                title = {
                    val restaurantName = uiState.restaurant?.name ?: defaultTitle
                    Text("$restaurantName ($userRole)")
                },
                actions = {
                    IconButton(onClick = { menuExpanded = true }) {
                        Icon(Icons.Filled.MoreVert, contentDescription = "More Options")
                    }
                    DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                        DropdownMenuItem(
                            text = { Text("Restaurant") },
                            onClick = {
                                menuExpanded = false
                                navController.navigate(RestaurantRoute.createRoute(restaurantId))
                            }
                        )
                        // Logout clears the stored token and phone before navigating, so the login
                        // screen starts without saved credentials.
                        DropdownMenuItem(
                            text = { Text("Logout") },
                            onClick = {
                                menuExpanded = false
                                TokenManager.clearTokenAndPhone()
                                navController.navigate(LoginRoute.route) {
                                    // Popping up to the graph root inclusively empties the whole
                                    // back stack, so Back from login cannot return to this
                                    // dashboard.
                                    popUpTo(0) { inclusive = true }
                                }
                            }
                        )
                    }
                }
            )
        },
        bottomBar = {
            NavigationBar {
                // Items are emitted in list order, so each item's index matches the value stored
                // in selectedTab.
                tabs.forEachIndexed { index, currentTab ->
                    NavigationBarItem(
                        selected = selectedTab == index,
                        onClick = { selectedTab = index },
                        icon = { Icon(currentTab.icon, contentDescription = currentTab.title) },
                        label = { Text(currentTab.title) }
                    )
                }
            }
        }
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // Content is chosen by title string, so the titles given to ChefBottomNavItem above
            // must match these branches exactly. A title matching neither branch leaves the box
            // empty.
            when (tabs[selectedTab].title) {
                "Tables" -> TablesScreen(restaurantId, categoryViewModel)
                "Orders" -> OrdersScreen(navController as androidx.navigation.NavHostController, restaurantId, false)
            }
        }
    }
}
