/*
 * Shows the new-restaurant form and hands every field edit and the save to AddRestaurantViewModel,
 * which Koin supplies. The screen itself only renders uiState. On entry, the view model receives
 * the user's phone number. When the view model sets navigateBack, the screen acknowledges it and
 * returns to My Restaurants. It pops back to the dashboard route when that route is on the back
 * stack. Otherwise it opens the dashboard on an emptied stack.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.ui.navigation.Route
import com.selrerex.admin.ui.viewmodels.AddRestaurantViewModel
import org.koin.compose.koinInject
import shim.composable

/**
 * The form for a new restaurant. Once it is saved, My Restaurants shows again.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddRestaurantScreen(navController: NavController, userPhone: String?) {
    // koinInject resolves the view model from Koin inside composition, so the form's state lives
    // in that object, not in this composable.
    val model: AddRestaurantViewModel = koinInject()
    val uiState by model.uiState.collectAsState()
    // Any language other than English asks for the English name as well.
    val isEnglishNameRequired = TokenManager.getLanguageCode() != "en"

    LaunchedEffect(Unit) {
        // Runs once when the screen enters composition. userPhone may be null and is passed on
        // unchanged.
        model.setInitialPhoneNumber(userPhone)
    }

    // The effect is keyed on navigateBack, so it reacts each time the flag changes and acts only
    // when it is true.
    LaunchedEffect(uiState.navigateBack) {
        if (uiState.navigateBack) {
            // The event is acknowledged before navigating, so the view model learns it was
            // consumed even though this screen leaves composition right after.
            model.onNavigationComplete()
            // An owner with no restaurant came here in place of My Restaurants, which is then
            // opened anew.
            if (!navController.popBackStack(Route.DashboardRoute.route, inclusive = false)) {
                // popUpTo(0) with inclusive clears the whole back stack, so Back from My
                // Restaurants does not return to this form.
                navController.navigate(Route.DashboardRoute.route) { popUpTo(0) { inclusive = true } }
            }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = composable(AddRestaurantComposables.lambda_1),
                navigationIcon = {
                    if (navController.previousBackStackEntry != null) {
                        // The back arrow appears only when a screen sits beneath this one. When
                        // this form is the first entry, no arrow shows.
                        IconButton(
                            onClick = { navController.popBackStack() },
                            content = composable(AddRestaurantComposables.lambda_2)
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primary)
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The asterisks only mark labels; this screen runs no check on any field.
            OutlinedTextField(
                value = uiState.name,
                onValueChange = model::onNameChange,
                label = { Text("Restaurant Name *") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            // The asterisk appears only when isEnglishNameRequired, that is, when the language
            // code is not "en".
            OutlinedTextField(
                value = uiState.englishName,
                onValueChange = model::onEnglishNameChange,
                label = { Text(if (isEnglishNameRequired) "English Name *" else "English Name") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = uiState.address,
                onValueChange = model::onAddressChange,
                label = { Text("Address") },
                modifier = Modifier.fillMaxWidth()
            )
            // The +91 prefix is drawn beside the text and is not part of phoneNumber's value.
            OutlinedTextField(
                value = uiState.phoneNumber,
                onValueChange = model::onPhoneNumberChange,
                label = { Text("Phone Number") },
                prefix = { Text("+91 ") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                modifier = Modifier.fillMaxWidth()
            )
            // The number keyboard is only a hint, so other characters, such as pasted text, still
            // reach onPincodeChange.
            OutlinedTextField(
                value = uiState.pincode,
                onValueChange = model::onPincodeChange,
                label = { Text("Pincode *") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = uiState.gstin,
                onValueChange = model::onGstinChange,
                label = { Text("GSTIN") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = uiState.fssaiNumber,
                onValueChange = model::onFssaiChange,
                label = { Text("FSSAI Number") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth()
            )
            // The view model's error stays above the save button until uiState.error becomes null.
            uiState.error?.let {
                Text(it, color = MaterialTheme.colorScheme.error)
            }
            // Disabled while isLoading, so repeat taps cannot start a second save; a spinner
            // replaces the label during that time.
            Button(
                onClick = model::saveRestaurant,
                enabled = !uiState.isLoading,
                modifier = Modifier.fillMaxWidth().height(52.dp)
            ) {
                if (uiState.isLoading) {
                    CircularProgressIndicator(modifier = Modifier.height(24.dp))
                } else {
                    Text("Save Restaurant")
                }
            }
        }
    }
}
