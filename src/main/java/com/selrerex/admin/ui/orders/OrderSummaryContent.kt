package com.selrerex.admin.ui.orders

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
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
            onClick = { onCheckout() }
        ) { }
    }
}
