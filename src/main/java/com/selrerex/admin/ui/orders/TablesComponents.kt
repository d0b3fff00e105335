package com.selrerex.admin.ui.orders

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.network.PaymentAlert
import shim.columnContent
import shim.composable
import shim.lazyItemContent
import shim.raw

/** The "Add Table" tile at the head of the table grid. */
@Composable
internal fun AddTableCard(modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = modifier, enabled = enabled) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { composable(AddTableContent)() }
    }
}

/** A table in the grid: name, guest PIN, status, total and the payment alerts matching its order. */
@Composable
internal fun TableListItem(
    table: TableEntity,
    order: OrderWithItems?,
    alerts: List<PaymentAlert>,
    onAlertResolved: (Long) -> Unit,
    onSelect: () -> Unit,
) {
    Card(onClick = onSelect, modifier = Modifier.fillMaxWidth()) {
        columnContent(
            TableOrderContent(
                alerts, table, MaterialTheme.colorScheme.primary.raw(), table.guestPin != null, table.isOccupied,
                order, onAlertResolved,
            )
        )(this)
    }
}

/** A table card that turns over when clicked: the name on the front, the QR and delete actions on the back. */
@Composable
internal fun TableCard(table: TableEntity, url: String, qrOpen: MutableState<Boolean>, deleteOpen: MutableState<Boolean>) {
    val turned = remember { mutableStateOf(false) }
    val angle = animateFloatAsState(if (turned.value) 180f else 0f)
    val background = Brush.linearGradient(listOf(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.tertiary))
    Box(
        Modifier.fillMaxWidth().height(160.dp)
            .graphicsLayer { rotationY = angle.value; cameraDistance = 12f * density }
            .clickable { turned.value = !turned.value }
    ) {
        TableActionsContent(background, angle, table, url, qrOpen, deleteOpen)()
    }
}

/** A small labelled icon button of the table card's back face. */
@Composable
internal fun StatusChip(icon: ImageVector, label: String, color: Color, onClick: () -> Unit) {
    Column(
        modifier = Modifier.clickable(onClick = onClick).padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(icon, contentDescription = label, tint = color)
        Text(label, color = color, style = MaterialTheme.typography.labelSmall)
    }
}

/** A table's completed orders, newest first, with print and share per order and a way to load older ones. */
@Composable
internal fun OrderHistorySection(
    title: String,
    orders: List<OrderWithItems>,
    onLoadMore: () -> Unit,
    onPrint: ((OrderWithItems) -> Unit)?,
    onShare: (OrderWithItems) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        composable(OrderHistoryTitleContent(title))()
        if (orders.isEmpty()) Text("No completed orders yet.")
        // The project's ledger list: each order as its card (Print on click where offered, Share on
        // long click); reaching the last card loads the next older order.
        LazyColumn(Modifier.heightIn(max = 420.dp)) {
            items(orders.size, itemContent = lazyItemContent(OrderItemsIndexedContent(orders, orders, onLoadMore, onPrint, onShare)))
        }
    }
}
