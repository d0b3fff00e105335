/*
 * Shows a dialog whose two option cards set a three-way mode. While the mode is unset, nothing
 * appears below the cards; false shows an equal split over a guest counter; true shows a checklist
 * of the order's items with the sum of the ticked ones. All three pieces of state are remembered
 * inside the dialog, so they last while it stays composed and start over when it is opened anew.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.selrerex.admin.data.local.db.entities.OrderWithItems
import shim.columnContent
import shim.composable

/**
 * Splits a placed order's bill: equally among a number of guests, or by the items one guest takes.
 * The option cards and the close icon are SplitOptionComposables.
 */
@Composable
fun SplitBillScreen(items: OrderWithItems, onDismiss: () -> Unit) {
    // Null until a card is clicked; clicking the other card switches mode without clearing guests
    // or chosen.
    val byItem = remember { mutableStateOf<Boolean?>(null) }
    // Starts at 2, and the minus button stops at 2, so the division below never sees zero or one
    // guest.
    val guests = remember { mutableIntStateOf(2) }
    // Ids of the ticked order items; each toggle replaces it with a new set so the state change is
    // observed.
    val chosen = remember { mutableStateOf(setOf<Int>()) }
    val total = items.order.totalAmount
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.large) {
            Column(Modifier.padding(16.dp).width(360.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Split Bill", fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                    IconButton(onClick = onDismiss) { composable(SplitOptionComposables.closeButton)() }
                }
                Card(Modifier.fillMaxWidth().clickable { byItem.value = false }, content = columnContent(SplitOptionComposables.equalSplitOption))
                Card(Modifier.fillMaxWidth().clickable { byItem.value = true }, content = columnContent(SplitOptionComposables.splitByItemOption))
                when (byItem.value) {
                    false -> Row(verticalAlignment = Alignment.CenterVertically) {
                        TextButton(onClick = { if (guests.intValue > 2) guests.intValue-- }) { Text("-") }
                        Text("${guests.intValue} guests")
                        TextButton(onClick = { guests.intValue++ }) { Text("+") }
                        // The stored total divided by the guest count, to two decimals: 1000.0
                        // over 3 guests shows 333.33 each.
                        Text("Each pays ₹${"%.2f".format(total / guests.intValue)}", fontWeight = FontWeight.Bold)
                    }
                    true -> {
                        items.items.forEach { item ->
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Ticking adds the item's id and unticking removes it; adding an
                                // id already present leaves the set unchanged.
                                Checkbox(item.id in chosen.value, { on -> chosen.value = if (on) chosen.value + item.id else chosen.value - item.id })
                                Text("${item.quantity}x ${item.nameAtOrder}", Modifier.weight(1f))
                                // The line amount is price times quantity, shown without
                                // formatting.
                                Text("₹${item.price * item.quantity}")
                            }
                        }
                        // Sums price times quantity over the ticked items only: ticking a 2x line
                        // at 120.0 and a 1x line at 80.0 gives 320.00.
                        val share = items.items.filter { it.id in chosen.value }.sumOf { it.price * it.quantity }
                        Text("Selected items: ₹${"%.2f".format(share)}", fontWeight = FontWeight.Bold)
                    }
                    null -> {}
                }
            }
        }
    }
}
