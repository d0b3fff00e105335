/*
 * Builds the counter's checkout and printer dialogs. Checkout gathers an optional guest and points
 * to redeem, then asks CounterViewModel to place and print the order. Its form lives in remembered
 * MutableState holders, several of which go to LoyaltyLookupCoroutine to be filled with the
 * balance, the rules and any errors; the nullable holders are cast to non-null MutableState types
 * for that call. The printer dialog fetches devices according to the selected tab and closes
 * through setShowPrinterDialog(false).
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrerex.admin.network.LoyaltyBalance
import com.selrerex.admin.network.LoyaltyConfig
import com.selrerex.admin.network.Restaurant
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.ui.viewmodels.CounterViewModel
import com.selrerex.admin.ui.viewmodels.PrinterViewModel
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import shim.composable
import shim.rowContent

/**
 * Counter checkout: an optional guest (phone number, or an email when it holds an "@") whose
 * loyalty balance can be looked up, and points to redeem; confirming places and prints the order.
 */
@Composable
@Suppress("UNCHECKED_CAST")
internal fun CounterCheckoutDialog(restaurant: Restaurant, counterModel: CounterViewModel, onDismiss: () -> Unit) {
    // The api client is injected only for the loyalty lookup; the order itself is placed through
    // counterModel.
    val apiClient = koinInject<SelreRexApiClient>()
    // The scope belongs to this dialog's composition, so a lookup still running is cancelled when
    // the dialog leaves the screen.
    val scope = rememberCoroutineScope()
    val loading = remember { mutableStateOf(false) }
    val guest = remember { mutableStateOf("") }
    val points = remember { mutableStateOf("") }
    val searchError = remember { mutableStateOf<String?>(null) }
    val lookupError = remember { mutableStateOf<String?>(null) }
    val balance = remember { mutableStateOf<LoyaltyBalance?>(null) }
    val rules = remember { mutableStateOf<LoyaltyConfig?>(null) }
    // Filled only by a failed placeOrderAndPrint callback; a success dismisses the dialog instead.
    val orderError = remember { mutableStateOf<String?>(null) }

    // On confirm the trimmed guest text is split. Blank text sends neither field, text containing
    // "@" goes as the email, and anything else goes as the phone. Points are sent only when they
    // parse to a positive number, so "" or "0" redeems nothing.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = composable(CartComposables.counterCheckoutScreen),
        text = {
            Column {
                Row {
                    // Editing the guest drops any fetched balance and the typed points, which also
                    // hides the points field until a new lookup succeeds.
                    OutlinedTextField(
                        value = guest.value,
                        onValueChange = { guest.value = it; balance.value = null; points.value = "" },
                        label = composable(CartComposables.guestPhoneNumberLabel),
                        placeholder = composable(CartComposables.enterNumberLabel),
                        singleLine = true,
                        modifier = Modifier.weight(1f),
                    )
                    // Disabled while the guest is blank or a lookup is loading, so this button
                    // starts one lookup at a time. The casts rely on the CounterHolders setters,
                    // which write null back through a nullable view of the same state.
                    TextButton(
                        onClick = {
                            scope.launch {
                                LoyaltyLookupCoroutine(
                                    apiClient, restaurant, loading, searchError as MutableState<String>,
                                    lookupError as MutableState<String>, guest, balance as MutableState<LoyaltyBalance>,
                                    rules as MutableState<LoyaltyConfig>
                                ).invoke(this)
                            }
                        },
                        enabled = guest.value.isNotBlank() && !loading.value,
                        content = rowContent(SearchButtonContent(loading)),
                    )
                }
                (searchError.value ?: lookupError.value)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                // The loyalty card and points field appear only once a lookup has filled both
                // balance and rules.
                if (balance.value != null && rules.value != null) {
                    LoyaltyCardContent(balance, rules)
                    Row {
                        // Non-digit characters are stripped as they are typed, so "1a2" becomes
                        // "12". The field can still be empty or hold more than the balance.
                        OutlinedTextField(
                            value = points.value,
                            onValueChange = { points.value = it.filter(Char::isDigit) },
                            label = composable(CartComposables.pointsToRedeemLabel),
                            placeholder = composable(CartComposables.enterPointsLabel),
                            singleLine = true,
                            modifier = Modifier.weight(1f),
                        )
                        // Max copies the whole current balance into the field; for example, 350
                        // points gives "350". The !! holds because this row exists only while
                        // balance is non-null.
                        TextButton(
                            onClick = { points.value = balance.value!!.currentPoints.toString() },
                            content = rowContent(CartComposables.maxAction),
                        )
                    }
                }
                // This action resets the guest, the points and the balance, but it leaves the
                // errors and the rules as they are.
                composable(ActionButtonContent({ guest.value = ""; points.value = ""; balance.value = null }, loading.value))()
                orderError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
        confirmButton = {
            Button(
                onClick = {
                    val entered = guest.value.trim().ifEmpty { null }
                    counterModel.placeOrderAndPrint(
                        restaurant,
                        guestPhone = entered?.takeUnless { "@" in it },
                        guestEmail = entered?.takeIf { "@" in it },
                        pointsToRedeem = points.value.toIntOrNull()?.takeIf { it > 0 },
                    ) { success, error -> if (success) onDismiss() else orderError.value = error }
                },
                modifier = Modifier.height(48.dp),
                content = rowContent(CartComposables.okButton),
            )
        },
        dismissButton = { TextButton(onClick = onDismiss, content = rowContent(CartComposables.cancelButton)) },
    )
}

/** Printer setup: Bluetooth or USB tab, the devices found, and the one to print on. */
@Composable
internal fun CounterPrinterDialog(counterModel: CounterViewModel) {
    // PrinterViewModel is injected here. Its collected state is passed down to PrinterContent
    // together with the view model.
    val printerViewModel = koinInject<PrinterViewModel>()
    val printerState = printerViewModel.uiState.collectAsState()
    // Tab 0 is Bluetooth and tab 1 is USB; the dialog starts on Bluetooth.
    val printerType = remember { mutableIntStateOf(0) }
    // Keyed on the tab index, so every switch fetches that kind's devices again. The first
    // composition fetches the paired Bluetooth devices.
    LaunchedEffect(printerType.intValue) {
        if (printerType.intValue == 0) printerViewModel.fetchPairedDevices() else printerViewModel.fetchUsbDevices()
    }
    AlertDialog(
        onDismissRequest = { counterModel.setShowPrinterDialog(false) },
        title = composable(CartComposables.selectPrinterLabel),
        text = {
            Column {
                // PrinterTypeOptions gets the same state, so a tab click changes the index that
                // the effect above watches.
                TabRow(selectedTabIndex = printerType.intValue, tabs = composable(PrinterTypeOptions(printerType)))
                composable(PrinterContent(printerType, printerState, printerViewModel))()
            }
        },
        confirmButton = composable(ConfirmDialogContent { counterModel.setShowPrinterDialog(false) }),
        dismissButton = {
            TextButton(onClick = { counterModel.setShowPrinterDialog(false) }, content = rowContent(CartComposables.cancelButton))
        },
    )
}
