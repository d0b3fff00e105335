/*
 * Lays out the Settings tab as a fixed-width rail of category cards on the left and the selected
 * category's content on the right. The two sides share the selectedTab holder: rail cards write it
 * and the right pane's when reads it. The General category loads the loyalty configuration from
 * the API when it appears and saves it through saveLoyaltyConfig. The POS Hardware category drives
 * PrinterViewModel and asks the dashboard view model for a kiosk QR code or TV pairing code,
 * showing each dialog while that value is present in uiState. Billing shows the plan and a
 * cancellation dialog. Unchecked-cast warnings are suppressed for the whole file because of the
 * cast in compiled.
 */
@file:Suppress("UNCHECKED_CAST")

package com.selrerex.admin.ui.orders.staff

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.Inventory
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.ui.dialogs.PinSetupDialog
import com.selrerex.admin.ui.orders.LabeledSection
import com.selrerex.admin.ui.staff.AnnualPlanContent
import com.selrerex.admin.ui.staff.CancelSubscriptionDialog
import com.selrerex.admin.ui.staff.ContactSupportSection
import com.selrerex.admin.ui.staff.DialogDismissButton
import com.selrerex.admin.ui.staff.DisplayCardContent
import com.selrerex.admin.ui.staff.KioskQRCodeContent
import com.selrerex.admin.ui.staff.KioskQrCodeContent
import com.selrerex.admin.ui.staff.LoyaltyToggleSection
import com.selrerex.admin.ui.staff.MonthlyPlanContent
import com.selrerex.admin.ui.staff.OptionalTextContent
import com.selrerex.admin.ui.staff.PairingCodeContent
import com.selrerex.admin.ui.staff.PairingCodeDialogContent
import com.selrerex.admin.ui.staff.PairingCodeSection
import com.selrerex.admin.ui.staff.PinLockHeader
import com.selrerex.admin.ui.staff.PrinterSettingsContent
import com.selrerex.admin.ui.staff.QRCodeDialogContent
import com.selrerex.admin.ui.staff.SubscriptionStatusContent
import com.selrerex.admin.ui.staff.TabSelectionSync
import com.selrerex.admin.ui.staff.saveLoyaltyConfig
import com.selrerex.admin.ui.viewmodels.PrinterUiState
import com.selrerex.admin.ui.viewmodels.PrinterViewModel
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardUiState
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import shim.columnContent
import shim.composable

/** The address the limit messages of the app send owners to. */
private const val SUPPORT_CONTACT = "contact@vendor.example"

/**
 * The Settings tab: setting categories on the left (general, POS hardware, billing and subscription),
 * the selected one on the right.
 */
@Composable
fun SettingsScreen(
    restaurantId: String,
    viewModel: RestaurantDashboardViewModel,
    onNavigateToCustomerTokens: () -> Unit,
    onNavigateToEmployeeLogins: () -> Unit,
    onNavigateToInventory: () -> Unit,
) {
    // Kept as a State rather than delegated so it can be handed to HardwareSettings and
    // BillingSettings, which read .value themselves and recompose on change.
    val uiState = viewModel.uiState.collectAsState()
    // Holds "CATEGORIES", "POS_HARDWARE" or "BILLING_SUB". Any other value falls to the General
    // pane in the when below.
    val selectedTab = remember { mutableStateOf("CATEGORIES") }
    // The desktop always has its printer service; billing needs the restaurant's plan.
    val posHardwareEnabled = true
    // False until the dashboard state holds a restaurant, which hides the billing card.
    val billingEnabled = uiState.value.restaurant != null
    // Relaunched whenever either availability flag changes. TabSelectionSync gets both flags and
    // the selectedTab holder and runs in this effect's coroutine scope.
    LaunchedEffect(posHardwareEnabled, billingEnabled) {
        TabSelectionSync(posHardwareEnabled, billingEnabled, selectedTab).invoke(this)
    }

    Row(modifier = Modifier.fillMaxSize()) {
        // The rail is 320dp wide and scrolls on its own, apart from the content pane.
        Column(
            modifier = Modifier.width(320.dp).fillMaxHeight().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            SettingsTabCard(selectedTab, "CATEGORIES", Icons.Default.Settings, "General", "PIN lock, loyalty, staff and support")
            if (posHardwareEnabled) {
                SettingsTabCard(selectedTab, "POS_HARDWARE", Icons.Default.Print, "POS Hardware", "Printer, self-ordering QR and TV display")
            }
            if (billingEnabled) {
                SettingsTabCard(selectedTab, "BILLING_SUB", Icons.Default.CreditCard, "Billing & Subscription", "Your plan, renewal and cancellation")
            }
        }
        VerticalDivider()
        // weight(1f) gives the content pane all remaining width, with its own scroll state.
        Column(modifier = Modifier.weight(1f).fillMaxHeight().verticalScroll(rememberScrollState())) {
            // The else branch covers "CATEGORIES" as well as any unexpected tab value.
            when (selectedTab.value) {
                "POS_HARDWARE" -> HardwareSettings(viewModel, uiState)
                "BILLING_SUB" -> BillingSettings(restaurantId, viewModel, uiState)
                else -> GeneralSettings(restaurantId, onNavigateToCustomerTokens, onNavigateToEmployeeLogins, onNavigateToInventory)
            }
        }
    }
}

/** A composable lambda as the compiled function type the files' slots take. */
private fun compiled(content: @Composable () -> Unit): (androidx.c.e.k, Int) -> Unit = content as (androidx.c.e.k, Int) -> Unit

/** A titled section of the selected category, laid out by the files' LabeledSection. */
@Composable
private fun ColumnScope.Section(title: String, content: @Composable () -> Unit) {
    // Puts the content under its title through LabeledSection and draws the result in place as
    // column content.
    columnContent(LabeledSection(title, compiled(content)))()
}

@Composable
private fun SettingsTabCard(selectedTab: MutableState<String>, tab: String, icon: ImageVector, title: String, subtitle: String) {
    // The card draws as selected when selectedTab equals its own tab key. Clicking it writes that
    // key.
    Card(
        onClick = { selectedTab.value = tab },
        modifier = Modifier.fillMaxWidth(),
        content = columnContent(DisplayCardContent(selectedTab.value == tab, icon, title, subtitle)),
    )
}

@Composable
private fun NavigationCard(icon: ImageVector, title: String, subtitle: String, onClick: () -> Unit) {
    // Passes false, so navigation cards never show the selected look.
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth(), content = columnContent(DisplayCardContent(false, icon, title, subtitle)))
}

@Composable
private fun ColumnScope.GeneralSettings(
    restaurantId: String,
    onNavigateToCustomerTokens: () -> Unit,
    onNavigateToEmployeeLogins: () -> Unit,
    onNavigateToInventory: () -> Unit,
) {
    // Seeded from TokenManager.getPin() on first composition. It is re-read only after the PIN
    // dialog reports a save.
    val pinActive = remember { mutableStateOf(TokenManager.getPin() != null) }
    val showPinDialog = remember { mutableStateOf(false) }
    Section("General") {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // The whole card is clickable and opens the PIN setup dialog.
            Card(
                modifier = Modifier.fillMaxWidth().clickable { showPinDialog.value = true },
                content = columnContent(PinLockHeader(pinActive)),
            )
            LoyaltySettings(restaurantId)
            Card(modifier = Modifier.fillMaxWidth()) { ContactSupportSection(SUPPORT_CONTACT) }
            NavigationCard(Icons.Default.Tv, "Customer Token Display", "Show ready order tokens to guests on a screen", onNavigateToCustomerTokens)
            NavigationCard(Icons.Default.Badge, "Employee Logins", "Sign in as a chef or staff member", onNavigateToEmployeeLogins)
            NavigationCard(Icons.Default.Inventory, "Inventory", "Stock, barcodes and linked menu items", onNavigateToInventory)
            StaffUpiReceiptCards(restaurantId)
        }
    }
    // Drawn after the section, so the dialog sits outside its layout.
    if (showPinDialog.value) {
        PinSetupDialog(
            onDismiss = { showPinDialog.value = false },
            onPinSaved = { pinActive.value = TokenManager.getPin() != null },
        )
    }
}

@Composable
private fun LoyaltySettings(restaurantId: String) {
    val apiClient: SelreRexApiClient = koinInject()
    val scope = rememberCoroutineScope()
    val saving = remember { mutableStateOf(false) }
    val errorMsg = remember { mutableStateOf<String?>(null) }
    val successMsg = remember { mutableStateOf<String?>(null) }
    val loyaltyEnabled = remember { mutableStateOf(false) }
    val pointsEarnRatio = remember { mutableStateOf("") }
    val pointsRedeemRatio = remember { mutableStateOf("") }
    val minPointsToRedeem = remember { mutableStateOf("") }
    val maxRedemptionPercentage = remember { mutableStateOf("") }
    // Keyed on restaurantId, so it runs on first composition and again if the id changes. Until
    // the load finishes, the fields hold their empty defaults. On failure they keep those defaults
    // and only errorMsg is set. minPointsToRedeem is converted with toString, while the other
    // values are assigned directly.
    LaunchedEffect(restaurantId) {
        try {
            val config = apiClient.getLoyaltyConfig(restaurantId)
            loyaltyEnabled.value = config.isEnabled
            pointsEarnRatio.value = config.pointsEarnRatio
            pointsRedeemRatio.value = config.pointsRedeemRatio
            minPointsToRedeem.value = config.minPointsToRedeem.toString()
            maxRedemptionPercentage.value = config.maxRedemptionPercentage
        } catch (e: Exception) {
            errorMsg.value = "Failed to load loyalty configuration: ${e.message}"
        }
    }
    Card(modifier = Modifier.fillMaxWidth()) {
        // The enable switch reads and writes loyaltyEnabled.
        LoyaltyToggleSection(loyaltyEnabled)
        Column(modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            LoyaltyField(pointsEarnRatio, "Points earned per ₹1 spent")
            LoyaltyField(pointsRedeemRatio, "₹ value of one point")
            LoyaltyField(minPointsToRedeem, "Minimum points to redeem")
            LoyaltyField(maxRedemptionPercentage, "Maximum % of a bill paid with points")
            // The error line comes from OptionalTextContent. The success message is shown in the
            // primary colour when set.
            composable(OptionalTextContent(errorMsg.value))()
            successMsg.value?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
            // The save runs in the remembered scope, which Compose cancels when LoyaltySettings
            // leaves composition. saveLoyaltyConfig receives the saving flag, both message holders
            // and every field holder. The button stays enabled only while saving.value is false.
            Button(
                onClick = {
                    scope.launch {
                        saveLoyaltyConfig(
                            apiClient, restaurantId, saving, errorMsg, successMsg, loyaltyEnabled,
                            pointsEarnRatio, pointsRedeemRatio, minPointsToRedeem, maxRedemptionPercentage,
                        )
                    }
                },
                enabled = !saving.value,
            ) { Text("Save Loyalty Settings") }
        }
    }
}

@Composable
private fun LoyaltyField(state: MutableState<String>, label: String) {
    // Each keystroke is written straight into the holder with no validation, so values reach
    // saveLoyaltyConfig as typed.
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        label = { Text(label) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
private fun ColumnScope.HardwareSettings(viewModel: RestaurantDashboardViewModel, uiState: State<RestaurantDashboardUiState>) {
    // A separate view model from the dashboard one. Its state drives the printer card and the
    // device dialog.
    val printerViewModel: PrinterViewModel = koinInject()
    val printerState = printerViewModel.uiState.collectAsState()
    // Shared with PrinterSettingsContent, as is refreshRequested. Value 0 selects the Bluetooth
    // device list and any other value selects USB (see the dialog call below).
    val modeState = remember { mutableIntStateOf(0) }
    val refreshRequested = remember { mutableStateOf(false) }
    Section("POS Hardware") {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text("Receipt Printer", fontWeight = FontWeight.Bold)
            Card(
                modifier = Modifier.fillMaxWidth(),
                content = columnContent(PrinterSettingsContent(printerState, printerViewModel, modeState, refreshRequested)),
            )
            Text("Self-Ordering Kiosk", fontWeight = FontWeight.Bold)
            Button(onClick = { viewModel.generateKioskQRCode() }) {
                Icon(Icons.Default.QrCode, contentDescription = null)
                Text("Show Self-Ordering QR Code", modifier = Modifier.padding(start = 8.dp))
            }
            Text("TV Display Board", fontWeight = FontWeight.Bold)
            // Disabled while isGeneratingPairingCode is true, which stops repeated requests for a
            // code.
            Button(
                onClick = { viewModel.generateDisplayPairingCode() },
                enabled = !uiState.value.isGeneratingPairingCode,
            ) { PairingCodeSection(uiState.value.isGeneratingPairingCode) }
            composable(OptionalTextContent(uiState.value.error))()
        }
    }
    // The device dialog stays up while refreshRequested is true. Closing it, or picking a device,
    // sets the flag back to false.
    if (refreshRequested.value) {
        PrinterDevicesDialog(printerState.value, printerViewModel, modeState.intValue == 0) { refreshRequested.value = false }
    }
    // The QR dialog appears whenever the view model holds a kiosk bitmap. Dismissing it calls
    // onQRCodeDialogDismissed rather than clearing any local flag.
    if (uiState.value.kioskQRCodeBitmap != null) {
        AlertDialog(
            onDismissRequest = { viewModel.onQRCodeDialogDismissed() },
            title = { Text("Self Ordering QR Code") },
            text = composable(KioskQrCodeContent(uiState)),
            confirmButton = composable(KioskQRCodeContent(uiState)),
            dismissButton = composable(QRCodeDialogContent(viewModel)),
        )
    }
    // The pairing dialog is likewise driven only by displayPairingCode being non-null in the view
    // model's state.
    if (uiState.value.displayPairingCode != null) {
        AlertDialog(
            onDismissRequest = { viewModel.onPairingCodeDialogDismissed() },
            title = { Text("TV Pairing Code") },
            text = composable(PairingCodeContent(uiState)),
            confirmButton = composable(PairingCodeDialogContent(viewModel)),
        )
    }
}

/** The devices a printer scan found, Bluetooth or USB as the selected mode; a tap connects one. */
@Composable
private fun PrinterDevicesDialog(state: PrinterUiState, printerViewModel: PrinterViewModel, bluetooth: Boolean, onClose: () -> Unit) {
    // An empty list shows the printer state's error if there is one, otherwise "Scanning…".
    val devices = if (bluetooth) state.pairedDevices else state.usbDevices
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text("Select Printer") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (devices.isEmpty()) {
                    Text(state.error ?: "Scanning…")
                }
                // A tap saves the device through the save method matching the mode, then closes
                // the dialog.
                devices.forEach { device ->
                    TextButton(onClick = {
                        if (bluetooth) printerViewModel.saveSelectedBluetoothPrinter(device) else printerViewModel.saveSelectedUsbPrinter(device)
                        onClose()
                    }) { Text(device.name) }
                }
            }
        },
        confirmButton = { TextButton(onClick = onClose) { Text("Close") } },
    )
}

@Composable
private fun ColumnScope.BillingSettings(
    restaurantId: String,
    viewModel: RestaurantDashboardViewModel,
    uiState: State<RestaurantDashboardUiState>,
) {
    val apiClient: SelreRexApiClient = koinInject()
    val scope: CoroutineScope = rememberCoroutineScope()
    // The uri handler is passed to the plan cards, which receive it to open links.
    val uriHandler = LocalUriHandler.current
    val showCancelDialog = remember { mutableStateOf(false) }
    val isCancelling = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val successMessage = remember { mutableStateOf<String?>(null) }
    // May be null. The plan type, status and end date then show as empty strings through orEmpty.
    val restaurant = uiState.value.restaurant
    Section("Billing & Subscription") {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                content = columnContent(
                    SubscriptionStatusContent(
                        restaurant?.planType.orEmpty(),
                        restaurant?.subscriptionStatus.orEmpty(),
                        restaurant?.subscriptionEndDate.orEmpty(),
                        showCancelDialog,
                    )
                ),
            )
            successMessage.value?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
            composable(OptionalTextContent(errorMessage.value))()
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Card(modifier = Modifier.weight(1f), content = columnContent(MonthlyPlanContent(restaurantId, uriHandler)))
                Card(modifier = Modifier.weight(1f), content = columnContent(AnnualPlanContent(restaurantId, uriHandler)))
            }
        }
    }
    // The confirm button receives the scope, both flags, the API client, the view model and both
    // message holders. The dismiss button receives only showCancelDialog.
    if (showCancelDialog.value) {
        AlertDialog(
            onDismissRequest = { showCancelDialog.value = false },
            title = { Text("Cancel Subscription?") },
            text = { Text("Are you sure you want to cancel your subscription?") },
            confirmButton = composable(
                CancelSubscriptionDialog(isCancelling, scope, showCancelDialog, apiClient, restaurantId, viewModel, errorMessage, successMessage)
            ),
            dismissButton = composable(DialogDismissButton(showCancelDialog)),
        )
    }
}
