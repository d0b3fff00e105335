/*
 * Shows a prompt naming the UPI ID to delete, a numeric masked OTP input and an inline error line.
 * The caller owns the otp state so the confirm button reads the same value. An error is recognised
 * only by a message starting with "Error:", which both flags the field and prints that message
 * below it.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selrerex.admin.network.UpiId
import com.selrerex.admin.ui.viewmodels.UpiUiState

@Composable
internal fun OtpEntryField(
    id: UpiId,
    state: UpiUiState,
    otp: MutableState<String>
) {
    Column {
        Text(
            "Enter the OTP sent to your registered number to delete UPI: ${id.upi_id}"
        )

        Spacer(modifier = Modifier.height(16.dp))

        OutlinedTextField(
            value = otp.value,
            onValueChange = { value ->
                // The OTP is at most 4 characters long
                if (value.length <= 4) {
                    // Longer input is rejected whole, not truncated: with "1234" shown, typing "5"
                    // yields "12345" and the field keeps "1234"; a pasted five-digit code is
                    // ignored too.
                    otp.value = value
                }
            },
            label = { Text("OTP Code") },
            modifier = Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            isError = state.message?.startsWith("Error:") == true
        )

        // Messages without the prefix, such as success text, are not shown here.
        if (state.message?.startsWith("Error:") == true) {
            Text(
                state.message ?: "",
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.Start,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    }
}
