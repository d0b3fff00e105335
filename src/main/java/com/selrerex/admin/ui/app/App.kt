package com.selrerex.admin.ui.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.savedstate.read
import coil3.ImageLoader
import coil3.compose.setSingletonImageLoaderFactory
import coil3.network.ktor3.KtorNetworkFetcherFactory
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.ui.category.CategoryScreen
import com.selrerex.admin.ui.dialogs.FluidBackground
import com.selrerex.admin.ui.menu.screens.MenuBuilderScreen
import com.selrerex.admin.ui.navigation.Route
import com.selrerex.admin.ui.navigation.routes.ManageCategoriesRoute
import com.selrerex.admin.ui.navigation.routes.ManageMenuItemsRoute
import com.selrerex.admin.ui.orders.AddRestaurantScreen
import com.selrerex.admin.ui.orders.ChefAuthScreen
import com.selrerex.admin.ui.orders.ChefRestaurantsScreen
import com.selrerex.admin.ui.orders.DashboardScreen
import com.selrerex.admin.ui.orders.DisplayPairingScreen
import com.selrerex.admin.ui.orders.InventoryForm
import com.selrerex.admin.ui.orders.OrderBoardScreen
import com.selrerex.admin.ui.orders.OrdersScreen
import com.selrerex.admin.ui.orders.OwnerAuthScreen
import com.selrerex.admin.ui.orders.PinEntry
import com.selrerex.admin.ui.orders.RenderScannerNotice
import com.selrerex.admin.ui.orders.RestaurantDashboardScreen
import com.selrerex.admin.ui.orders.StaffAuthScreen
import com.selrerex.admin.ui.orders.WorkflowContent
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * The root of the window: the theme, the image loader for the menu images and the navigation
 * graph over the routes of Route.kt. Koin is started in main, and koinInject reads that context.
 */
@Composable
fun App() {
    setSingletonImageLoaderFactory { context ->
        ImageLoader.Builder(context)
            .components { add(KtorNetworkFetcherFactory()) }
            .build()
    }
    MaterialTheme {
        val navController = rememberNavController()
        val startDestination = remember { startDestination() }
        NavHost(navController = navController, startDestination = startDestination) {
            appRoutes(navController)
        }
        // Live updates (order socket of the open restaurant, staff calls) over every screen.
        LiveUpdatesOverlay(navController)
    }
}

/**
 * No token opens the sign-in, a saved PIN locks the app, otherwise the signed-in home opens.
 */
internal fun startDestination(): String = when {
    TokenManager.getToken() == null -> Route.LoginRoute.route
    TokenManager.getPin() != null -> Route.PinLockRoute.route
    else -> homeDestination()
}

/**
 * A display paired with a restaurant shows its token board; everyone else starts at the
 * restaurant list, which routes on by role.
 */
internal fun homeDestination(): String =
    TokenManager.getPairedRestaurantId()?.let { Route.CustomerTokenDisplayRoute.withRestaurantId(it) }
        ?: Route.DashboardRoute.route

internal fun NavGraphBuilder.appRoutes(navController: NavHostController) {
    composable(Route.LoginRoute.route) {
        Box(modifier = Modifier.fillMaxSize().background(Color(0xFF070B19))) {
            FluidBackground(modifier = Modifier.fillMaxSize())
            Column(modifier = Modifier.fillMaxSize()) {
                Box(modifier = Modifier.weight(1f)) {
                    // All-In-One signs in the owner, Captain and Runner sign in staff, Kitchen the chef.
                    WorkflowContent(
                        onRole1 = { navController.navigate(Route.OwnerAuthRoute.route) },
                        onRole2 = { navController.navigate(Route.StaffAuthRoute.route) },
                        onRole3 = { navController.navigate(Route.StaffAuthRoute.route) },
                        onRole4 = { navController.navigate(Route.ChefAuthRoute.route) },
                    )
                }
                // A TV display pairs with the code the restaurant's Settings shows.
                TextButton(onClick = { navController.navigate(Route.DisplayPairingRoute.route) }, modifier = Modifier.align(Alignment.CenterHorizontally)) {
                    Text("Pair TV Display", color = Color.White.copy(alpha = 0.6f))
                }
            }
        }
    }
    composable(Route.PinLockRoute.route) {
        PinEntry(
            onSuccess = {
                navController.navigate(homeDestination()) { popUpTo(0) { inclusive = true } }
            },
            onForgotPin = {
                // Forgetting the PIN signs out; the next sign-in is by OTP again.
                TokenManager.clearTokenAndPhone()
                navController.navigate(Route.LoginRoute.route) { popUpTo(0) { inclusive = true } }
            }
        )
    }
    composable(Route.OwnerAuthRoute.route) { OwnerAuthScreen(navController) }
    composable(Route.StaffAuthRoute.route) { StaffAuthScreen(navController) }
    composable(Route.ChefAuthRoute.route) { ChefAuthScreen(navController) }

    // My Restaurants for owners (chefs and staff go on to their own list), adding a
    // restaurant, the chef's and staff's restaurants.
    composable(Route.DashboardRoute.route) {
        if (TokenManager.getUserRole() == "OWNER") {
            DashboardScreen(navController)
        } else {
            LaunchedEffect(Unit) {
                navController.navigate(Route.ChefRestaurantsRoute.route) {
                    popUpTo(Route.DashboardRoute.route) { inclusive = true }
                }
            }
        }
    }
    composable(Route.AddRestaurantRoute.route) { entry ->
        AddRestaurantScreen(navController, entry.arguments?.read { getStringOrNull("userPhone") }?.ifEmpty { null })
    }
    composable(Route.ChefRestaurantsRoute.route) { ChefRestaurantsScreen(navController) }

    // The menu's builder, scanner and category / item managers
    composable(Route.MenuBuilderRoute.route) { entry ->
        MenuBuilderScreen(entry.arguments?.read { getStringOrNull("restaurantId") }.orEmpty(), navController)
    }
    composable(Route.MenuScannerRoute.route) { entry ->
        RenderScannerNotice(navController, entry.arguments?.read { getStringOrNull("restaurantId") }.orEmpty())
    }
    composable(ManageCategoriesRoute.route) { entry ->
        val restaurantId = entry.arguments?.read { getStringOrNull("restaurantId") }.orEmpty()
        CategoryScreen(koinInject { parametersOf(restaurantId) }, navController, wide = false)
    }
    composable(ManageMenuItemsRoute.route) { entry ->
        val restaurantId = entry.arguments?.read { getStringOrNull("restaurantId") }.orEmpty()
        CategoryScreen(koinInject { parametersOf(restaurantId) }, navController, wide = true)
    }

    // Kitchen orders, the customer token display and TV display pairing.
    composable(Route.OrdersRoute.route) { entry ->
        OrdersScreen(navController, storeId = entry.arguments!!.read { getString("restaurantId") })
    }
    composable(Route.CustomerTokenDisplayRoute.route) { entry ->
        OrderBoardScreen(navController, mode = entry.arguments!!.read { getString("restaurantId") })
    }
    composable(Route.DisplayPairingRoute.route) { DisplayPairingScreen(navController) }

    // A restaurant's dashboard (owners get all its tabs; staff and chefs, from their
    // restaurant list or a chef's sign-in, get Tables and Orders or only Orders).
    composable(Route.RestaurantDashboardRoute.route) { entry ->
        RestaurantDashboardScreen(navController, entry.arguments?.read { getString("restaurantId") } ?: "")
    }
    composable(Route.ChefDashboardRoute.route) { entry ->
        DashboardScreen(navController, entry.arguments?.read { getString("restaurantId") } ?: "")
    }

    // The routes below open screens that come with their own issues (restaurant list, restaurant
    // and chef dashboards, token board, display pairing, add restaurant, menu builder, menu
    // scanner, inventory, orders, QR scanner). Each is registered here with its screen.

    // Inventory as its own destination (from Settings), with a back button.
    composable(Route.InventoryRoute.route) { entry ->
        InventoryForm(entry.arguments?.read { getString("restaurantId") } ?: "", navController)
    }
}
