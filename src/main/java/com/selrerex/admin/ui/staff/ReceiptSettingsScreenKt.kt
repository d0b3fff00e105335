/*
 * Builds the receipt-customization screen from the state of `ReceiptSettingsViewModel`. A spinner
 * shows until the state holds both a receipt config and a restaurant. Then a header is drawn above
 * a bounded area, and the screen hands its state to `ReceiptSettingsContent2`. `ReceiptForm` edits
 * the config by passing whole copies back through `onUpdateConfig`. The GSTIN and FSSAI strings
 * live apart from the config, in state that the screen owns and seeds from the restaurant.
 * `ReceiptPreviewCard` renders the same config and strings read-only and fills blank identity
 * numbers with example values.
 */
package com.selrerex.admin.ui.staff

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.selrerex.admin.data.local.db.entities.ReceiptConfigEntity
import com.selrerex.admin.data.local.db.entities.RestaurantEntity
import com.selrerex.admin.ui.format.IdFormatSpec
import com.selrerex.admin.ui.format.TaxIdRegistry
import com.selrerex.admin.ui.viewmodels.ReceiptSettingsViewModel

import org.koin.compose.koinInject
import shim.composableWithReceiver
import org.koin.core.parameter.parametersOf

@Composable
fun ReceiptSettingsScreen(
    outletId: String,
    onBack: () -> Unit,
    viewModel: ReceiptSettingsViewModel = koinInject(parameters = { parametersOf(outletId) })
) {
    // The `State` object is kept as well as the delegated `state` because the whole object is
    // passed down to `ReceiptSettingsContent2`, while `state` reads the current value for this
    // composition.
    val uiState = viewModel.uiState.collectAsState()
    val state by uiState
    val receiptConfig = state.receiptConfig
    val restaurant = state.restaurant
    // These are held as `MutableState` objects, not only as delegated vars, so the same objects
    // can be handed to `ReceiptSettingsContent2`. Edits made there and the seeding below then
    // share one value, and `remember` keeps it across recompositions.
    val gstinState = remember { mutableStateOf("") }
    val fssaiState = remember { mutableStateOf("") }
    var gstin by gstinState
    var fssaiNumber by fssaiState
    // Seed the editable identity fields from the loaded restaurant
    LaunchedEffect(restaurant) {
        // The effect is keyed on `restaurant`, so each new restaurant value overwrites whatever
        // the user typed with the stored numbers. A null stored value becomes an empty field.
        if (restaurant != null) {
            gstin = restaurant.gstin ?: ""
            fssaiNumber = restaurant.fssaiNumber ?: ""
        }
    }
    // Any one of the three conditions keeps the spinner up. For example, if `isLoading` is false
    // but `restaurant` is still null, the spinner still shows. In the else branch both locals are
    // smart-cast to non-null.
    if (state.isLoading || receiptConfig == null || restaurant == null) {
        Box(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    } else {
        // The spec is chosen by the restaurant's country and supplies the tax placeholder and
        // label used by both the form and the preview.
        val formSpec = TaxIdRegistry.forCountry(restaurant.country)
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBack) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                }
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "Receipt Customization",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge
                )
            }
            // `weight(1f)` gives the scrolling column a bounded height below the header. Without a
            // bounded height, `verticalScroll` would let the content push past the screen instead
            // of scrolling.
            // The form beside (or above, below 800dp) the live receipt: ReceiptSettingsContent2.
            BoxWithConstraints(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                content = composableWithReceiver(ReceiptSettingsContent2(receiptConfig, restaurant, formSpec, gstinState, fssaiState, uiState, viewModel)),
            )
        }
    }
}

/**
 * Stateless form: the identity strings, validation errors and save status all come from the
 * caller, and every change leaves through a callback. Nothing typed here persists unless the
 * caller stores it and passes it back.
 */
@Composable
fun ReceiptForm(
    receiptConfig: ReceiptConfigEntity,
    restaurant: RestaurantEntity,
    gstin: String,
    fssaiNumber: String,
    formSpec: IdFormatSpec,
    gstinError: String?,
    fssaiError: String?,
    onGstinChanged: (String) -> Unit,
    onFssaiChanged: (String) -> Unit,
    onUpdateConfig: (ReceiptConfigEntity) -> Unit,
    isSaving: Boolean,
    errorMessage: String?,
    successMessage: String?,
    onSave: () -> Unit
) {
    val shape = RoundedCornerShape(16.dp)
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)
        )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(text = "Business Identity", style = MaterialTheme.typography.titleMedium)
            // The field turns red only when `gstinError` is non-null. The same error text takes
            // the place of `formSpec.taxLabel` in the supporting line, so the label and the error
            // never show together.
            OutlinedTextField(
                value = gstin,
                onValueChange = onGstinChanged,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("GSTIN (optional)") },
                placeholder = { Text("e.g. ${formSpec.taxPlaceholder}") },
                isError = gstinError != null,
                supportingText = { Text(gstinError ?: formSpec.taxLabel) },
                singleLine = true
            )
            OutlinedTextField(
                value = fssaiNumber,
                onValueChange = onFssaiChanged,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("FSSAI Number (optional)") },
                placeholder = { Text("e.g. 12345678901234") },
                isError = fssaiError != null,
                supportingText = { Text(fssaiError ?: "14-digit registration number") },
                singleLine = true
            )
            // Each toggle emits a full copy of the config with one flag flipped. If
            // `onUpdateConfig` does not feed that copy back as `receiptConfig`, the switch snaps
            // back to its old value.
            ToggleSettingRow(label = "Show GSTIN", checked = receiptConfig.showTaxNumber) { newValue ->
                onUpdateConfig(receiptConfig.copy(showTaxNumber = newValue))
            }
            ToggleSettingRow(label = "Show FSSAI", checked = receiptConfig.showSafetyNumber) { newValue ->
                onUpdateConfig(receiptConfig.copy(showSafetyNumber = newValue))
            }
            ToggleSettingRow(label = "Show restaurant logo", checked = receiptConfig.showLogo) { newValue ->
                onUpdateConfig(receiptConfig.copy(showLogo = newValue))
            }
            Text(text = "Footer Messages", style = MaterialTheme.typography.titleMedium)
            HorizontalDivider()
            // Every keystroke sends a new config copy, and the field shows the new text only once
            // that copy returns as `receiptConfig`. `maxLines = 2` limits the visible height, not
            // the message length.
            OutlinedTextField(
                value = receiptConfig.greetingMessage,
                onValueChange = { newValue -> onUpdateConfig(receiptConfig.copy(greetingMessage = newValue)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Greeting Message") },
                maxLines = 2
            )
            OutlinedTextField(
                value = receiptConfig.footerMessage,
                onValueChange = { newValue -> onUpdateConfig(receiptConfig.copy(footerMessage = newValue)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Footer Message") },
                maxLines = 2
            )
            // The error and success messages are checked separately, so both appear if the caller
            // supplies both.
            if (errorMessage != null) {
                Text(
                    text = errorMessage,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            if (successMessage != null) {
                Text(
                    text = successMessage,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The button is disabled while `isSaving` is true, which blocks repeated saves, and a
            // small spinner takes the place of its label.
            Button(
                onClick = onSave,
                modifier = Modifier.fillMaxWidth(),
                enabled = !isSaving
            ) {
                if (isSaving) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    Text(text = "Save Receipt Settings")
                }
            }
        }
    }
}

/**
 * Puts the label at the left edge and the switch at the right edge through `SpaceBetween`.
 * Toggling just forwards the new Boolean to `onCheckedChange`.
 */
@Composable
private fun ToggleSettingRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label, style = MaterialTheme.typography.bodyMedium)
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * Read-only mirror of the form. It takes the same config and the live identity strings, so the
 * preview follows each edit without any state of its own.
 */
@Composable
fun ReceiptPreviewCard(
    receiptConfig: ReceiptConfigEntity,
    restaurant: RestaurantEntity,
    gstin: String,
    fssaiNumber: String,
    formSpec: IdFormatSpec
) {
    val shape = RoundedCornerShape(12.dp)
    // The border is drawn with its own 12dp rounded shape, matching `shape`, so the outline
    // follows the card's corners.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, Color.White, RoundedCornerShape(12.dp)),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = Color(0xFFFBFBF9)),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = "Receipt Preview", style = MaterialTheme.typography.titleMedium)
            HorizontalDivider()
            Text(text = restaurant.name, style = MaterialTheme.typography.titleSmall)
            // `orEmpty` followed by `isNotEmpty` skips both a null and an empty address, so no
            // blank line is drawn.
            val address = restaurant.address.orEmpty()
            if (address.isNotEmpty()) {
                Text(text = address, style = MaterialTheme.typography.bodySmall)
            }
            // An empty `gstin` falls back to the spec's placeholder. A blank field therefore
            // previews as "GSTIN: " followed by `formSpec.taxPlaceholder` rather than a bare
            // label.
            if (receiptConfig.showTaxNumber) {
                Text(
                    text = "GSTIN: ${gstin.ifEmpty { formSpec.taxPlaceholder }}",
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The FSSAI line does the same with a fixed example number, and only when
            // `showSafetyNumber` is on.
            if (receiptConfig.showSafetyNumber) {
                Text(
                    text = "FSSAI: ${fssaiNumber.ifEmpty { "12345678901234" }}",
                    style = MaterialTheme.typography.bodySmall
                )
            }
            HorizontalDivider()
            // An empty greeting or footer is left out entirely rather than rendered as an empty
            // line between the divider and the caption.
            if (receiptConfig.greetingMessage.isNotEmpty()) {
                Text(text = receiptConfig.greetingMessage, style = MaterialTheme.typography.bodySmall)
            }
            if (receiptConfig.footerMessage.isNotEmpty()) {
                Text(text = receiptConfig.footerMessage, style = MaterialTheme.typography.bodySmall)
            }
            Text(
                text = "Preview as seen on customer receipts",
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
