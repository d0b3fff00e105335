/*
 * Serializable offline order line: menu_item_id may be null, while quantity is always required.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable

@Serializable
data class OfflineOrderItemPayload(
    val menu_item_id: Int?,
    val quantity: Int,
)
