/*
 * Lists a placed order's items that are not cancelled, each with a Cancel button. A tap launches a
 * coroutine that asks the API client to cancel that item by id and passes the order it returns to
 * the restaurant's OrderRepository. One shared error line under the rows shows the latest failure,
 * and the next success clears it.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.data.repository.OrderRepository
import com.selrerex.admin.network.SelreRexApiClient
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import shim.rowContent

/**
 * The placed order's items on the table's panel, each with Cancel (CancelRowButtonContent): the
 * server cancels the item and the order it returns is stored, as TablesViewModel.cancelOrder does.
 */
@Composable
internal fun OrderItemCancelRows(order: OrderWithItems) {
    val client: SelreRexApiClient = koinInject()
    // The repository is resolved for this order's restaurantId.
    val orderRepository: OrderRepository = koinInject { parametersOf(order.order.restaurantId) }
    val scope = rememberCoroutineScope()
    val cancelError = remember { mutableStateOf<String?>(null) }
    // Only the exact status "Cancelled" is left out, so an item with a null status still gets a
    // row.
    order.items.filter { it.status != "Cancelled" }.forEach { item ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("${item.quantity}x ${item.nameAtOrder}", Modifier.weight(1f))
            TextButton(onClick = {
                scope.launch {
                    // The server call and the store both run inside runCatching, so a failure in
                    // either one sets the error line.
                    runCatching { orderRepository.handleRealTimeOrderUpdate(client.cancelOrderItem(item.id)) }
                        .onSuccess { cancelError.value = null }
                        .onFailure { cancelError.value = "Could not cancel ${item.nameAtOrder}: ${it.message ?: "unknown error"}" }
                }
            }, content = rowContent(CancelRowButtonContent))
        }
    }
    // The message names the item whose cancel failed last, whichever row it came from.
    cancelError.value?.let { Text(it) }
}
