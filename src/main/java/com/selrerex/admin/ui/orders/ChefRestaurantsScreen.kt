/*
 * Lists the restaurants held in MyRestaurantsViewModel's state and sends a tap to a dashboard
 * chosen by the stored user role. The uiState decides which of three views appears: the list when
 * any restaurant is loaded, a spinner while loading with none yet, and otherwise the error or an
 * empty message. Two things send the user to login with the whole back stack cleared: a
 * navigateToLogin flag in that state, or the Logout menu item after it clears the stored tokens.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.ui.navigation.Route
import com.selrerex.admin.ui.viewmodels.MyRestaurantsViewModel
import org.koin.compose.koinInject

/**
 * The restaurants a chef or staff member works at. Both open one in the chef and staff dashboard
 * (only owners, who never come here, would get the restaurant dashboard).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChefRestaurantsScreen(navController: NavController) {
    // The view model comes from Koin, and its uiState flow is collected so that every emission
    // recomposes the screen.
    val model: MyRestaurantsViewModel = koinInject()
    val uiState by model.uiState.collectAsState()
    val isMenuExpanded = remember { mutableStateOf(false) }
    // The role is read only once under remember, so a role change in TokenManager while this
    // screen stays shown does not change where taps lead.
    val role = remember { TokenManager.getUserRole() }

    // Keyed on the flag, so the effect runs again only when the flag changes. A true value
    // navigates, and popUpTo(0) inclusive empties the back stack so Back cannot return to this
    // list.
    LaunchedEffect(uiState.navigateToLogin) {
        if (uiState.navigateToLogin) {
            navController.navigate(Route.LoginRoute.route) { popUpTo(0) { inclusive = true } }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = RestaurantMenuComposables.myRestaurants,
                actions = {
                    IconButton(onClick = model::refresh, content = RestaurantMenuComposables.refresh)
                    Box {
                        // The overflow button only opens the menu. The menu closes on dismiss or
                        // when its item runs.
                        IconButton(onClick = { isMenuExpanded.value = true }, content = RestaurantMenuComposables.moreOptions)
                        DropdownMenu(expanded = isMenuExpanded.value, onDismissRequest = { isMenuExpanded.value = false }) {
                            // Logout clears the token and phone before navigating, so the login
                            // screen starts with nothing stored.
                            DropdownMenuItem(
                                text = RestaurantMenuComposables.logout,
                                onClick = {
                                    isMenuExpanded.value = false
                                    TokenManager.clearTokenAndPhone()
                                    navController.navigate(Route.LoginRoute.route) { popUpTo(0) { inclusive = true } }
                                }
                            )
                        }
                    }
                }
            )
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            when {
                // The list is checked before isLoading, so a refresh that sets isLoading while
                // restaurants are already present keeps showing the old list rather than a
                // spinner.
                uiState.restaurants.isNotEmpty() -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(uiState.restaurants) { restaurant ->
                        ListItem(
                            headlineContent = { Text(restaurant.name) },
                            supportingContent = restaurant.englishName?.let { { Text(it) } },
                            modifier = Modifier.clickable {
                                // Any role other than exactly "OWNER", including a null role,
                                // opens the chef dashboard. Both routes carry the tapped
                                // restaurant's id.
                                navController.navigate(
                                    if (role != "OWNER") Route.ChefDashboardRoute.withRestaurantId(restaurant.id)
                                    else Route.RestaurantDashboardRoute.withRestaurantId(restaurant.id)
                                )
                            }
                        )
                        HorizontalDivider()
                    }
                }
                // Reached only with an empty list. When it is not loading either, the error is
                // shown in the error colour, or, with no error, the empty message in onSurface.
                uiState.isLoading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                else -> Text(
                    text = uiState.error ?: "No linked restaurant found.",
                    color = if (uiState.error != null) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.align(Alignment.Center).padding(16.dp)
                )
            }
        }
    }
}
