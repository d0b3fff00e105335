/*
 * Shows the Till tab for one restaurant: it collects CashRegisterViewModel's uiState and draws
 * either a form to open the till or the open session's card, then the list of past sessions, with
 * the pay-in/pay-out and close dialogs drawn after the scrolling column. The cards never touch the
 * view model themselves. They only flip the screen's local flags (transactionType,
 * closeDialogOpen), and the dialogs call addTransaction or closeSession with a callback that
 * clears the flag. Every amount travels as the raw text typed into a field. Nothing here parses or
 * validates it before it reaches the view model.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.selrerex.admin.network.CashRegisterSession
import com.selrerex.admin.ui.viewmodels.CashRegisterViewModel

import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * The Till tab: opens a cash register session with a float, records pay-ins and pay-outs while it
 * is open, closes it with the counted amount, and lists past sessions. The view model comes from
 * Koin for the restaurant unless the caller passes one.
 */
@Composable
fun TillScreen(
    restaurantId: String,
    viewModel: CashRegisterViewModel? = null
) {
    // The injected model is requested with restaurantId as its Koin parameter. When a caller
    // passes viewModel, restaurantId is not used to obtain it.
    val model = viewModel ?: koinInject<CashRegisterViewModel> { parametersOf(restaurantId) }
    // Each new uiState emission recomposes the screen. The delegated `by` read always gives the
    // latest value.
    val uiState by model.uiState.collectAsState()

    // "PAY_IN" or "PAY_OUT" while the transaction dialog is shown.
    var transactionType by remember { mutableStateOf<String?>(null) }
    // True while the close dialog is wanted. It is only shown while a session exists as well (see
    // the check below).
    var closeDialogOpen by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        Text(
            text = "Till",
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.titleLarge
        )

        // The same isLoading flag also hides the open-till form and disables the dialogs' confirm
        // buttons.
        if (uiState.isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(8.dp))
        }

        // The error stays on screen until Dismiss calls clearError or the view model replaces it.
        uiState.error?.let { error ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = error,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyMedium
                )
                TextButton(onClick = { model.clearError() }) { Text("Dismiss") }
            }
        }

        // Copied to a local val so it can be smart-cast. A property read through the delegated
        // uiState cannot be.
        val session = uiState.currentSession
        // There are three outcomes. An open session shows its card. No session and not loading
        // shows the open-till form. No session while loading shows neither, so the form is not
        // offered before the current session is known.
        if (session != null) {
            OpenSessionCard(
                session = session,
                onPayIn = { transactionType = "PAY_IN" },
                onPayOut = { transactionType = "PAY_OUT" },
                onClose = { closeDialogOpen = true }
            )
        } else if (!uiState.isLoading) {
            // The float goes through exactly as typed. Notes arrive already turned to null when
            // blank.
            OpenTillCard(
                onOpen = { openingFloat, notes -> model.openSession(openingFloat, notes) }
            )
        }

        Text(
            text = "Past Sessions",
            modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
            style = MaterialTheme.typography.titleMedium
        )
        // isHistoryLoading is separate from isLoading, so the history area and the current-session
        // area show their own progress bars independently.
        if (uiState.isHistoryLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        } else if (uiState.history.isEmpty()) {
            Text(
                text = "No past sessions.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        } else {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Drawn with forEach inside the scrolling Column rather than a lazy list, so every
                // past session is composed at once.
                uiState.history.forEach { pastSession -> SessionHistoryCard(pastSession) }
            }
        }
    }

    // transactionType serves both as the dialog's visibility flag and as the type sent to
    // addTransaction. "PAY_IN" gives the title "Pay In", and any other value gives "Pay Out". The
    // dialog closes only when the view model invokes the completion lambda. Because its fields are
    // remembered inside the dialog, reopening it starts them empty again.
    transactionType?.let { type ->
        CashTransactionDialog(
            title = if (type == "PAY_IN") "Pay In" else "Pay Out",
            isLoading = uiState.isLoading,
            onDismiss = { transactionType = null },
            onSave = { amount, description ->
                model.addTransaction(type, amount, description) { transactionType = null }
            }
        )
    }

    // Read again here so the close dialog is hidden whenever currentSession is null, even if
    // closeDialogOpen is still true. The session also supplies the expected amount the dialog
    // shows.
    val openSession = uiState.currentSession
    if (closeDialogOpen && openSession != null) {
        // Closing works the same way as transactions: the flag is reset only from the completion
        // lambda given to closeSession.
        CloseTillDialog(
            expectedClosingAmount = openSession.expectedClosingAmount,
            isLoading = uiState.isLoading,
            onDismiss = { closeDialogOpen = false },
            onClose = { actualClosingAmount, notes ->
                model.closeSession(actualClosingAmount, notes) { closeDialogOpen = false }
            }
        )
    }
}

/** Shown when no session is open: the float to start with and optional notes. */
@Composable
private fun OpenTillCard(
    onOpen: (openingFloat: String, notes: String?) -> Unit
) {
    // Remembered with no key, so the typed values survive recompositions but reset once the card
    // leaves composition, for example after a session opens.
    var openingFloat by remember { mutableStateOf("") }
    var notes by remember { mutableStateOf("") }

    Card(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(text = "No open session", style = MaterialTheme.typography.titleMedium)
            Text(
                text = "Open the till with the cash in the drawer to start a session.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            OutlinedTextField(
                value = openingFloat,
                onValueChange = { openingFloat = it },
                label = { Text("Opening float") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
            )
            OutlinedTextField(
                value = notes,
                onValueChange = { notes = it },
                label = { Text("Notes (optional)") },
                singleLine = true
            )
            // notes.ifBlank turns "" or "   " into null. openingFloat is neither trimmed nor
            // checked, so "500" is sent as "500" and an empty field is sent as "".
            Button(onClick = { onOpen(openingFloat, notes.ifBlank { null }) }) { Text("Open Till") }
        }
    }
}

/** The open session: its amounts, the transactions so far and the actions on it. */
@Composable
private fun OpenSessionCard(
    session: CashRegisterSession,
    onPayIn: () -> Unit,
    onPayOut: () -> Unit,
    onClose: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer
        )
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = "Session open",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            // Gives "Opened X by Y", or "Opened X" when openedByName is null. Nothing is shown
            // when openedAt is null.
            session.openedAt?.let { openedAt ->
                Text(
                    text = "Opened $openedAt" + (session.openedByName?.let { " by $it" } ?: ""),
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // Amounts are the session's values interpolated after ₹ with no formatting.
            Text("Opening float: ₹${session.openingFloat}")
            Text(
                text = "Expected in drawer: ₹${session.expectedClosingAmount}",
                fontWeight = FontWeight.Bold
            )

            // The Transactions heading and rows appear only when at least one transaction exists.
            if (session.transactions.isNotEmpty()) {
                Text(
                    text = "Transactions",
                    modifier = Modifier.padding(top = 8.dp),
                    style = MaterialTheme.typography.titleSmall
                )
                session.transactions.forEach { transaction ->
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // weight(1f) takes the remaining width, which keeps each amount pushed to
                        // the row's end.
                        Text(
                            text = "${transaction.transactionType}  ${transaction.description}",
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Text(
                            text = "₹${transaction.amount}",
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }

            // These buttons only call the callbacks from TillScreen, which raise its local dialog
            // flags.
            Row(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                OutlinedButton(onClick = onPayIn) { Text("Pay In") }
                OutlinedButton(onClick = onPayOut) { Text("Pay Out") }
                Button(onClick = onClose) { Text("Close Till") }
            }
        }
    }
}

/** One closed (or still open) session from the history. */
@Composable
private fun SessionHistoryCard(session: CashRegisterSession) {
    // The faded surfaceVariant at 0.4 alpha keeps history cards visually apart from the open
    // session's primaryContainer card.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f)
        )
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // An empty string when openedAt is null. The Text still takes the weighted width,
                // so the status stays at the right.
                Text(
                    text = session.openedAt ?: "",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Bold
                )
                Text(text = session.status, style = MaterialTheme.typography.labelMedium)
            }
            session.closedAt?.let { closedAt ->
                Text(
                    text = "Closed $closedAt" + (session.closedByName?.let { " by $it" } ?: ""),
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Text("Float: ₹${session.openingFloat}")
            Text("Expected: ₹${session.expectedClosingAmount}")
            // The counted amount and the notes appear only when the session has them.
            session.actualClosingAmount?.let { Text("Counted: ₹$it") }
            session.notes?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/** Amount and description of a pay-in or pay-out. */
@Composable
private fun CashTransactionDialog(
    title: String,
    isLoading: Boolean,
    onDismiss: () -> Unit,
    onSave: (amount: String, description: String) -> Unit
) {
    // Both fields start empty each time the dialog enters composition.
    var amount by remember { mutableStateOf("") }
    var description by remember { mutableStateOf("") }

    // Save is disabled while isLoading is true, so a pending request can't be submitted twice.
    // Unlike the notes fields elsewhere, the description is sent as typed, even when blank.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = { onSave(amount, description) }, enabled = !isLoading) { Text("Save") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text(title) },
        text = {
            Column {
                OutlinedTextField(
                    value = amount,
                    onValueChange = { amount = it },
                    label = { Text("Amount") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
                )
                OutlinedTextField(
                    value = description,
                    onValueChange = { description = it },
                    label = { Text("Description") },
                    singleLine = true
                )
            }
        }
    )
}

/** The counted cash, shown against what the drawer should hold. */
@Composable
private fun CloseTillDialog(
    expectedClosingAmount: String,
    isLoading: Boolean,
    onDismiss: () -> Unit,
    onClose: (actualClosingAmount: String, notes: String?) -> Unit
) {
    var actualClosingAmount by remember { mutableStateOf("") }
    var notes by remember { mutableStateOf("") }

    // The counted amount is sent raw and the notes become null when blank. Close is disabled while
    // isLoading is true.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = { onClose(actualClosingAmount, notes.ifBlank { null }) },
                enabled = !isLoading
            ) { Text("Close") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text("Close Till") },
        text = {
            Column {
                // Shown only for reference. Nothing in the dialog compares it with the counted
                // amount.
                Text("Expected in drawer: ₹$expectedClosingAmount")
                OutlinedTextField(
                    value = actualClosingAmount,
                    onValueChange = { actualClosingAmount = it },
                    label = { Text("Counted amount") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
                )
                OutlinedTextField(
                    value = notes,
                    onValueChange = { notes = it },
                    label = { Text("Notes (optional)") },
                    singleLine = true
                )
            }
        }
    )
}
