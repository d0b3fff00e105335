package com.selrerex.admin.ui.orders

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Confirm button of the delete dialog: runs the confirmation and closes the dialog.
 */
internal class ConfirmDismissContent(
    private val onConfirm: () -> Unit,
    private val visible: MutableState<Boolean>
) {

    /**
     * Runs the confirmation, then hides the dialog.
     */
    private fun runAndDismiss(
        onConfirm: () -> Unit,
        visible: MutableState<Boolean>
    ) {
        // The action runs before the dialog closes; if it throws, the dialog stays open.
        onConfirm()
        // Closing here means callers need not reset the flag themselves.
        visible.value = false
    }

    @Composable
    operator fun invoke() {
        TextButton(
            onClick = { runAndDismiss(onConfirm, visible) }
        ) {
            Text("Delete")
        }
    }
}
