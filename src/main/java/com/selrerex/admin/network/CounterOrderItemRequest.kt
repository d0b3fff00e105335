/*
 * Serializable counter-order line: a menu item, sent as menu_item_id, and its quantity.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CounterOrderItemRequest(
    @SerialName("menu_item_id") val menuItemId: Int,
    val quantity: Int,
)
