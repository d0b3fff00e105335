/*
 * Renders a stateless settings form for receipt printing. It shows a layout choice, two
 * country-specific identifier fields, optional visibility toggles and a footer message, then a
 * save button. The caller owns all state. Every edit goes back out through a callback, either as a
 * changed copy of the ReceiptConfigEntity or as raw text for the identifier fields. The caller
 * must pass that result back in, or the change will not appear on screen. Validation messages,
 * status notes and the loading flag are computed by the caller and only displayed here.
 */
package com.selrerex.admin.ui.staff

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selrerex.admin.data.local.db.entities.ReceiptConfigEntity
import com.selrerex.admin.ui.format.IdFormatSpec

/**
 * Each entity edit builds a copy of the entity received in this composition with one field
 * changed. If two edits fire before the caller passes back the updated entity, the second copy is
 * built from the older state and drops the first change. The caller should store every emitted
 * entity at once.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReceiptSettingsContent(
    idFormat: IdFormatSpec,
    entity: ReceiptConfigEntity,
    onConfigChange: (ReceiptConfigEntity) -> Unit,
    sendToPhone: String,
    onSendToPhoneChange: (String) -> Unit,
    noPhoneNote: String?,
    primaryIdError: String?,
    secondaryIdValue: String,
    onSecondaryIdChange: (String) -> Unit,
    secondaryIdError: String?,
    errorMessage: String?,
    isLoading: Boolean,
    onSave: () -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Layout Selection UI
        Text("Layout Design", style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold))
        // Chip selection is a string comparison on layoutType. Any value other than "DEFAULT" or
        // "CUSTOMIZED" leaves both chips unselected. Such a value also hides the visibility
        // toggles further down.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Default layout option
            FilterChip(
                selected = entity.layoutType == "DEFAULT",
                onClick = {
                    onConfigChange(entity.copy(layoutType = "DEFAULT"))
                },
                label = { Text("Default layout") }
            )

            // Customized layout option
            FilterChip(
                selected = entity.layoutType == "CUSTOMIZED",
                onClick = {
                    onConfigChange(entity.copy(layoutType = "CUSTOMIZED"))
                },
                label = { Text("Customized layout") }
            )
        }

        // Country-aware identifier fields
        HorizontalDivider()
        // The heading takes its country code from idFormat, and the field labels and hints below
        // come from the same spec. A different idFormat relabels the fields without changing the
        // values bound to them.
        Text(
            text = "Dynamic Identifiers (${idFormat.countryCode})",
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)
        )

        // The primary identifier is bound to sendToPhone, not to the entity. Its edits go through
        // onSendToPhoneChange, so the caller must validate and store it separately from the
        // config.
        OutlinedTextField(
            value = sendToPhone,
            onValueChange = onSendToPhoneChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(idFormat.primaryIdLabel) },
            placeholder = { Text(idFormat.primaryIdHint) },
            supportingText = {
                if (primaryIdError != null) Text(primaryIdError)
            },
            isError = primaryIdError != null
        )

        // The secondary field works like the primary one. Its error state is driven only by
        // whether secondaryIdError is non-null.
        OutlinedTextField(
            value = secondaryIdValue,
            onValueChange = onSecondaryIdChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(idFormat.secondaryIdLabel) },
            placeholder = { Text(idFormat.secondaryIdHint) },
            supportingText = {
                if (secondaryIdError != null) Text(secondaryIdError)
            },
            isError = secondaryIdError != null
        )

        // Display Elements
        if (entity.layoutType == "CUSTOMIZED") {
            // Switching to "DEFAULT" only changes layoutType in the copy. The show* flags keep
            // their values while hidden and reappear unchanged when "CUSTOMIZED" is chosen again.
            HorizontalDivider()
            Text("Select Visible Sections", style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold))

            ToggleSettingRow(
                label = "Print Logo Graphic",
                checked = entity.showLogo,
                onCheckedChange = { onConfigChange(entity.copy(showLogo = it)) }
            )
            ToggleSettingRow(
                label = "Show Restaurant Name",
                checked = entity.showRestaurantName,
                onCheckedChange = { onConfigChange(entity.copy(showRestaurantName = it)) }
            )
            ToggleSettingRow(
                label = "Show Address",
                checked = entity.showAddress,
                onCheckedChange = { onConfigChange(entity.copy(showAddress = it)) }
            )
            ToggleSettingRow(
                label = "Show Pincode/Zipcode",
                checked = entity.showPincode,
                onCheckedChange = { onConfigChange(entity.copy(showPincode = it)) }
            )
            ToggleSettingRow(
                label = "Show Phone Number",
                checked = entity.showPhone,
                onCheckedChange = { onConfigChange(entity.copy(showPhone = it)) }
            )
            // The label embeds idFormat.taxLabel, so the toggle names the registration type that
            // applies to the current country.
            ToggleSettingRow(
                label = "Show Tax Registration ID (${idFormat.taxLabel})",
                checked = entity.showTaxNumber,
                onCheckedChange = { onConfigChange(entity.copy(showTaxNumber = it)) }
            )
            ToggleSettingRow(
                label = "Show Food Safety License (${idFormat.safetyLabel})",
                checked = entity.showSafetyNumber,
                onCheckedChange = { onConfigChange(entity.copy(showSafetyNumber = it)) }
            )
            ToggleSettingRow(
                label = "Show Order ID reference",
                checked = entity.showOrderId,
                onCheckedChange = { onConfigChange(entity.copy(showOrderId = it)) }
            )
            ToggleSettingRow(
                label = "Show Token Number reference",
                checked = entity.showToken,
                onCheckedChange = { onConfigChange(entity.copy(showToken = it)) }
            )
        }

        HorizontalDivider()
        Text("Footer Settings", style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold))
        // Every keystroke emits a full entity copy with the new footerMessage. The field displays
        // entity.footerMessage, so typed text stays visible only if the caller passes the updated
        // entity back.
        OutlinedTextField(
            value = entity.footerMessage,
            onValueChange = { onConfigChange(entity.copy(footerMessage = it)) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Footer Message") }
        )
        // Spacing adds up around this spacer: 16dp of column spacing, then the 8dp spacer, then
        // another 16dp. That gives a 40dp gap between the footer field and the next item shown.
        Spacer(Modifier.height(8.dp))

        // Success note
        if (noPhoneNote != null) {
            // This note is drawn in a fixed green rather than a theme colour. It is shown whenever
            // noPhoneNote is non-null, regardless of errorMessage.
            Text(
                text = noPhoneNote,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                color = Color(0xFF4CAF50)
            )
        }

        // Error message
        if (errorMessage != null) {
            // The error text uses the theme's error colour. If both messages are non-null, it
            // appears below the note.
            Text(
                text = errorMessage,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                color = MaterialTheme.colorScheme.error
            )
        }

        // Save Button
        Button(
            onClick = onSave,
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            enabled = !isLoading
        ) {
            // While isLoading is true, the button is disabled and a 24dp spinner replaces its
            // label. This blocks repeated onSave calls until the caller clears the flag.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            } else {
                Text("Save")
            }
        }
    }
}

/**
 * Displays a label with a Switch and passes each toggle straight to onCheckedChange, keeping no
 * state of its own.
 */
@Composable
private fun ToggleSettingRow(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives the label all width the Switch does not need, so a long label wraps
        // instead of pushing the Switch out of the row.
        Text(label, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
