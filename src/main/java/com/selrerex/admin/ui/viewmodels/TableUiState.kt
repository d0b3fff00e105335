/*
 * Immutable tables-screen state: the table list, active orders and order history mapped by string
 * keys, an optional error message and current payment alerts; every field defaults to empty.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.network.PaymentAlert

data class TableUiState(
    val tables: List<TableEntity> = emptyList(),
    val activeOrders: Map<String, OrderWithItems> = emptyMap(),
    val historyOrders: Map<String, List<OrderWithItems>> = emptyMap(),
    val error: String? = null,
    val activePaymentAlerts: List<PaymentAlert> = emptyList()
)
