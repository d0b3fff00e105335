/*
 * Renders an admin screen for one chef's UPI IDs. All of its state comes from the uiState flow of
 * a Koin-injected UpiViewModel. UpiManagementScreen collects that state, fetches the IDs for
 * chefId, and shows the add or delete dialog whenever the state flags one. Every user action goes
 * to the view model, whose new state then recomposes the screen. Both dialogs use an OTP step: OTP
 * requests take adminChefId, and the final add or delete takes both adminChefId and chefId.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selrerex.admin.network.UpiId
import com.selrerex.admin.ui.viewmodels.UpiUiState
import com.selrerex.admin.ui.viewmodels.UpiViewModel

import kotlinx.coroutines.delay

import org.koin.compose.koinInject
import shim.lazyItemContent

@Composable
fun UpiManagementScreen(
    chefId: String,
    adminChefId: String,
    upiViewModel: UpiViewModel = koinInject()
) {
    // Reading the state through `by` means each UpiUiState the view model emits recomposes this
    // screen, so the dialogs and list follow the latest flags.
    val uiState by upiViewModel.uiState.collectAsState()
    // Keyed on chefId, so the fetch runs again only when the chef changes, not on every
    // recomposition. An empty id skips the fetch.
    LaunchedEffect(chefId) { if (chefId.isNotEmpty()) upiViewModel.fetchUpiIds(chefId) }

    // The dialog is driven only by state. It closes when the view model clears showAddDialog, not
    // when a local flag changes.
    if (uiState.showAddDialog) {
        UpiAddDialog(
            state = uiState,
            onDismiss = { upiViewModel.onAddUpiDialogDismiss() },
            onRequestOtp = { upiViewModel.requestAddUpiOtp(adminChefId) },
            onSubmit = { upiId, confirmed, isBusiness, otp ->
                upiViewModel.onAddUpiSubmit(
                    chefId,
                    upiId,
                    confirmed,
                    isBusiness,
                    otp,
                    adminChefId
                )
            }
        )
    }
    // Setting upiToDelete in the view model opens the delete dialog. This null check is also what
    // makes the !! below hold during this composition.
    if (uiState.upiToDelete != null) {
        DeleteUpiDialog(
            upi = uiState.upiToDelete!!, uiState = uiState,
            onDismiss = { upiViewModel.onDeleteUpiDialogDismiss() },
            onRequestOtp = { upiViewModel.requestDeleteUpiOtp(adminChefId) },
            onConfirm = { otp ->
                upiViewModel.onDeleteUpiConfirm(chefId, otp, adminChefId)
            }
        )
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "UPI Management",
                style = MaterialTheme.typography.titleLarge
            )
            // Greyed out once the UPI limit is reached; the click is still forwarded
            Button(
                onClick = { upiViewModel.onAddUpiClicked() },
                colors = if (uiState.isAtUpiLimit) ButtonDefaults.buttonColors(containerColor = Color.Gray)
                else ButtonDefaults.buttonColors()
            ) {
                Icon(Icons.Default.Add, "Add UPI")
            }
        }
        // The colour depends on the text's prefix. For example, "Error: invalid OTP" is shown in
        // the error colour, and any other message uses the primary colour.
        uiState.message?.let { status ->
            Text(
                text = status,
                modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth(),
                color = if (status.startsWith("Error:")) MaterialTheme.colorScheme.error
                else MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            // Keyed on the message text. A new message cancels the running timer and starts a
            // fresh 4000 ms one. If the message is cleared sooner, this block leaves composition
            // and the timer is cancelled.
            LaunchedEffect(status) { delay(4000); upiViewModel.dismissMessage() }
        }
        // Loading takes precedence. The spinner replaces the list even when upiList already has
        // items, and the empty text shows only once loading has finished.
        if (uiState.isLoading) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else if (uiState.upiList.isEmpty()) {
            Text("No UPI IDs have been added yet.", modifier = Modifier.padding(16.dp))
        } else {
            // The 400 dp cap keeps the lazy list bounded inside the surrounding Column, so long
            // lists scroll within that space.
            LazyColumn(modifier = Modifier.heightIn(max = 400.dp)) {
                // One card per id, with the business switch (UpiListItemContent).
                items(uiState.upiList.size, itemContent = lazyItemContent(UpiListItemContent(uiState.upiList, upiViewModel, chefId)))
            }
        }
    }
}

/**
 * A stateless row for one UPI ID. It only reports clicks through its three callbacks and leaves
 * what each click does to the caller.
 */
@Composable
fun UpiIdCard(
    upi: UpiId,
    onSetActive: () -> Unit,
    onDelete: () -> Unit,
    onCancel: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the ID all the remaining width, which pushes the three buttons to
            // the right edge.
            Text(
                text = upi.upi_id,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium
            )
            TextButton(onClick = onSetActive) { Text("Set Active") }
            TextButton(onClick = onCancel) { Text("Cancel") }
            IconButton(onClick = onDelete) { Icon(Icons.Default.Delete, "Delete UPI") }
        }
    }
}


// =========== SUB-COMPOSABLES (Dialogs and Items) ===========

@Composable
private fun AddUpiDialog(
    uiState: UpiUiState,
    onDismiss: () -> Unit,
    onRequestOtp: () -> Unit,
    onSubmit: (upiId: String, confirmed: Boolean, requestedOtp: Boolean, otp: String) -> Unit
) {
    // These values live only while the dialog stays in composition, so reopening the dialog starts
    // from an empty form.
    var upiId by remember { mutableStateOf("") }
    var confirmed by remember { mutableStateOf(false) }
    var otpRequested by remember { mutableStateOf(false) }
    var otp by remember { mutableStateOf("") }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            if (!otpRequested) {
                // Step one needs a non-blank ID, the box ticked and no load in progress. A click
                // sets otpRequested locally, which swaps in Submit and shows the OTP field whether
                // or not the request succeeds.
                Button(
                    onClick = {
                        onRequestOtp()
                        otpRequested = true
                    },
                    enabled = upiId.isNotBlank() && confirmed && !uiState.isLoading
                ) { Text("Request OTP") }
            } else {
                // Enabled only when the OTP is non-blank and nothing is loading. The ID and
                // checkbox values from step one are sent with the OTP.
                Button(
                    onClick = { onSubmit(upiId, confirmed, otpRequested, otp) },
                    enabled = otp.isNotBlank() && !uiState.isLoading
                ) { Text("Submit") }
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text("Add UPI ID") },
        text = {
            Column {
                // The ID field is disabled while loading, so it cannot change under a pending
                // request. The checkbox and OTP field stay editable.
                OutlinedTextField(
                    value = upiId,
                    onValueChange = { upiId = it },
                    label = { Text("UPI ID") },
                    singleLine = true,
                    enabled = !uiState.isLoading
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = confirmed, onCheckedChange = { confirmed = it })
                    Text("I confirm this UPI ID is correct")
                }
                if (otpRequested) {
                    OutlinedTextField(
                        value = otp,
                        onValueChange = { otp = it },
                        label = { Text("OTP") },
                        singleLine = true
                    )
                }
            }
        }
    )
}

@Composable
private fun DeleteUpiDialog(
    upi: UpiId,
    uiState: UpiUiState,
    onDismiss: () -> Unit,
    onRequestOtp: () -> Unit,
    onConfirm: (otp: String) -> Unit
) {
    // Kept as a MutableState holder rather than a delegated var, so the holder itself can be
    // passed to the confirm button and the entry field.
    val otp = remember { mutableStateOf("") }

    // Keyed on Unit, this runs once when the dialog enters composition. It requests an OTP only if
    // the state says none has been sent, so recompositions don't repeat the request.
    LaunchedEffect(Unit) {
        if (uiState.deleteUpiOtpSent.not()) onRequestOtp() // Auto-fetch OTP if not already sent
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        // The dialog's pieces: DeleteUpiConfirmButton, CancelUpiButton and OtpEntryField.
        confirmButton = { DeleteUpiConfirmButton(onConfirm, uiState, otp) },
        dismissButton = { CancelUpiButton(onDismiss, uiState) },
        title = { Text("Delete UPI ID") },
        text = {
            Column {
                // The entry field appears only after the view model reports the OTP as sent. Until
                // then, only the prompt naming the ID is shown.
                if (uiState.deleteUpiOtpSent) {
                    OtpEntryField(upi, uiState, otp)
                } else {
                    Text("Enter the OTP to delete ${upi.upi_id}.")
                }
            }
        }
    )
}
