/*
 * Shows a list of restaurants as a two-column card grid, or, when the list is empty, an empty
 * state with an add button. Refresh, logout, navigation and restaurant creation all go through
 * DashboardViewModel. The view model's state flows are collected into Compose state, and
 * LaunchedEffect blocks react when they change: one loads the list on first entry, two show
 * snackbars, and one closes the create popup. Remembered local flags hold the menu visibility, the
 * popup visibility and the restaurant picked for editing. Whether a restaurant can be added
 * depends on connectivity and on a phone validation result that the view model supplies.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.selrerex.admin.R
import com.selrerex.admin.network.Restaurant
import com.selrerex.admin.ui.dialogs.RestaurantCard
import com.selrerex.admin.ui.navigation.Route.RestaurantDashboardRoute
import com.selrerex.admin.ui.viewmodels.DashboardViewModel
import kotlinx.coroutines.launch

/**
 * The opt-in is required because TopAppBar is marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardScreen(viewModel: DashboardViewModel, navController: NavController) {

    val restaurants by viewModel.restaurants.collectAsState()
    val message by viewModel.message.collectAsState()
    // Nullable with three meanings here: null means no result yet, false blocks adding and closes
    // the popup, and true lets the add button open the popup.
    val validatePhoneResult by viewModel.phoneValidationResult.collectAsState()
    val logoutMessage by viewModel.logoutMessage.collectAsState()
    // The add button checks this before anything else, so a click while offline only shows a
    // snackbar and never triggers validation.
    val isOnline by viewModel.isOnline.collectAsState()

    // Set by a card's edit action. It holds the listing copy built in the grid, not the object
    // taken from the flow.
    val selectedRestaurant = remember { mutableStateOf<Restaurant?>(null) }
    val snackbarHostState = remember { SnackbarHostState() }
    // Controls whether AddRestaurantPopUp is shown. The add button sets it; dismissal, creation
    // and a false validation result clear it.
    val isLoading = remember { mutableStateOf(false) }
    val showMenu = remember { mutableStateOf(false) }
    // Click handlers are not suspend contexts, so snackbars shown from them are launched in this
    // composition-bound scope.
    val scope = rememberCoroutineScope()

    // With a Unit key this runs once when the screen enters composition and not on recomposition.
    // The refresh icon calls the same fetch on demand.
    LaunchedEffect(Unit) {
        viewModel.fetchRestaurants()
    }

    LaunchedEffect(message) {
        if (message.isNotEmpty()) {
            // showSnackbar suspends until the snackbar is dismissed or times out, so clearMessage
            // runs only after the message has been seen. If the text stayed unchanged, the effect
            // key would not change and the effect would not run again.
            snackbarHostState.showSnackbar(message)
            viewModel.clearMessage()
        }
    }

    LaunchedEffect(validatePhoneResult) {
        // Only false is acted on, closing the popup if it is open. Null and true leave the popup
        // flag unchanged.
        if (validatePhoneResult == false) {
            isLoading.value = false
        }
    }

    LaunchedEffect(logoutMessage) {
        // The logout message is not cleared here, so an equal value arriving again does not change
        // the key and shows no second snackbar.
        logoutMessage?.let {
            snackbarHostState.showSnackbar(it.message)
        }
    }

    Scaffold(
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = "My Restaurants",
                        style = MaterialTheme.typography.bodyLarge,
                    )
                },
                actions = {
                    TopBarLeadingAction()
                    IconButton(onClick = {
                        viewModel.fetchRestaurants()
                    }) {
                        Icon(
                            painter = painterResource(R.drawable.icon_refresh),
                            contentDescription = "Settings",
                        )
                    }
                    IconButton(onClick = { showMenu.value = true }) {
                        Icon(
                            imageVector = Icons.Default.MoreVert,
                            contentDescription = "Logout",
                        )
                    }
                    DropdownMenu(
                        expanded = showMenu.value,
                        onDismissRequest = { showMenu.value = false },
                    ) {
                        // The menu is closed before logout is called so it does not stay expanded.
                        DropdownMenuItem(
                            text = { Text(text = "Logout") },
                            onClick = {
                                showMenu.value = false
                                viewModel.logout()
                            },
                        )
                    }
                },
            )
        },
        content = { innerPadding ->
            if (restaurants.isEmpty()) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(8.dp),
                ) {
                    Image(
                        painter = painterResource(R.drawable.no_restaurant),
                        contentDescription = "No restaurant available",
                    )
                    Text(
                        text = "No Restaurants Available!",
                        style = MaterialTheme.typography.bodyLarge,
                        modifier = Modifier.padding(bottom = 16.dp),
                    )
                    // The checks run in order: offline first, then a known negative validation,
                    // then whatever validation state remains.
                    Button(
                        onClick = {
                            if (!isOnline) {
                                scope.launch {
                                    snackbarHostState.showSnackbar("Connect to the internet to add a restaurant.")
                                }
                            } else if (validatePhoneResult == false) {
                                scope.launch {
                                    snackbarHostState.showSnackbar("Maximum restaurant limit reached.")
                                }
                            } else {
                                // Because false was handled above, a non-null result here is
                                // always true, and the popup opens. When the result is null, the
                                // click only asks the view model to validate the phone. The popup
                                // then opens on a later click once the result is true.
                                validatePhoneResult?.let { result ->
                                    isLoading.value = result
                                } ?: viewModel.validateUserPhone()
                            }
                        },
                    ) {
                        Text("Add Restaurant")
                    }
                }
            } else {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                ) {
                    // The grid always has two columns regardless of screen width, with 8dp padding
                    // around its content.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        contentPadding = PaddingValues(8.dp),
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        items(restaurants) { restaurant ->
                            // The card gets a copy carrying only the listing fields
                            val cardRestaurant = Restaurant(
                                id = restaurant.id,
                                name = restaurant.name,
                                address = restaurant.address,
                                phoneNumber = restaurant.phoneNumber,
                                currencyCode = restaurant.currencyCode,
                                isActive = restaurant.isActive,
                                isOpen = restaurant.isOpen,
                                ownerPhoneNumber = restaurant.ownerPhoneNumber,
                                pincode = restaurant.pincode,
                                gstin = restaurant.gstin,
                                fssaiNumber = restaurant.fssaiNumber,
                            )
                            // Edit only stores the copy. A card click navigates with just the id,
                            // so the destination receives nothing but the restaurant id.
                            RestaurantCard(
                                restaurant = cardRestaurant,
                                onEditClick = { selectedRestaurant.value = cardRestaurant },
                                onCardClick = {
                                    navController.navigate(
                                        RestaurantDashboardRoute.withRestaurantId(
                                            cardRestaurant.id
                                        )
                                    )
                                },
                            )
                        }
                    }
                }
            }

            // Create Restaurant Popup
            if (isLoading.value) {
                // This sits outside the empty/list branch, so the popup can overlay either state.
                // Creating a restaurant closes the popup right after addRestaurant is called,
                // without waiting for its outcome.
                AddRestaurantPopUp(
                    onDismiss = { isLoading.value = false },
                    onCreateRestaurantClick = { restaurantName ->
                        viewModel.addRestaurant(name = restaurantName)
                        isLoading.value = false
                    },
                )
            }
        }
    )
}
