/*
 * Serializable body that sends an order item's new status as a plain integer.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable

@Serializable
data class OrderItemStatusUpdateRequest(
    val status: Int
)
