/*
 * Immutable table-order state: cart lines, their total, a saving flag and any existing active
 * order.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.data.local.db.entities.OrderWithItems

data class TableOrderUiState(
    val cartItems: List<CartItem> = emptyList(),
    val totalAmount: Double = 0.0,
    val isSaving: Boolean = false,
    val activeOrder: OrderWithItems? = null
)
