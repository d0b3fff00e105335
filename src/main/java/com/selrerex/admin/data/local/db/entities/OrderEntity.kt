/*
 * Defines the Room row for an order keyed by a string id. Customer, delivery and rider fields are
 * nullable, and isSynced defaults to true.
 */
package com.selrerex.admin.data.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "orders")
data class OrderEntity(
    @PrimaryKey val id: String,
    val tokenNumber: Int?,
    val totalAmount: Double,
    val isPaid: Boolean,
    val isCompleted: Boolean,
    val orderType: String,
    val status: String?,
    val tableIdentifier: String?,
    val createdAt: String,
    val restaurantId: String,
    val isSynced: Boolean = true,
    val customerName: String? = null,
    val customerPhone: String? = null,
    val deliveryAddress: String? = null,
    val riderStatus: String? = null,
    val externalOrderId: String? = null
)
