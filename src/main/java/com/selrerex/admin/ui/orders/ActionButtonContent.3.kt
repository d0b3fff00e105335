package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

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
        },
        // Missing art: the button is one plain solid pill with its word.
        modifier = Modifier.width(64.dp),
        colors = IconButtonDefaults.iconButtonColors(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.onPrimary)
    ) { Text("Back") }
}
