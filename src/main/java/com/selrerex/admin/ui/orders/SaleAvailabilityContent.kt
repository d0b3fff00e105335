/*
 * Shows a full-width checkbox row for whether an item can be sold directly to customers. It reads
 * through isAvailable and writes through updateAvailable on the caller's availableState.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun LazyItemScope.SaleAvailabilityContent(
    availableState: MutableState<Boolean>
) {
    val rowMod = Modifier.fillMaxWidth()
    // Centering keeps the label level with the checkbox when their heights differ.
    val alignment = Alignment.CenterVertically
    Row(
        modifier = rowMod,
        verticalAlignment = alignment
    ) {
        // The checkbox keeps no state of its own. A tap only hands the new value to
        // updateAvailable, and the box shows whatever isAvailable reads back.
        Checkbox(
            checked = isAvailable(availableState),
            onCheckedChange = { updateAvailable(availableState, it) }
        )
        Text(text = "Available for sale directly to customers")
    }
}
