/*
 * Loads the signed-in admin's restaurants through DashboardViewModel and routes automatically: to
 * adding a restaurant when the list is empty, or to the restaurant dashboard when exactly one
 * exists. With two or more, it lists them for the admin to open or soft-delete. List, loading,
 * error, phone number and login flag come from the view model's uiState flow, while dialogs, menus
 * and the delete target are screen-local remembered states. On entry a PIN prompt may open, and
 * its submission goes through viewModel.setPin. A language selector above the content saves the
 * chosen code through TokenManager.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.selrerex.admin.R
import com.selrerex.admin.network.Restaurant
import com.selrerex.admin.ui.navigation.Route
import com.selrerex.admin.ui.viewmodels.DashboardViewModel

import kotlinx.coroutines.launch

import org.koin.compose.koinInject

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardScreen(
        navController: NavController
) {
    val viewModel: DashboardViewModel = koinInject()
    // Each new uiState emission recomposes the screen and restarts any LaunchedEffect keyed on the
    // fields that changed.
    val uiState by viewModel.uiState.collectAsState()

    // Both values feed PinConfigDialog; isProcessing turns true on submit and is cleared only
    // inside setPin's completion callback.
    val showPinDialog = remember { mutableStateOf(false) }
    val isProcessing = remember { mutableStateOf(false) }

    // Check PIN on load
    LaunchedEffect(Unit) {
        // Check if PIN needs configuration
        val pin = com.selrerex.admin.data.TokenManager.getPin()
        // Keyed on Unit, this check runs once each time the screen enters composition, and the
        // prompt opens only when no PIN is stored and the opt-out flag is false.
        val dontShowAgain = com.selrerex.admin.data.TokenManager.getDontShowPinPrompt()

        if (pin == null && !dontShowAgain) {
            showPinDialog.value = true
        }
    }

    val showMenu = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    // Effects launched in this composition keep the hasError value computed here, and they read it
    // again only when they restart.
    val hasError = uiState.error != null

    // A non-null value both opens the delete confirmation dialog and names the restaurant it acts
    // on.
    val selectedRestaurant = remember { mutableStateOf<Restaurant?>(null) }

    LaunchedEffect(Unit) {
        // Initial load; the Refresh menu item calls the same method again later.
        viewModel.fetchRestaurants()
    }

    // Auto-route once restaurants are loaded
    LaunchedEffect(uiState.isLoading, uiState.restaurants.size) {
        // The flag lives in this dashboard entry's SavedStateHandle, so it survives navigating
        // forward and back. For example, with one restaurant the screen routes forward and sets
        // the flag, and on returning with Back the effect restarts, reads true and stays put.
        val currentBackStackEntry = navController.currentBackStackEntry
        val savedStateHandle = currentBackStackEntry?.savedStateHandle
        val autoRoutedDone = savedStateHandle?.get<Boolean>("autoRoutedDone") ?: false

        if (!uiState.isLoading && !hasError && !autoRoutedDone) {
            // For an empty list, the dashboard entry is popped inclusively, so Back from the add
            // screen does not land on an empty dashboard, and no flag is needed because this entry
            // is removed.
            if (uiState.restaurants.isEmpty()) {
                // Navigate to add restaurant
                navController.navigate(
                        Route.AddRestaurantRoute.withUserPhone(uiState.userPhoneNumber)
                ) { popUpTo(Route.DashboardRoute.route) { inclusive = true } }
            } else if (uiState.restaurants.size == 1) {
                // Direct redirect for single restaurant
                val restaurant = uiState.restaurants.first()
                // The flag is written through the handle captured before navigating, because after
                // navigate the current entry would be the restaurant dashboard. Two or more
                // restaurants match neither branch, so nothing auto-routes.
                savedStateHandle?.set("autoRoutedDone", true)
                navController.navigate(
                        Route.RestaurantDashboardRoute.withRestaurantId(
                                restaurant.id
                        )
                )
            }
        }
    }

    // Delete Confirmation Dialog
    if (selectedRestaurant.value != null) {
        AlertDialog(
                onDismissRequest = { selectedRestaurant.value = null },
                confirmButton = {
                    TextButton(
                            onClick = {
                                val restaurantId = selectedRestaurant.value?.id
                                if (restaurantId != null) {
                                    // The dialog stays open until the view model calls this
                                    // completion lambda, so tapping Delete again before then
                                    // issues another soft-delete for the same id.
                                    viewModel.softDeleteRestaurant(restaurantId) {
                                        selectedRestaurant.value = null
                                    }
                                }
                            }
                    ) { Text("Delete") }
                },
                dismissButton = {
                    TextButton(onClick = { selectedRestaurant.value = null }) { Text("Cancel") }
                },
                title = { Text("Delete Restaurant") },
                text = {
                    Text("Are you sure you want to delete ${selectedRestaurant.value?.name ?: ""}?")
                }
        )
    }

    // Navigate to login if session expired
    LaunchedEffect(uiState.navigateToLogin) {
        if (uiState.navigateToLogin) {
            // popUpTo(0) with inclusive removes every destination, so Back from login cannot reach
            // the dashboard.
            navController.navigate(Route.LoginRoute.route) {
                popUpTo(0) { inclusive = true } // Clears the entire back stack
            }
            // Resetting the flag afterwards stops a later recomposition or effect restart from
            // navigating to login a second time.
            viewModel.onLoginNavigationComplete()
        }
    }

    LaunchedEffect(uiState.error) {
        // With cached restaurants still present, the error is shown only as this brief snackbar.
        // With an empty list it appears as centered text instead. Keying on the error means the
        // same error value does not re-show the snackbar.
        if (hasError && uiState.restaurants.isNotEmpty()) {
            snackbarHostState.showSnackbar(
                    "Offline: Showing cached data",
                    duration = SnackbarDuration.Short
            )
        }
    }

    Scaffold(
            topBar = {
                TopAppBar(
                        title = { Text(stringResource(R.string.dashboard_title)) },
                        actions = {
                            IconButton(onClick = { showMenu.value = true }) {
                                // DropdownMenu is anchored next to this button inside the actions
                                // slot, and it opens whenever showMenu is true.
                                Icon(Icons.Default.MoreVert, contentDescription = null)
                            }
                            DropdownMenu(
                                    expanded = showMenu.value,
                                    onDismissRequest = { showMenu.value = false }
                            ) {
                                // Refresh closes the menu first and then re-runs the same fetch as
                                // the initial load.
                                DropdownMenuItem(
                                        text = { Text("Refresh") },
                                        onClick = {
                                            showMenu.value = false
                                            viewModel.fetchRestaurants()
                                        }
                                )
                            }
                        }
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            // Language Selector Header
            LanguageSelector()

            // Content (Empty State or Loading)
            Box(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                // Branches are tested in order, so an empty list wins first, and exactly one
                // restaurant shows a spinner instead of a list.
                when {
                    uiState.restaurants.isEmpty() -> {
                        // On error with no cached data, the error message replaces the placeholder
                        // text, falling back to an empty string if the error is null at this
                        // point.
                        Text(
                                text = if (hasError) uiState.error ?: "" else "Your restaurants will appear here.",
                                modifier = Modifier.align(Alignment.Center)
                        )
                    }
                    uiState.restaurants.size == 1 -> {
                        // Auto-routed by LaunchedEffect; show loading meanwhile
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                    else -> {
                        // Multiple restaurants: pick one or request deletion
                        LazyColumn(modifier = Modifier.fillMaxSize()) {
                            // Tapping a row opens that restaurant's dashboard without touching the
                            // autoRoutedDone flag, and the trash icon only stores the restaurant
                            // to open the confirmation dialog.
                            items(uiState.restaurants) { restaurant ->
                                ListItem(
                                        headlineContent = { Text(restaurant.name) },
                                        trailingContent = {
                                            IconButton(onClick = { selectedRestaurant.value = restaurant }) {
                                                Icon(Icons.Default.Delete, contentDescription = null)
                                            }
                                        },
                                        modifier = Modifier.clickable {
                                            navController.navigate(
                                                    Route.RestaurantDashboardRoute.withRestaurantId(
                                                            restaurant.id
                                                    )
                                            )
                                        }
                                )
                            }
                        }
                    }
                }
            }
        }

        // Render PIN configuration dialog
        PinConfigDialog(
                isOpen = showPinDialog.value,
                isProcessing = isProcessing.value,
                onSubmit = { pin, dontShowAgain ->
                    isProcessing.value = true
                    viewModel.setPin(pin, dontShowAgain) {
                        // The callback runs outside any coroutine, so the suspending showSnackbar
                        // is launched in the screen's remembered scope.
                        showPinDialog.value = false
                        isProcessing.value = false
                        scope.launch { snackbarHostState.showSnackbar("PIN saved") }
                    }
                },
                onDismiss = { showPinDialog.value = false }
        )
    }
}

/**
 * Renders a button labelled with the current language code and a menu of codes paired with display
 * names; picking one updates the label and persists the code.
 */
@Composable
private fun LanguageSelector() {
    val showMenu = remember { mutableStateOf(false) }
    // The stored code is read on first composition; each choice is saved through TokenManager.
    val currentLang = remember { mutableStateOf(com.selrerex.admin.data.TokenManager.getLanguageCode()) }
    val languages =
        listOf(
            "en" to "English",
            "hi" to "\u0939\u093f\u0902\u0926\u0940",
            "ta" to "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd",
            "te" to "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41",
            "kn" to "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1",
            "ml" to "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02",
            "mr" to "\u092e\u0930\u093e\u0920\u0940",
            "bn" to "\u09ac\u09be\u0982\u09b2\u09be",
            "or" to "\u0b13\u0b21\u0b3c\u0b3f\u0b06"
        )

    Box {
        Button(
            onClick = { showMenu.value = true }
        ) {
            // The button shows the raw code, such as "en", not the display name from the list.
            Text(text = currentLang.value)
        }

        DropdownMenu(
            expanded = showMenu.value,
            onDismissRequest = { showMenu.value = false }
        ) {
            // Each entry is destructured into its code and its display name; only the code is
            // stored.
            languages.forEach { (code, name) ->
                DropdownMenuItem(
                    onClick = {
                        showMenu.value = false
                        currentLang.value = code
                        com.selrerex.admin.data.TokenManager.saveLanguageCode(code)
                    },
                    text = { Text(name) }
                )
            }
        }
    }
}
