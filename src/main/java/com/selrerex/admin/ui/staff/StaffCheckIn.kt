/*
 * Provides two attendance pieces for the staff screen. The first is a prompt that gates a check-in
 * on the device's confirmAction. The second is a card that shows and edits the restaurant's
 * geofence. The prompt saves nothing itself; on approval it hands coordinates, or nulls, to
 * onCheckIn. The card writes only through StaffViewModel.updateRestaurantGeofence, and keeps its
 * text fields local until Save.
 */
package com.selrerex.admin.ui.staff

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrerex.admin.ui.format.confirmAction
import com.selrerex.admin.ui.format.requestCoordinates
import com.selrerex.admin.ui.viewmodels.StaffUiState
import com.selrerex.admin.ui.viewmodels.StaffViewModel
import shim.columnContent
import shim.composable
import shim.rowContent

/**
 * The check-in hub's fingerprint prompt. The scan goes through the device's confirmAction, and a GPS
 * check-in takes the device's coordinates from requestCoordinates before onCheckIn runs.
 */
@Composable
internal fun CheckInPromptDialog(
    mode: String,
    onCheckIn: (Double?, Double?) -> Unit,
    onDismiss: () -> Unit
) {
    // The confirm slot is empty, so the only action is tapping the fingerprint card. Cancel and
    // dismissing both just call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss, content = rowContent(AttendanceDefaults.cancelFooterContent)) },
        title = composable(AttendanceDefaults.biometricVerificationContent),
        text = {
            Card(
                onClick = {
                    confirmAction { approved ->
                        if (approved) {
                            // On approval, GPS mode asks for the position and passes it on as it
                            // arrives, nulls included; every other mode checks in with (null,
                            // null). A refused scan calls neither callback.
                            if (mode == "GPS") requestCoordinates { latitude, longitude -> onCheckIn(latitude, longitude) }
                            else onCheckIn(null, null)
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                content = columnContent(AttendanceDefaults.scanFingerprintContent)
            )
        }
    )
}

/** The restaurant's geofence, which a GPS check-in is verified against; edited through a dialog. */
@Composable
internal fun GeofenceCard(uiState: State<StaffUiState>, model: StaffViewModel) {
    // The restaurant may be null until the staff state has loaded, and the card then reads Not
    // set.
    val restaurant = uiState.value.restaurant
    var editing by remember { mutableStateOf(false) }

    Card(modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = "Restaurant Geofence", style = MaterialTheme.typography.titleSmall)
                // Both coordinates are needed to show a position. A missing radius shows as 0, so
                // 12.97 and 77.59 with no radius reads "12.97, 77.59 (0 m)".
                Text(
                    text = if (restaurant?.latitude != null && restaurant.longitude != null) {
                        "${restaurant.latitude}, ${restaurant.longitude} (${restaurant.geofenceRadius ?: 0} m)"
                    } else "Not set",
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            TextButton(onClick = { editing = true }, content = rowContent(AttendanceDefaults.editIconRowContent))
        }
    }

    if (editing) {
        // These fields are remembered inside if (editing), so closing the dialog forgets them.
        // Each opening therefore starts again from the restaurant's stored values, and any missing
        // value starts as an empty field.
        var latitude by remember { mutableStateOf(restaurant?.latitude?.toString() ?: "") }
        var longitude by remember { mutableStateOf(restaurant?.longitude?.toString() ?: "") }
        var radius by remember { mutableStateOf(restaurant?.geofenceRadius?.toString() ?: "") }
        // Save stays disabled while an update runs and until the radius parses as an Int, which is
        // why radius.toInt() in onClick only ever sees parsable text. For example, 150 enables
        // Save, while 150m or an empty field does not. Unparsable latitude or longitude is sent as
        // null. The dialog closes as soon as the call is made, without waiting for its result.
        AlertDialog(
            onDismissRequest = { editing = false },
            confirmButton = {
                Button(
                    onClick = {
                        model.updateRestaurantGeofence(latitude.toDoubleOrNull(), longitude.toDoubleOrNull(), radius.toInt())
                        editing = false
                    },
                    enabled = radius.toIntOrNull() != null && !uiState.value.isUpdatingGeofence,
                    content = rowContent(SaveButtonLabel(uiState))
                )
            },
            dismissButton = { TextButton(onClick = { editing = false }, content = rowContent(AttendanceDefaults.cancelButtonContent)) },
            title = { Text(text = "Restaurant Geofence") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(value = latitude, onValueChange = { latitude = it }, label = composable(AttendanceDefaults.latitudeLabelContent), singleLine = true)
                    OutlinedTextField(value = longitude, onValueChange = { longitude = it }, label = composable(AttendanceDefaults.longitudeLabelContent), singleLine = true)
                    // Fills in the device's own position where it has one.
                    TextButton(onClick = {
                        requestCoordinates { lat, lon ->
                            if (lat != null && lon != null) {
                                // Only a full position replaces the fields: if either value is
                                // null, both keep what was typed. The radius is never touched
                                // here.
                                latitude = lat.toString()
                                longitude = lon.toString()
                            }
                        }
                    }, content = rowContent(AttendanceDefaults.findOnMapContent))
                    OutlinedTextField(value = radius, onValueChange = { radius = it }, label = composable(AttendanceDefaults.radiusLabelContent), singleLine = true)
                }
            }
        )
    }
}
