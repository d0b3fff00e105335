/*
 * Returns the dismiss button for the add filter dialog, which calls onDismiss when its Cancel
 * label is tapped.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
internal fun buildAddFilterDialogLambda(onDismiss: () -> Unit): @Composable () -> Unit {
    return {
        TextButton(onClick = onDismiss, content = getCancelDialogButton())
    }
}
