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
    // The greeting line of the first receipt form (ReceiptForm, ReceiptPreviewCard), which the shown
    // ReceiptSettingsContent supersedes; the server's ReceiptConfig and the printed receipt
    // (ReceiptFormatter) carry no greeting, so nothing stores it.
    @field:Ignore val greetingMessage: String = ""
)
