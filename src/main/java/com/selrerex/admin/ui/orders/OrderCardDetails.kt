package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selrerex.admin.network.Order
import com.selrerex.admin.network.OrderItem

/**
 * The kitchen part of an order card: the new-order mark (a tap dismisses it), the token and the
 * item lines. Each line shows its status and, where the board allows, moves the item on to its
 * next kitchen status (Pending, Preparing, Ready) or cancels it.
 */
@Composable
internal fun OrderCardDetails(
    order: Order,
    isHighlighted: Boolean,
    onDismissHighlight: (() -> Unit)?,
    onSetItemStatus: ((OrderItem, String) -> Unit)?,
    onCancelOrderItem: ((OrderItem) -> Unit)?,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
        if (isHighlighted) {
            AssistChip(onClick = { onDismissHighlight?.invoke() }, label = { Text("NEW") })
        }
        order.tokenNumber?.let { Text("Token $it", style = MaterialTheme.typography.titleSmall) }
        order.items.forEach { item ->
            val status = item.status?.name
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("${item.quantity} x ${item.nameAtOrder}", modifier = Modifier.weight(1f))
                status?.let { Text(it, color = if (it == "Cancelled") Color.Red else MaterialTheme.colorScheme.secondary) }
                if (status != "Cancelled") {
                    nextItemStatus(status)?.let { next ->
                        onSetItemStatus?.let { TextButton(onClick = { it(item, next) }) { Text(next) } }
                    }
                    onCancelOrderItem?.let { TextButton(onClick = { it(item) }) { Text("Cancel item") } }
                }
            }
        }
    }
}

/** The kitchen status an item moves to from [status]; none once it is ready or served. */
private fun nextItemStatus(status: String?): String? = when (status) {
    null, "Pending" -> "Preparing"
    "Preparing" -> "Ready"
    else -> null
}
