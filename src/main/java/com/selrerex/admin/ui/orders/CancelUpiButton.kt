/*
 * Renders a Cancel text button that runs the caller's onCancel callback and is disabled while the
 * UPI deletion is still submitting.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.selrerex.admin.ui.viewmodels.UpiUiState

@Composable
internal fun CancelUpiButton(
    onCancel: () -> Unit,
    state: UpiUiState
) {
    TextButton(
        onClick = onCancel,
        enabled = !state.deleteUpiSubmitting
    ) {
        Text("Cancel")
    }
}
