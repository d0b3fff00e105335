package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrerex.admin.data.local.db.entities.OrderWithItems

/**
 * This Compose function is the header action button, shown only while an order exists.
 */

@Composable
internal fun OrderSummaryContent(
    orderItems: OrderWithItems?,
    onCheckout: () -> Unit
) {
    // With no order there is nothing to summarise, so the action slot stays empty.
    if (orderItems != null) {
        IconButton(
            onClick = { onCheckout() },
            // Missing art: the button is one plain solid pill with its word.
            modifier = Modifier.width(104.dp),
            colors = IconButtonDefaults.iconButtonColors(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.onPrimary)
        ) { Text("Checkout") }
    }
}
