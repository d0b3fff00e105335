/*
 * Defines the Room row for one line item of an order saved on the device, linked to its parent
 * order row through offlineOrderId.
 */
package com.selrerex.admin.data.local.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Cascade delete removes every item row when its parent order row is deleted. The index on
 * offlineOrderId serves both that delete and the parent-to-items relation lookup.
 */
@Entity(
    tableName = "offline_order_items",
    foreignKeys = [
        ForeignKey(
            entity = OfflineOrderEntity::class,
            parentColumns = ["id"],
            childColumns = ["offlineOrderId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("offlineOrderId")]
)
data class OfflineOrderItemEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val offlineOrderId: Int,
    val menuItemId: Int,
    val nameAtOrder: String,
    val quantity: Int,
    val price: Double
)
