/*
 * Defines the Room row for an order saved on the device; the integer id defaults to 0 so that Room
 * assigns a new key on insert.
 */
package com.selrerex.admin.data.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "offline_orders")
data class OfflineOrderEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val restaurantId: String,
    val tokenNumber: Int?,
    val totalAmount: Double,
    val isPaid: Boolean,
    val orderType: String,
    val tableIdentifier: String?,
    val createdAt: String
)
