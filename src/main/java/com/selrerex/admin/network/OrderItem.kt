/*
 * Serializable order line read from snake_case JSON keys; the menu item, status and price may be
 * null, and isPrepared falls back to false when the key is absent.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderItem(
    val id: Int,
    @SerialName("menu_item") val menuItemId: Int?,
    @SerialName("name_at_order") val nameAtOrder: String,
    val quantity: Int,
    val status: OrderStatus?,
    @SerialName("is_prepared") val isPrepared: Boolean = false,
    @SerialName("price_at_order") val priceAtOrder: String?
)
