package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrerex.admin.data.local.db.entities.OrderEntity
import com.selrerex.admin.data.local.db.entities.OrderWithItems
import shim.columnContent
import shim.raw
import shim.runComposable

// The pieces that an order card of a table's ledger calls (OrderItemsIndexedContent → OrderRow →
// OrderDetailsContent): the row itself, its status badge text and its Share / Print labels.

/** The order's status on the card's badge, in the badge's colour (a packed Color). */
internal class StatusLabelContent(private val order: OrderEntity, private val color: Long) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable {
            Text(
                order.status ?: "", Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                color = Color(color.toULong()), fontSize = 11.sp, fontWeight = FontWeight.Bold,
            )
        }
    }
}

/** The card's buttons: Share (always there) and Print (when the ledger can print). */
internal object OrderActionLabels {
    fun primaryLabel(): (`as`, Composer, Int) -> Unit = { scope, composer, _ -> composer.runComposable { shareButtonContent(scope) } }

    fun secondaryLabel(): (`as`, Composer, Int) -> Unit = SettlementComposables.printButton
}

/**
 * One order of the ledger list in the compiled form OrderItemsIndexedContent calls: a card with the
 * order's details (OrderDetailsContent), Share for [onLongClick] and Print for [onClick] where given;
 * the badge is red for a cancelled order, green otherwise.
 */
internal fun OrderRow(order: OrderWithItems, onClick: (() -> Unit)?, onLongClick: () -> Unit, composer: Composer, changed: Int) =
    composer.runComposable {
        val statusColor = if (order.order.status == "Cancelled") MaterialTheme.colorScheme.error else Color(0xFF4CAF50)
        Card(Modifier.padding(vertical = 4.dp)) {
            columnContent(OrderDetailsContent(order, order.order, statusColor.raw(), onLongClick, onClick))(this)
        }
    }
