/*
 * Pairs a TV display by sending a six-digit code through the api client, storing the returned
 * tokens and restaurant in TokenManager, and then navigating to that restaurant's token display.
 * Local state tracks the code, a busy flag and the last error. Setting pairedRestaurantId triggers
 * the navigation effect, so it is set only after both saves have run.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.ui.navigation.Route.CustomerTokenDisplayRoute
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * The TV side of display pairing: the display enters the code that the owner's Settings shows,
 * keeps the session and restaurant it is paired with, and becomes that restaurant's token board.
 */
@Composable
fun DisplayPairingScreen(navController: NavController) {
    val apiClient = koinInject<SelreRexApiClient>()
    val scope = rememberCoroutineScope()
    var code by remember { mutableStateOf("") }
    var isPairing by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    var pairedRestaurantId by remember { mutableStateOf<String?>(null) }

    // Once paired, the display becomes the restaurant's token board; the pairing screen is left
    // behind, so Back cannot return to it.
    LaunchedEffect(pairedRestaurantId) {
        // Null at first composition, so nothing navigates until a pairing succeeds.
        pairedRestaurantId?.let { restaurantId ->
            navController.navigate(CustomerTokenDisplayRoute.withRestaurantId(restaurantId)) {
                popUpTo(0) { inclusive = true }
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
    ) {
        Text("Pair TV Display", style = MaterialTheme.typography.headlineMedium)
        Text("Enter the 6-digit code shown in the restaurant's Settings.")
        // Input longer than six characters or holding a non-digit is ignored, so typing "12a"
        // keeps "12". Every keystroke still clears the error.
        OutlinedTextField(
            value = code,
            onValueChange = { if (it.length <= 6 && it.all(Char::isDigit)) code = it; error = null },
            label = { Text("Pairing Code") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Enabled only at exactly six digits and while no request is running, so a second tap
        // cannot start a parallel pairing.
        Button(
            enabled = code.length == 6 && !isPairing,
            onClick = {
                isPairing = true
                scope.launch {
                    try {
                        val auth = apiClient.pairDisplay(code)
                        // A response without a restaurant id makes error(...) throw an
                        // IllegalStateException, which the catch below handles like any failed
                        // request.
                        val restaurantId = auth.restaurantId ?: error("The code names no restaurant.")
                        // Missing tokens are saved as empty strings and the phone as an empty
                        // string; the role falls back to "DISPLAY" when the response has none.
                        TokenManager.saveTokensAndPhone(auth.accessToken.orEmpty(), auth.refreshToken.orEmpty(), "", auth.userRole ?: "DISPLAY")
                        TokenManager.savePairedRestaurantId(restaurantId)
                        pairedRestaurantId = restaurantId
                    } catch (e: Exception) {
                        // Any exception, including the missing-restaurant one, shows its message,
                        // or the fallback text when it has no message.
                        error = e.message ?: "Pairing failed."
                    }
                    // Runs after both success and failure to re-enable the button. On success the
                    // effect above then navigates.
                    isPairing = false
                }
            },
        ) { Text(if (isPairing) "Pairing..." else "Pair") }
        // Pops this screen; leaving the composition also cancels any request still running in the
        // remembered scope.
        TextButton(onClick = { navController.popBackStack() }) { Text("Back") }
    }
}
