package com.selrerex.admin.data.local.db.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * An order with the order_items whose orderId equals order.id; an order with no items gets an
 * empty list.
 */
data class OrderWithItems(
    @Embedded val order: OrderEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "orderId"
    )
    val items: List<OrderItemEntity>
)
