/*
 * Shows a dialog where a user types a barcode by hand, and passes it to a callback as if it had
 * been scanned. The typed text is held in remembered state inside the composable. The confirm
 * button sends the trimmed text to onSubmit. The cancel button and dismissing the dialog both call
 * onCancel. The dialog never hides itself, so the caller must stop composing it after either
 * callback.
 */
package com.selrerex.admin.ui.format

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ManualBarcodeEntry(
    onSubmit: (String) -> Unit,
    onCancel: () -> Unit
) {
    // Because it is remembered, the text survives recomposition, but it resets to empty once the
    // dialog leaves the composition.
    var inputText by remember { mutableStateOf("") }

    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            Button(
                onClick = {
                    if (inputText.isNotBlank()) {
                        // Blank or whitespace-only input is ignored without any feedback. Other
                        // input is trimmed, so "  123 " submits "123".
                        onSubmit(inputText.trim())
                    }
                },
                content = {
                    Text(
                        text = "Simulate Scan"
                    )
                }
            )
        },
        dismissButton = {
            TextButton(
                onClick = onCancel,
                content = {
                    Text(
                        text = "Cancel"
                    )
                }
            )
        },
        title = {
            Text(
                text = "Mock Desktop Barcode Scanner"
            )
        },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(8.dp)
            ) {
                Text(
                    text = "Enter barcode manually to simulate scanning on desktop:",
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Single-line mode keeps Enter from adding newlines, so what is submitted matches
                // one scanned code.
                OutlinedTextField(
                    inputText,
                    { inputText = it },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    label = {
                        Text(
                            text = "Barcode"
                        )
                    }
                )
            }
        }
    )
}
