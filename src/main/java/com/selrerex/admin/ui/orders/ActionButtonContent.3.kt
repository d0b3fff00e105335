package com.selrerex.admin.ui.orders

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * This Compose function is the navigation button of the header.
 */

@Composable
internal fun ActionButtonContent(
    onBack: () -> Unit
) {
    // The callback is called only from onClick, never during composition.
    IconButton(
        onClick = {
            onBack()
        }
    ) {}
}
