package com.selrerex.admin.data.local.db.entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * The receipt settings of one restaurant: the server's ReceiptConfig keyed by restaurantId.
 */
@Entity(tableName = "receipt_configs")
data class ReceiptConfigEntity(
    @PrimaryKey val restaurantId: String,
    val showLogo: Boolean,
    val showRestaurantName: Boolean,
    val showAddress: Boolean,
    val showPincode: Boolean,
    val showPhone: Boolean,
    val showTaxNumber: Boolean,
    val showSafetyNumber: Boolean,
    val showOrderId: Boolean,
    val showToken: Boolean,
    val footerMessage: String,
    val layoutType: String,
    // The receipt settings screen's greeting line; the receipt_configs table has no column for it.
    @field:Ignore val greetingMessage: String = ""
)
