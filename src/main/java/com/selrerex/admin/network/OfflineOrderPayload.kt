/*
 * Holds one locally created order and its item list as a serializable record.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable

/**
 * Serialized keys equal the snake_case property names as written.
 */
@Serializable
data class OfflineOrderPayload(
    val local_id: String,
    val token_number: Int?,
    val total_amount: String,
    val is_paid: Boolean,
    val order_type: String,
    val table_identifier: String?,
    val created_at: String,
    val items: List<OfflineOrderItemPayload>
)
