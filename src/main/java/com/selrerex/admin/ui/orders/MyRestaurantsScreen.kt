/*
 * Builds the owner's restaurant dashboard along with the getters and setters its pieces use.
 * DashboardScreen keeps its state in remembered holders. Three effects watch that state: a PIN
 * prompt on first show, a redirect to adding a restaurant when the loaded list is empty, and a
 * redirect to login. The delete dialog appears whenever a restaurant is selected. The holders, the
 * coroutine scope and the snackbar host go to DashboardScreenContent. The DashboardScreen object
 * and the top-level functions below only read or write those holders' values.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavController
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.network.Restaurant
import com.selrerex.admin.ui.navigation.Route
import com.selrerex.admin.ui.viewmodels.DashboardUiState
import com.selrerex.admin.ui.viewmodels.DashboardViewModel
import org.koin.compose.koinInject
import shim.columnContent
import shim.composable
import shim.composable1
import shim.rowContent

/**
 * The terminal languages, each with its name in its own script.
 */
private val terminalLanguages = listOf(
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

/**
 * My Restaurants: the owner's restaurants in a grid (DashboardScreenContent) under a top bar with
 * the terminal language, refresh and logout; the delete confirmation for the restaurant picked in
 * a card's options.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardScreen(navController: NavController) {
    val model: DashboardViewModel = koinInject()
    val uiState = model.uiState.collectAsState()
    val selectedRestaurant = remember { mutableStateOf<Restaurant?>(null) }
    val snackbarHostState = remember { SnackbarHostState() }
    // The scope outlives single recompositions, so the suspend snackbar functions below can be
    // launched from click handlers.
    val scope = rememberCoroutineScope()
    // The PIN prompt, and the PIN setup it leads to.
    val isPinPromptVisible = remember { mutableStateOf(false) }
    val isPinSetupVisible = remember { mutableStateOf(false) }
    val isMenuExpanded = remember { mutableStateOf(false) }
    val isLanguageMenuExpanded = remember { mutableStateOf(false) }
    // Read from TokenManager once, when the screen first composes. After that, on-screen changes
    // go into this holder.
    val selectedLanguage = remember { mutableStateOf(TokenManager.getLanguageCode()) }
    // Any error counts as offline, whatever its message.
    val isOffline = uiState.value.error != null

    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the screen enters composition. The prompt
        // opens only when no PIN is stored and the user has not opted out of it.
        if (TokenManager.getPin() == null && !TokenManager.getDontShowPinPrompt()) {
            isPinPromptVisible.value = true
        }
    }

    // An owner with no restaurant, once the list has loaded, is sent to add one.
    LaunchedEffect(uiState.value.isLoading, uiState.value.restaurants.size) {
        // Reads uiState.value when it runs, so it sees the newest state after either key changes.
        // All three conditions must hold: loading finished, no error, and an empty list. A failed
        // load, which sets an error, therefore never redirects.
        val state = uiState.value
        if (!state.isLoading && state.error == null && state.restaurants.isEmpty()) {
            // popUpTo the dashboard with inclusive removes the dashboard itself, so Back from
            // adding a restaurant does not return to an empty list.
            navController.navigate(Route.AddRestaurantRoute.withUserPhone(state.userPhoneNumber)) {
                popUpTo(Route.DashboardRoute.route) { inclusive = true }
            }
        }
    }

    LaunchedEffect(uiState.value.navigateToLogin) {
        if (uiState.value.navigateToLogin) {
            // popUpTo(0) with inclusive empties the whole back stack, so Back from login cannot
            // come here. onLoginNavigationComplete is called only after navigate.
            navController.navigate(Route.LoginRoute.route) { popUpTo(0) { inclusive = true } }
            model.onLoginNavigationComplete()
        }
    }

    // A non-null selection is what shows the delete dialog. Dismissing resets it to null, and both
    // buttons receive the holder.
    if (selectedRestaurant.value != null) {
        AlertDialog(
            onDismissRequest = { selectedRestaurant.value = null },
            confirmButton = composable(DeleteButtonContent(model, selectedRestaurant)),
            dismissButton = composable(CloseDialogContent(selectedRestaurant)),
            title = composable(RestaurantScreenActions.deleteRestaurantContent),
            text = composable(DeleteRestaurantDialog(selectedRestaurant))
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = composable(RestaurantScreenActions.myRestaurantsContent),
                actions = {
                    Box {
                        TextButton(
                            onClick = { isLanguageMenuExpanded.value = true },
                            content = rowContent(TerminalLanguageLabel(selectedLanguage))
                        )
                        // Sits in the same Box as its button, so the menu drops from that button.
                        // LanguageOptionsList receives the selected-language holder and the
                        // expanded flag.
                        DropdownMenu(
                            expanded = isLanguageMenuExpanded.value,
                            onDismissRequest = { isLanguageMenuExpanded.value = false },
                            content = columnContent(LanguageOptionsList(terminalLanguages, selectedLanguage, isLanguageMenuExpanded))
                        )
                    }
                    IconButton(
                        onClick = { model.fetchRestaurants() },
                        content = composable(RestaurantScreenActions.refreshContent)
                    )
                    Box {
                        IconButton(
                            onClick = { isMenuExpanded.value = true },
                            content = composable(RestaurantScreenActions.moreOptionsContent)
                        )
                        DropdownMenu(
                            expanded = isMenuExpanded.value,
                            onDismissRequest = { isMenuExpanded.value = false }
                        ) {
                            // The menu is closed before logout is called.
                            DropdownMenuItem(
                                text = composable(RestaurantScreenActions.logoutContent),
                                onClick = {
                                    isMenuExpanded.value = false
                                    model.logout()
                                }
                            )
                        }
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        content = composable1<PaddingValues>(
            DashboardScreenContent(
                isOffline, uiState, selectedRestaurant, navController, model, scope, snackbarHostState,
                isPinPromptVisible, isPinSetupVisible
            )
        )
    )
}

/**
 * The calls the compiled pieces of this screen make into it.
 */
internal object DashboardScreen {
    /**
     * Reading through a State inside a composable subscribes it to language changes.
     */
    fun getSelectedLanguage(selectedLanguage: State<String>): String = selectedLanguage.value

    fun setSelectedLanguage(selectedLanguage: MutableState<String>, code: String) {
        selectedLanguage.value = code
    }

    /**
     * Writes the expanded flag of the language menu it is given; false closes the menu.
     */
    fun setLanguageFlagEnabled(languageMenuExpanded: MutableState<Boolean>, value: Boolean) {
        languageMenuExpanded.value = value
    }

    /**
     * Performs the same read as the top-level getSelectedRestaurant below.
     */
    fun getSelectedRestaurant(selectedRestaurant: State<Restaurant?>): Restaurant? = selectedRestaurant.value
}

internal fun getUiState(uiState: State<DashboardUiState>): DashboardUiState = uiState.value

internal fun getSelectedRestaurant(selectedRestaurant: State<Restaurant?>): Restaurant? = selectedRestaurant.value

/**
 * Any non-null restaurant opens the delete dialog, and null closes it.
 */
internal fun setSelectedRestaurant(selectedRestaurant: MutableState<Restaurant?>, restaurant: Restaurant?) {
    selectedRestaurant.value = restaurant
}

/** Whether the PIN prompt shows. */
internal fun isFlagActive(isPinPromptVisible: State<Boolean>): Boolean = isPinPromptVisible.value

/** Whether the PIN setup shows. */
internal fun isFlagSet(isPinSetupVisible: State<Boolean>): Boolean = isPinSetupVisible.value

/**
 * Writes the PIN prompt holder passed in: true shows the prompt, false hides it.
 */
internal fun setEditDialogVisible(isPinPromptVisible: MutableState<Boolean>, visible: Boolean) {
    isPinPromptVisible.value = visible
}

/**
 * Writes the PIN setup holder passed in: true shows the setup, false hides it.
 */
internal fun setAddDialogVisible(isPinSetupVisible: MutableState<Boolean>, visible: Boolean) {
    isPinSetupVisible.value = visible
}

internal suspend fun showRestaurantLimitMessage(snackbarHostState: SnackbarHostState) {
    // showSnackbar suspends until the snackbar is dismissed or times out, so this must run inside
    // a coroutine, such as one launched from the screen's scope.
    snackbarHostState.showSnackbar("Maximum restaurant limit reached.")
}

internal suspend fun showOfflineMessage(snackbarHostState: SnackbarHostState) {
    // Suspends in the same way as the limit message, until its snackbar goes away.
    snackbarHostState.showSnackbar("Connect to the internet to add a restaurant.")
}
