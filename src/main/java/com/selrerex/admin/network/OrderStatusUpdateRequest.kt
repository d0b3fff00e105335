/*
 * Serializable request holding one integer, written under the key current_status because the
 * property has no SerialName.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable

@Serializable
data class OrderStatusUpdateRequest(
    val current_status: Int
)
