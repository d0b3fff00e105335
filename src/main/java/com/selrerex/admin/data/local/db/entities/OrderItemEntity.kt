package com.selrerex.admin.data.local.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One line of an order. The id comes from the server (or the caller) and is not generated; the
 * line is deleted together with its order.
 */
@Entity(
    tableName = "order_items",
    foreignKeys = [
        ForeignKey(
            entity = OrderEntity::class,
            parentColumns = ["id"],
            childColumns = ["orderId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("orderId")]
)
data class OrderItemEntity(
    @PrimaryKey val id: Int,
    val orderId: String,
    val nameAtOrder: String,
    val quantity: Int,
    val price: Double,
    val menuItemId: Int?,
    val status: String? = null,
    val isPrepared: Boolean = false
)
