package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.network.Order
import com.selrerex.admin.network.OrderItem
import com.selrerex.admin.network.OrderStatus

private fun OrderWithItems.toNetworkOrder(): Order {
    val statusStr = order.status
    // Branch order sets precedence: Cancelled, then completed, token, paid. Stored status text is
    // kept; the label applies only when it is null.
    val orderStatus = when {
        statusStr.equals("Cancelled", ignoreCase = true) -> OrderStatus(-1, "Cancelled", order.orderType)
        order.isCompleted -> OrderStatus(-1, statusStr ?: "Completed", order.orderType)
        order.tokenNumber != null -> OrderStatus(-2, statusStr ?: "Token Assigned", order.orderType)
        order.isPaid -> OrderStatus(-3, statusStr ?: "Paid", order.orderType)
        else -> OrderStatus(-4, statusStr ?: "Incoming", order.orderType)
    }

    // Merge items with the same trimmed, case-insensitive name into one row
    val aggregatedItems = items
        .groupBy { it.nameAtOrder.trim().lowercase() }
        .map { (_, group) ->
            val first = group.first()
            // Other fields come from the first item; quantities add, e.g. "Tea " x2 plus "tea" x1
            // gives 3. isComboApplied means every merged item is prepared.
            OrderItem(
                id = first.id,
                menuItemId = first.menuItemId,
                name = first.nameAtOrder,
                quantity = group.sumOf { it.quantity },
                status = first.status?.let { OrderStatus(-99, it, "local") },
                isComboApplied = group.all { it.isPrepared },
                price = first.price.toString()
            )
        }

    return Order(
        id = order.id,
        tokenNumber = order.tokenNumber,
        isPaid = order.isPaid,
        isCompleted = order.isCompleted,
        status = orderStatus,
        orderType = order.orderType,
        tableIdentifier = order.tableIdentifier,
        items = aggregatedItems,
        createdAt = order.createdAt,
        totalAmount = order.totalAmount.toString()
    )
}
