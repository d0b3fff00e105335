/*
 * Renders the confirm button of the UPI deletion OTP flow. It passes the current OTP text to
 * onVerify and shows a spinner instead of its label while the deletion is submitting.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrerex.admin.ui.viewmodels.UpiUiState

@Composable
internal fun DeleteUpiConfirmButton(
    onVerify: (String) -> Unit,
    state: UpiUiState,
    otp: MutableState<String>
) {
    Button(
        onClick = { onVerify(otp.value) },
        enabled = otp.value.length == 4 && !state.deleteUpiSubmitting
    ) {
        if (state.deleteUpiSubmitting) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp)
            )
        } else {
            Text("Verify & Delete")
        }
    }
}
